// Stand-in for BaseRecyclerViewAdapterHelper 2.x (only 3.x, with another API, is served): a
// RecyclerView adapter over a list, with item clicks, an empty view and a load-more footer that
// asks its listener for the next page when it comes into view.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over one list. Rows are inflated from layoutResId and filled by convert.
 * An empty list with an empty view shows that view as the only item. With a load-more listener, a
 * footer row after the data asks for the next page when bound, following the loadMore* status
 * calls.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int EMPTY_VIEW = 0x00000555;
    public static final int LOADING_VIEW = 0x00000546;
    private static final int STATUS_LOADING = 1, STATUS_FAIL = 2, STATUS_END = 3, STATUS_DEFAULT = 4;

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private int loadMoreStatus = STATUS_DEFAULT;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /**
     * The library also keeps the RecyclerView for the adapter's own use; this stub only sets
     * itself as the adapter.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreStatus = STATUS_DEFAULT;
    }

    /** The page came: the footer may ask for the next one. */
    public void loadMoreComplete() {
        setLoadMoreStatus(STATUS_DEFAULT);
    }

    /** No more pages: the footer says so and asks no more. */
    public void loadMoreEnd() {
        setLoadMoreStatus(STATUS_END);
    }

    /** The page failed: a click on the footer tries again. */
    public void loadMoreFail() {
        setLoadMoreStatus(STATUS_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
        if (hasFooter()) notifyItemChanged(data.size());
    }

    private boolean hasFooter() {
        return loadMoreListener != null && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty()) return emptyView != null ? 1 : 0;
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty()) return EMPTY_VIEW;
        return position < data.size() ? 0 : LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == EMPTY_VIEW) {
            if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            view = emptyView;
        } else if (viewType == LOADING_VIEW) {
            // Unlike BaseRecyclerViewAdapterHelper 2.x, which inflates its load-more view from a
            // layout, this stub's footer is a bare TextView with fixed texts.
            view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) return;
        if (type == LOADING_VIEW) {
            bindFooter((TextView) holder.itemView);
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(this, v, holder.getAdapterPosition()));
        convert(holder, data.get(position));
    }

    private void bindFooter(TextView footer) {
        footer.setOnClickListener(null);
        if (loadMoreStatus == STATUS_END) {
            footer.setText("没有更多数据");
        } else if (loadMoreStatus == STATUS_FAIL) {
            footer.setText("加载失败，点击重试");
            footer.setOnClickListener(v -> {
                requestMore();
                footer.setText("加载中...");
            });
        } else {
            footer.setText("加载中...");
            if (loadMoreStatus == STATUS_DEFAULT) footer.post(this::requestMore);
        }
    }

    private void requestMore() {
        if (loadMoreListener == null || loadMoreStatus == STATUS_LOADING || loadMoreStatus == STATUS_END) return;
        loadMoreStatus = STATUS_LOADING;
        loadMoreListener.onLoadMoreRequested();
    }
}
