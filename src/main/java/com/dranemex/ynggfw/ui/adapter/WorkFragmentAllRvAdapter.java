/*
 * Shows a list of work items, each row filling title, content and a formatted publish date from a
 * DataBean, and reports row taps to one optional listener. setData fills or extends the backing
 * list, and onBindViewHolder reads that list by position and stores the position as the row view's
 * tag. onClick reads the tag back to tell the listener which row was tapped, along with the whole
 * list.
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
import com.dranemex.ynggfw.model.beans.WorkFragmentAllBean;
import com.dranemex.ynggfw.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkFragmentAllRvAdapter extends RecyclerView.Adapter<WorkFragmentAllRvAdapter.WorkFragmentAllViewHolder> implements View.OnClickListener {
    /**
     * Backing list; it starts empty and is never replaced, only cleared or extended by setData.
     */
    private List<WorkFragmentAllBean.DataBean> data = new ArrayList<>();
    private Context mContext;

    public WorkFragmentAllRvAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public WorkFragmentAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workall_rv, parent, false);
        WorkFragmentAllViewHolder holder = new WorkFragmentAllViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(WorkFragmentAllViewHolder holder, final int position) {
        // The fields below are set only when non-empty, so a reused holder would keep another
        // item's text; making it non-recyclable keeps it out of the recycled pool.
        holder.setIsRecyclable(false);
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.title.setText(data.get(position).getTitle());
        }
        if (!TextUtils.isEmpty(data.get(position).getContent())) {
            holder.content.setText(data.get(position).getContent());
        }
        if (!TextUtils.isEmpty(data.get(position).getPublish_time())) {
            // publish_time is parsed as a long, so a non-numeric value throws
            // NumberFormatException here.
            String time = DateUtil.getDateToPatternString(Long.valueOf(data.get(position).getPublish_time()), "yyy-MM-dd");
            holder.date.setText("发布时间: " + time);
        }
        // onClick reads this tag back, so the reported position is the one at bind time.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list changes nothing; isRefresh true replaces the contents and false appends. The
     * adapter is not notified here, so callers must refresh the view themselves.
     */
    public void setData(List<WorkFragmentAllBean.DataBean> data, boolean isRefresh) {
        if (data != null && isRefresh) {
            this.data.clear();
            this.data.addAll(data);
        } else if (data != null && !isRefresh) {
            this.data.addAll(data);
        }

    }


    class WorkFragmentAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fragment_workAll_rv_tvTitle)
        TextView title;
        @BindView(R.id.fragment_workAll_rv_tvContent)
        TextView content;
        @BindView(R.id.fragment_workAll_rv_tvDate)
        TextView date;

        public WorkFragmentAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), data);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<WorkFragmentAllBean.DataBean> data);
    }

}
