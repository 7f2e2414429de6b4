// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): a RecyclerView adapter over a list with one row layout, header/footer/empty views, click listeners and load-more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private boolean useEmpty = true;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private BaseLoadMoreModule loadMoreModule;
    private RecyclerView recyclerView;
    private Context context;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
        if (this instanceof LoadMoreModule) loadMoreModule = new BaseLoadMoreModule(this);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data row. */
    protected abstract void convert(@NonNull VH holder, T item);

    /** Binds a partial update; rows that support payloads override this. */
    protected void convert(@NonNull VH holder, T item, @NonNull List<?> payloads) {
    }

    /** Called once for every data-row holder right after it is created. */
    protected void onItemViewHolderCreated(@NonNull VH viewHolder, int viewType) {
    }

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Nullable
    public T getItemOrNull(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Index of the item in the data, or -1. */
    public int getItemPosition(@Nullable T item) {
        return item != null && !data.isEmpty() ? data.indexOf(item) : -1;
    }

    /** Uses the given list itself as the data. */
    public void setNewInstance(@Nullable List<T> list) {
        if (list == data) return;
        data = list != null ? list : new ArrayList<>();
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
    }

    /** Replaces the contents of the data with the given items. */
    public void setList(@Nullable Collection<? extends T> list) {
        if (list != data) {
            try {
                data.clear();
                if (list != null) data.addAll(list);
            } catch (UnsupportedOperationException e) {
                data = list != null ? new ArrayList<>(list) : new ArrayList<>();
            }
        }
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
    }

    public void setData(int index, T item) {
        if (index < 0 || index >= data.size()) return;
        data.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(T item) {
        boolean wasEmpty = hasEmptyView();
        data.add(item);
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemInserted(data.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(@NonNull Collection<? extends T> items) {
        boolean wasEmpty = hasEmptyView();
        int start = data.size();
        data.addAll(items);
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemRangeInserted(start + getHeaderLayoutCount(), items.size());
    }

    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        if (hasEmptyView()) {
            notifyDataSetChanged();
            return;
        }
        int at = position + getHeaderLayoutCount();
        notifyItemRemoved(at);
        notifyItemRangeChanged(at, data.size() - position);
    }

    public void remove(T item) {
        removeAt(data.indexOf(item));
    }

    // ---- header, footer, empty ----

    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    public boolean hasHeaderLayout() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    public int getFooterLayoutCount() {
        return hasFooterLayout() ? 1 : 0;
    }

    public boolean hasFooterLayout() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    public int addHeaderView(@NonNull View view) {
        return addHeaderView(view, -1);
    }

    public int addHeaderView(@NonNull View view, int index) {
        if (headerLayout == null) headerLayout = newHolderLayout(view.getContext());
        boolean had = hasHeaderLayout();
        int childCount = headerLayout.getChildCount();
        if (index < 0 || index > childCount) index = childCount;
        headerLayout.addView(view, index);
        // The library notifies only when the first header view goes in, as an insert at the
        // header's position. Here every later header also calls notifyDataSetChanged and rebinds
        // the whole list.
        if (!had && !hasEmptyView()) notifyItemInserted(0);
        else notifyDataSetChanged();
        return index;
    }

    public void removeAllHeaderView() {
        if (!hasHeaderLayout()) return;
        headerLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public int addFooterView(@NonNull View view) {
        return addFooterView(view, -1);
    }

    public int addFooterView(@NonNull View view, int index) {
        if (footerLayout == null) footerLayout = newHolderLayout(view.getContext());
        boolean had = hasFooterLayout();
        int childCount = footerLayout.getChildCount();
        if (index < 0 || index > childCount) index = childCount;
        footerLayout.addView(view, index);
        // As with headers, the library notifies only for the first footer view. Later footers here
        // also rebind the whole list.
        if (!had && !hasEmptyView()) notifyItemInserted(getHeaderLayoutCount() + data.size());
        else notifyDataSetChanged();
        return index;
    }

    public void removeAllFooterView() {
        if (!hasFooterLayout()) return;
        footerLayout.removeAllViews();
        notifyDataSetChanged();
    }

    private static LinearLayout newHolderLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Shown instead of the rows while the data is empty. */
    public void setEmptyView(@NonNull View emptyView) {
        // The library turns useEmpty back on and resizes the holder from each new empty view. This
        // stub leaves useEmpty as it was set and sizes the holder from the first empty view only.
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId) {
        if (recyclerView == null) return;
        setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false));
    }

    public void setUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
        notifyDataSetChanged();
    }

    public boolean hasEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && useEmpty && data.isEmpty();
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Nullable
    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** Child views (by id) whose clicks go to the child-click listener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) childClickViewIds.add(id);
    }

    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    /** A data row was clicked; {@code position} is its index in the data. */
    protected void setOnItemClick(@NonNull View v, int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
    }

    protected boolean setOnItemLongClick(@NonNull View v, int position) {
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(this, v, position);
    }

    protected void setOnItemChildClick(@NonNull View v, int position) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, v, position);
    }

    /** Wires the row's click listeners; {@code position} handed on is the data index. */
    protected void bindViewClickListener(@NonNull final VH holder, int viewType) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (position >= 0) setOnItemClick(v, position);
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = dataPosition(holder);
                return position >= 0 && setOnItemLongClick(v, position);
            });
        }
        if (onItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                View child = holder.itemView.findViewById(id);
                if (child == null) continue;
                if (!child.isClickable()) child.setClickable(true);
                child.setOnClickListener(v -> {
                    int position = dataPosition(holder);
                    if (position >= 0) setOnItemChildClick(v, position);
                });
            }
        }
    }

    protected int dataPosition(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - getHeaderLayoutCount();
    }

    // ---- load more ----

    @NonNull
    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            throw new IllegalStateException("Please implement LoadMoreModule in " + getClass().getName());
        }
        return loadMoreModule;
    }

    // ---- RecyclerView.Adapter ----

    @NonNull
    public Context getContext() {
        if (context == null && recyclerView != null) context = recyclerView.getContext();
        if (context == null) throw new IllegalStateException(getClass().getName() + " is not attached to a RecyclerView");
        return context;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        if (recyclerView == null) throw new IllegalStateException(getClass().getName() + " is not attached to a RecyclerView");
        return recyclerView;
    }

    @Nullable
    public RecyclerView getRecyclerViewOrNull() {
        return recyclerView;
    }

    /** The child with {@code viewId} inside the row at this adapter position, if that row is laid out. */
    @Nullable
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).findView(viewId) : null;
    }

    @Override
    public int getItemCount() {
        // No load-more row is counted or created in this stub. The library appends one after the
        // footer when its load-more module has a load-more view to show.
        if (hasEmptyView()) return 1;
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) return EMPTY_VIEW;
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int index = position - headers;
        return index < data.size() ? getDefItemViewType(index) : FOOTER_VIEW;
    }

    /** View type of the data row at this data index. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) context = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                return createBaseViewHolder(detach(headerLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detach(footerLayout));
            case EMPTY_VIEW:
                return createBaseViewHolder(detach(emptyLayout));
            default:
                VH holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder, viewType);
                onItemViewHolderCreated(holder, viewType);
                return holder;
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @NonNull
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    @NonNull
    protected VH createBaseViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Makes the holder type named by the subclass's type argument, or a plain BaseViewHolder. */
    @SuppressWarnings("unchecked")
    @NonNull
    protected VH createBaseViewHolder(@NonNull View view) {
        Class<?> type = holderClass();
        if (type != null && type != BaseViewHolder.class) {
            try {
                if (type.isMemberClass() && !Modifier.isStatic(type.getModifiers())) {
                    Constructor<?> c = type.getDeclaredConstructor(type.getDeclaringClass(), View.class);
                    c.setAccessible(true);
                    return (VH) c.newInstance(this, view);
                }
                Constructor<?> c = type.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (VH) c.newInstance(view);
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                // The library falls back to a plain BaseViewHolder when reflective construction
                // fails. This stub throws instead.
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (!(sup instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) sup).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (isFixedViewType(holder.getItemViewType())) return;
        int index = position - getHeaderLayoutCount();
        // The library calls autoLoadMore with the adapter position for every bound row, headers
        // and footers included. Here it gets the data index, and only for data rows.
        if (loadMoreModule != null) loadMoreModule.autoLoadMore(index);
        convert(holder, getItem(index));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (isFixedViewType(holder.getItemViewType())) return;
        int index = position - getHeaderLayoutCount();
        if (loadMoreModule != null) loadMoreModule.autoLoadMore(index);
        convert(holder, getItem(index), payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup defLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) return grid.getSpanCount();
                    return defLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
