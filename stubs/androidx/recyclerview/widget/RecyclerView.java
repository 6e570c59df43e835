// Stand-in for androidx.recyclerview (an AAR): a list view; a ViewHolder holds one row's view. The
// adapter's rows are made and bound in order, one child view each (no recycling); a change that the
// adapter notifies makes and binds them again. A ViewHolder knows the position it was last bound at;
// the layout manager and animator are kept as set. The rows are laid out one after another as a
// LinearLayoutManager orders them (vertical unless it says horizontal; reversed from the far end),
// each as wide (or, horizontally, as high) as the list; nothing scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    private static final int HOLDER_KEY = 0x7f7f0002;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    /**
     * This is null until set, while androidx starts with a DefaultItemAnimator, so
     * getItemAnimator() differs before any setItemAnimator call.
     */
    private ItemAnimator itemAnimator;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebind();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * This stores the manager unchecked, while androidx throws if the manager is already attached
     * to another RecyclerView.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    /** The holder of a row's view (getChildViewHolder, under the obfuscated name the app calls). */
    public ViewHolder x0(View child) {
        // Any tagged view yields its holder here, while androidx throws for a view whose parent is
        // another view.
        Object holder = child.getTag(HOLDER_KEY);
        return holder instanceof ViewHolder ? (ViewHolder) holder : null;
    }

    void rebind() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) addView(adapter.createAndBind(this, i).itemView);
    }

    /**
     * With no layout manager the rows still stack vertically here, while androidx lays out nothing
     * until one is set.
     */
    private boolean horizontal() {
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getOrientation() == HORIZONTAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean horizontal = horizontal();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0;
        int breadth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getVisibility() == GONE) continue;
            LayoutParams params = row.getLayoutParams();
            if (horizontal) {
                row.measure(unspecified, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
                length += row.getMeasuredWidth();
                breadth = Math.max(breadth, row.getMeasuredHeight());
            } else {
                row.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), params.width), unspecified);
                length += row.getMeasuredHeight();
                breadth = Math.max(breadth, row.getMeasuredWidth());
            }
        }
        int width = (horizontal ? length : breadth) + getPaddingLeft() + getPaddingRight();
        int height = (horizontal ? breadth : length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = horizontal();
        boolean reverse = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
        int at = reverse ? (horizontal ? r - l - getPaddingRight() : b - t - getPaddingBottom()) : (horizontal ? getPaddingLeft() : getPaddingTop());
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getVisibility() == GONE) continue;
            int size = horizontal ? row.getMeasuredWidth() : row.getMeasuredHeight();
            int start = reverse ? at - size : at;
            if (horizontal) {
                row.layout(start, getPaddingTop(), start + size, getPaddingTop() + row.getMeasuredHeight());
            } else {
                row.layout(getPaddingLeft(), start, getPaddingLeft() + row.getMeasuredWidth(), start + size);
            }
            at = reverse ? start : start + size;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        int adapterPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(HOLDER_KEY, this);
        }

        public final int getAdapterPosition() {
            return adapterPosition;
        }
    }

    /** The decorations added, in order (nothing is drawn). */
    public final java.util.List<ItemDecoration> decorations = new java.util.ArrayList<>();

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public abstract static class ItemDecoration {
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        ViewHolder createAndBind(RecyclerView parent, int position) {
            VH holder = onCreateViewHolder(parent, getItemViewType(position));
            bindViewHolder(holder, position);
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.adapterPosition = position;
            onBindViewHolder(holder, position);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        private boolean stableIds;

        public final boolean hasStableIds() {
            return stableIds;
        }

        /**
         * This is always accepted here, while androidx throws IllegalStateException once the
         * adapter has observers registered.
         */
        public void setHasStableIds(boolean value) {
            stableIds = value;
        }

        public long getItemId(int position) {
            return -1;
        }

        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        /**
         * Nothing here calls this hook or the detach and recycle hooks below, while androidx calls
         * them as rows join or leave the window and pool.
         */
        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebind();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }
}
