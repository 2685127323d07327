/*
 * Displays entries as rows with a title, content text and a formatted publish date. setData
 * replaces or appends to the internal list, and onBindViewHolder writes one entry into one row and
 * sets the row's position as its tag. This adapter listens for clicks on every row and passes the
 * tag's position and the full list on to the OnItemClickListener, if one has been registered.
 */
package com.dranemex.ynggfw.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.model.beans.PoliticsFragmentAllBean;
import com.dranemex.ynggfw.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PoliticsFragmentAllRvAdapter extends RecyclerView.Adapter<PoliticsFragmentAllRvAdapter.PoliticsFragmentAllViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The adapter's own list, filled by copying entries in setData.
     */
    private List<PoliticsFragmentAllBean.DataBean> data = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public PoliticsFragmentAllRvAdapter(Context context) {
        mContext = context;
    }

    @Override
    public PoliticsFragmentAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_politicsall_rv, parent, false);
        PoliticsFragmentAllViewHolder holder = new PoliticsFragmentAllViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(PoliticsFragmentAllViewHolder holder, int position) {
        // Texts are only set for non-empty values and never cleared, so holders are kept out of
        // reuse. This stops a row from showing a previous entry's values.
        holder.setIsRecyclable(false);
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.title.setText(data.get(position).getTitle());
        }
        if (!TextUtils.isEmpty(data.get(position).getContent())) {
            holder.content.setText(data.get(position).getContent());
        }
        if (!TextUtils.isEmpty(data.get(position).getPublish_time())) {
            // publish_time must parse as a long, or Long.valueOf throws NumberFormatException. The
            // number goes to DateUtil with the given pattern, and the fixed label is prefixed to
            // the text it returns.
            String time = DateUtil.getDateToPatternString(Long.valueOf(data.get(position).getPublish_time()), "yyy-MM-dd");
            holder.date.setText("发布时间: " + time);
        }
        // The tag is how onClick maps a clicked row back to its entry.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null argument leaves the list as it is. isRefresh true swaps in the new entries, and false
     * adds them after the existing ones. Nothing here tells the RecyclerView to redraw.
     */
    public void setData(List<PoliticsFragmentAllBean.DataBean> data, boolean isRefresh) {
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
            // The position comes from the Integer tag. The list passed on is the adapter's own,
            // not a copy.
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), data);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<PoliticsFragmentAllBean.DataBean> data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class PoliticsFragmentAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fragment_politicsAll_rv_tvTitle)
        TextView title;
        @BindView(R.id.fragment_politicsAll_rv_tvContent)
        TextView content;
        @BindView(R.id.fragment_politicsAll_rv_tvDate)
        TextView date;

        public PoliticsFragmentAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
