/*
 * Shows a list of plain strings, one per row in a city TextView. setData replaces or extends the
 * internal list, and onBindViewHolder writes one string and tags the row with its position. Clicks
 * on any row reach this adapter, which forwards the position and the whole list to the
 * OnItemClickListener when one is set.
 */
package com.dranemex.ynggfw.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranemex.ynggfw.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionPwRvAdapter extends RecyclerView.Adapter<TransactionPwRvAdapter.TransactionPwViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The adapter's own list of strings, filled by copying in setData.
     */
    private List<String> data = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public TransactionPwRvAdapter(Context context) {
        mContext = context;
    }

    @Override
    public TransactionPwViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transactionpw_rv, parent, false);
        TransactionPwViewHolder holder = new TransactionPwViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(TransactionPwViewHolder holder, int position) {
        // Reuse is switched off here as in the other list adapters. The city text is always
        // overwritten, whatever the string holds.
        holder.setIsRecyclable(false);
        holder.city.setText(data.get(position));
        // onClick turns this tag back into an index into data.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Null is ignored. isRefresh true clears the list before adding, and false appends. The view
     * is not notified from here.
     */
    public void setData(List<String> data, boolean isRefresh) {
        if (data != null) {
            if (isRefresh) {
                this.data.clear();
                this.data.addAll(data);
            } else {
                this.data.addAll(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The listener gets the live list, so data.get(position) returns the clicked string.
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), data);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<String> data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class TransactionPwViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.transaction_pw_city_tv)
        TextView city;

        public TransactionPwViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
