// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView with a pull-to-refresh
// header, added header views and a load-more footer around the user's adapter. As in the library,
// adapter positions count the refresh header (always position 0) and each added header.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = 10000, TYPE_FOOTER = 10001, TYPE_HEADER = 10002;
    private final List<View> headers = new ArrayList<View>();
    private final TextView refreshView, footerView;
    private Wrapper wrapper;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, refreshing, loadingMore;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView = bar();
        footerView = bar();
    }

    private TextView bar() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    private void show(TextView bar, String text, int height) {
        bar.setText(text);
        bar.getLayoutParams().height = height;
        bar.requestLayout();
    }

    private int threshold() {
        return (int) (50 * getResources().getDisplayMetrics().density);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub; the library applies the given style to the refresh header's progress
     * indicator.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Ignored in this stub; the library applies the given style to the load-more footer's progress
     * indicator.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        // The header collapses at once here, while the library first shows a done state and then
        // scrolls it back.
        show(refreshView, "", 0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        show(footerView, "", 0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) {
            wrapper.inner.unregisterAdapterDataObserver(wrapper.observer);
        }
        wrapper = new Wrapper(adapter);
        super.setAdapter(wrapper);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int pulled = refreshView.getLayoutParams().height + (int) ((e.getRawY() - lastY) / 2);
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && listener != null && refreshView.getParent() != null && pulled > 0) {
                    show(refreshView, pulled >= threshold() ? "释放立即刷新" : "下拉刷新", pulled);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing && refreshView.getLayoutParams().height >= threshold() && listener != null) {
                    refreshing = true;
                    show(refreshView, "正在刷新...", threshold());
                    // the gesture ends (scroll state idle) before the refresh starts, so it loads no more
                    boolean handled = super.onTouchEvent(e);
                    listener.onRefresh();
                    return handled;
                } else if (!refreshing) {
                    show(refreshView, "", 0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Loads more once the last row shows: the footer after it has no height until then. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Unlike the library, which also reads StaggeredGridLayoutManager, load-more fires only
        // under a LinearLayoutManager or a subclass such as GridLayoutManager.
        if (state == SCROLL_STATE_IDLE && listener != null && loadingMoreEnabled && !loadingMore && !refreshing
                && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getLayoutManager().getItemCount() - 2) {
            loadingMore = true;
            show(footerView, "正在加载...", ViewGroup.LayoutParams.WRAP_CONTENT);
            listener.onLoadMore();
        }
    }

    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter inner;
        /**
         * Each change becomes a full notifyDataSetChanged here, while the library forwards range
         * events, so item animations are lost.
         */
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        Wrapper(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        private int offset() {
            return 1 + headers.size();
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            if (position < offset()) {
                return TYPE_HEADER + position - 1;
            }
            // The library throws when an inner view type is 10000 or more; here such a type passes
            // through and can clash with the wrapper's own types.
            return position - offset() < inner.getItemCount() ? inner.getItemViewType(position - offset()) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = viewType == TYPE_REFRESH ? refreshView : viewType == TYPE_FOOTER ? footerView
                    : viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size() ? headers.get(viewType - TYPE_HEADER) : null;
            if (fixed == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            return new ViewHolder(fixed) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= offset() && position - offset() < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position - offset());
            }
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
