// Stand-in for XRecyclerView: the library is not served for the support library on any registry
// here; only the members this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header views above the rows, pull-down-to-refresh (a downward drag of at
 * least 40dp while the list is at its top) and load-more (when the last row is shown after a
 * scroll, on a list longer than the screen). The adapter given to setAdapter keeps its own
 * positions; it is wrapped in an adapter that adds the header rows.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;
    private static final float NO_ANCHOR = Float.NaN;

    private final ArrayList<View> headers = new ArrayList<>();
    private final float pullThreshold;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float pullAnchorY = NO_ANCHOR;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pullThreshold = 40 * context.getResources().getDisplayMetrics().density;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Only the flag is cleared here, since the stub never shows a refresh header; the real class
     * also collapses its header at this point.
     */
    public void refreshComplete() {
        refreshing = false;
    }

    /**
     * Only the flag is cleared here, since the stub has no loading footer; the real class adds a
     * footer after the rows and hides it again at this point.
     */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        // The wrapper adds only the caller's header views. The real class also puts a
        // refresh-header row before them and a footer row after the data, so the positions the
        // RecyclerView reports differ between the two.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    // ---- pull to refresh: watch every touch event, whoever ends up handling it ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // In the stub, refresh starts in the middle of the drag once the pull passes 40dp, and no
        // header is drawn. The real XRecyclerView shows an arrow header while the list is pulled
        // and calls onRefresh only when the finger is lifted past its threshold.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullAnchorY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Float.isNaN(pullAnchorY) || canScrollVertically(-1)) {
                    // The pull only counts from the moment the list is at its top.
                    pullAnchorY = e.getY();
                } else if (e.getY() - pullAnchorY > pullThreshold) {
                    pullAnchorY = NO_ANCHOR;
                    startRefresh();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pullAnchorY = NO_ANCHOR;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void startRefresh() {
        if (!pullRefreshEnabled || refreshing || loadingListener == null) {
            return;
        }
        refreshing = true;
        loadingListener.onRefresh();
    }

    // ---- load more: when the last row is on screen after a scroll ----

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // The stub checks for load-more on every scroll step as well as when scrolling stops,
        // while the real class checks only when the scroll state becomes idle.
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        LayoutManager lm = getLayoutManager();
        if (loadingListener == null || loadingMore || refreshing || lm == null || wrapAdapter == null) {
            return;
        }
        int childCount = lm.getChildCount();
        int itemCount = wrapAdapter.getItemCount();
        if (childCount == 0 || itemCount <= childCount) {
            return; // every row fits on screen: nothing further to reveal
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else {
            last = lm.getPosition(lm.getChildAt(childCount - 1));
        }
        if (last >= itemCount - 1) {
            loadingMore = true;
            final LoadingListener listener = loadingListener;
            if (isComputingLayout()) {
                // Called from a layout pass: let the caller touch its adapter after it.
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMore();
                    }
                });
            } else {
                listener.onLoadMore();
            }
        }
    }

    // ---- the wrapping adapter: header rows first, then the caller's rows ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headers.size(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + headers.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                if (count == 1) {
                    notifyItemMoved(from + headers.size(), to + headers.size());
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        private boolean isHeaderType(int viewType) {
            return viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + headers.size();
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER_TYPE_BASE + position;
            }
            return inner.getItemViewType(position - headers.size());
        }

        @Override
        public long getItemId(int position) {
            if (position < headers.size()) {
                return Long.MIN_VALUE + position;
            }
            return inner.getItemId(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (isHeaderType(viewType)) {
                View header = headers.get(viewType - HEADER_TYPE_BASE);
                if (header.getParent() instanceof ViewGroup && header.getParent() != XRecyclerView.this) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                return new ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size(), payloads);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!isHeaderType(holder.getItemViewType())) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            return isHeaderType(holder.getItemViewType()) || inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!isHeaderType(holder.getItemViewType())) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!isHeaderType(holder.getItemViewType())) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
