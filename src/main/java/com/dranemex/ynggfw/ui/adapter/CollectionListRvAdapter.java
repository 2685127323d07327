/*
 * Shows collection entries as rows with a title and a date in a RecyclerView. setData fills or
 * extends an internal list, and onBindViewHolder copies one entry into a row and stores the row's
 * position as its view tag. The adapter is the click listener of every row. A click reads that tag
 * back and hands the position and the whole list to the registered OnItemClickListener, if there
 * is one.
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
import com.dranemex.ynggfw.model.beans.CollectionListBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionListRvAdapter extends RecyclerView.Adapter<CollectionListRvAdapter.CollectionListViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The adapter owns this list. setData copies entries into it rather than keeping the caller's
     * list.
     */
    private List<CollectionListBean.DataBean> data = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public CollectionListRvAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CollectionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_collectionlist_rv, parent, false);
        CollectionListViewHolder holder = new CollectionListViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(CollectionListViewHolder holder, int position) {
        // Holders are kept out of reuse because the fields below are set only when a value is
        // present. A reused row would otherwise keep the previous entry's title or date.
        holder.setIsRecyclable(false);
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.content.setText(data.get(position).getTitle());
        }
        // Publish_time is read as at least eight characters in yyyyMMdd order, so 12345678 is
        // shown as 1234-56-78.
        if (!TextUtils.isEmpty(data.get(position).getPublish_time())) {
            String year = data.get(position).getPublish_time().substring(0, 4);
            String month = data.get(position).getPublish_time().substring(4, 6);
            String day = data.get(position).getPublish_time().substring(6, 8);
            holder.date.setText(year + "-" + month + "-" + day);
        }
        // onClick reads this back to find which entry was clicked.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list is ignored. isRefresh true replaces the contents and false appends to them. The
     * RecyclerView is not notified here.
     */
    public void setData(List<CollectionListBean.DataBean> data, boolean isRefresh) {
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
            // The listener gets the adapter's own list, not a copy, so the tagged position indexes
            // straight into it.
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), data);
        }
    }

    /**
     * 接口，用来处理事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<CollectionListBean.DataBean> data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 基础ViewHolder类
     */
    class CollectionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_collectionList_rv_tv_content)
        TextView content;
        @BindView(R.id.activity_collectionList_rv_tv_date)
        TextView date;

        public CollectionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
