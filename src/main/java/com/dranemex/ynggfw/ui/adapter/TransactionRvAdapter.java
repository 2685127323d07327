/*
 * Shows transaction entries as rows with a title, a status icon and label, and a date. setData
 * fills the internal list, and setType chooses how publish dates are parsed. onBindViewHolder
 * turns one entry into a row and tags it with its position. Each row click goes through this
 * adapter to the registered OnItemClickListener with that position and the whole list. setType
 * should be called before rows are bound, since rows already bound keep the format chosen when
 * they were bound.
 */
package com.dranemex.ynggfw.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.model.beans.TransactionBean;

import java.util.ArrayList;
import java.util.List;

public class TransactionRvAdapter extends RecyclerView.Adapter<TransactionRvAdapter.TransactionViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<TransactionBean.DataBean> data = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Both codes start at 0, so the yyyyMMdd date branch applies until setType is called with 2
     * and 4.
     */
    private int industryCode = 0;
    private int typeCode = 0;

    public TransactionRvAdapter(Context context) {
        mContext = context;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_rv, parent, false);
        TransactionViewHolder holder = new TransactionViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // Holders are not reused because the title is set only when present and the status block
        // is hidden but never shown again. A reused row would carry these over from an earlier
        // entry.
        holder.setIsRecyclable(false);
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.content.setText(data.get(position).getTitle());
        }

        // Statuses 1 and 2 each set an icon, a text color (green for 1, red for 2) and a label.
        // Any other status hides the whole status block instead.
        if (data.get(position).getStatus() == 1) {
            holder.iconType.setImageResource(R.mipmap.go);
            holder.type.setTextColor(Color.parseColor("#54a924"));
            holder.type.setText("进行中");
        } else if (data.get(position).getStatus() == 2) {
            holder.iconType.setImageResource(R.mipmap.end);
            holder.type.setTextColor(Color.parseColor("#ff0002"));
            holder.type.setText("已结束");
        } else {
            holder.rl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.get(position).getPublish_time())) {
            if (industryCode == 2 && typeCode == 4) {
                // For this pair of codes, publish_time is taken as already dashed. The literal's
                // length, 10, keeps the first ten characters, so yyyy-MM-dd followed by a time
                // keeps only the yyyy-MM-dd part. The value needs at least ten characters.
                String date = data.get(position).getPublish_time().substring(0, "2018-08-16".length());
                holder.date.setText(date);
            } else {
                // Otherwise the first eight characters are read as yyyyMMdd, so 12345678 is shown
                // as 1234-56-78.
                String year = data.get(position).getPublish_time().substring(0, 4);
                String month = data.get(position).getPublish_time().substring(4, 6);
                String day = data.get(position).getPublish_time().substring(6, 8);
                holder.date.setText(year + "-" + month + "-" + day);
            }
        }
        // onClick reads this back as the clicked entry's index.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list is ignored. A refresh replaces the entries and otherwise they are appended. The
     * RecyclerView is not notified here.
     */
    public void setData(List<TransactionBean.DataBean> data, boolean isRefresh) {
        if (data != null) {
            if (isRefresh) {
                this.data.clear();
                this.data.addAll(data);
            } else {
                this.data.addAll(data);
            }
        }
    }

    /**
     * Only industryCode 2 together with typeCode 4 changes how onBindViewHolder reads dates. Any
     * other pair gives the yyyyMMdd format.
     */
    public void setType(int industryCode, int typeCode) {
        this.industryCode = industryCode;
        this.typeCode = typeCode;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The Integer tag set during binding is unboxed here. The listener receives the
            // adapter's own list, not a copy.
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), data);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<TransactionBean.DataBean> data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fragment_transaction_rv_tv_content)
        TextView content;
        @BindView(R.id.fragment_transaction_rv_rl)
        RelativeLayout rl;
        @BindView(R.id.fragment_transaction_rv_icon_type)
        ImageView iconType;
        @BindView(R.id.fragment_transaction_rv_tv_type)
        TextView type;
        @BindView(R.id.fragment_transaction_rv_tv_date)
        TextView date;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
