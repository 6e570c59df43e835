// Stand-in for androidx.constraintlayout (served only as an AAR): a layout whose children keep to
// the constraints that their layout attributes give (app:layout_constraintStart_toStartOf,
// _toEndOf, End_toEndOf, _toStartOf, Top_toTopOf, _toBottomOf, Bottom_toBottomOf, _toTopOf: "parent"
// or a sibling's id; app:layout_constraintHorizontal_bias and _Vertical_bias). A side held on both
// ends centres the view (by the bias), or stretches it when its size is 0dp; a side held on one end
// aligns to it. Chains, baselines, ratios and guidelines are not modelled. A layout none of whose
// children has a constraint lays them out as a frame (the dsl stand-ins build such layouts).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class ConstraintLayout extends android.widget.FrameLayout {
    public static final int PARENT_ID = 0;
    private static final int UNSET = -1;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A child's constraints: the sibling's id (or PARENT_ID) each side holds to, UNSET where none. */
    public static class LayoutParams extends android.widget.FrameLayout.LayoutParams {
        public int startToStart = UNSET, startToEnd = UNSET, endToEnd = UNSET, endToStart = UNSET;
        public int topToTop = UNSET, topToBottom = UNSET, bottomToBottom = UNSET, bottomToTop = UNSET;
        public float horizontalBias = 0.5f, verticalBias = 0.5f;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (!name.startsWith("layout_constraint")) continue;
                if (name.endsWith("_bias")) {
                    float bias = attrs.getAttributeFloatValue(i, 0.5f);
                    if (name.contains("Horizontal")) horizontalBias = bias; else verticalBias = bias;
                    continue;
                }
                int target = attrs.getAttributeResourceValue(i, PARENT_ID);
                switch (name.substring("layout_constraint".length())) {
                    case "Start_toStartOf": startToStart = target; break;
                    case "Start_toEndOf": startToEnd = target; break;
                    case "End_toEndOf": endToEnd = target; break;
                    case "End_toStartOf": endToStart = target; break;
                    case "Top_toTopOf": topToTop = target; break;
                    case "Top_toBottomOf": topToBottom = target; break;
                    case "Bottom_toBottomOf": bottomToBottom = target; break;
                    case "Bottom_toTopOf": bottomToTop = target; break;
                    // Left_/Right_ forms, baseline and circle constraints land here and are
                    // ignored, though the real layout honours them.
                    default: break;
                }
            }
        }

        boolean constrained() {
            return startToStart != UNSET || startToEnd != UNSET || endToEnd != UNSET || endToStart != UNSET
                || topToTop != UNSET || topToBottom != UNSET || bottomToBottom != UNSET || bottomToTop != UNSET;
        }
    }

    @Override
    public android.widget.FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any frame layout params pass here, while the real layout accepts only its own
        // LayoutParams; plain frame params are later read as holding no constraints.
        return p instanceof android.widget.FrameLayout.LayoutParams;
    }

    private boolean constrained() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
            if (params instanceof LayoutParams && ((LayoutParams) params).constrained()) return true;
        }
        return false;
    }

    /** The children's edges found by the last measure: left, top, right, bottom per child. */
    private int[][] frames = new int[0][];

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children then follow FrameLayout rules such as layout_gravity, which the real
        // ConstraintLayout does not apply.
        if (!constrained()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int count = getChildCount();
        frames = new int[count][];
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = solve(true, width, false, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : width);
            width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, width) : wanted;
        }
        solve(true, width, true, width);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = solve(false, height, false, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : height);
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        solve(false, height, true, height);
        setMeasuredDimension(width, height);
    }

    /**
     * Places every child along one axis in a layout of that size; without the far edge (a wrapped
     * size being found) sides held to it are let go. Answers the extent the children reach.
     */
    private int solve(boolean horizontal, int size, boolean farEdge, int room) {
        int count = getChildCount();
        int low = horizontal ? getPaddingLeft() : getPaddingTop();
        int high = size - (horizontal ? getPaddingRight() : getPaddingBottom());
        int[] start = new int[count];
        int[] end = new int[count];
        boolean[] done = new boolean[count];
        int extent = low;
        int left = count;
        boolean forced = false;
        while (left > 0) {
            boolean progress = false;
            for (int i = 0; i < count; i++) {
                if (done[i]) continue;
                View child = getChildAt(i);
                LayoutParams p = params(child);
                // Start and end always map to left and right here, with left and right margins;
                // the real layout swaps them in right-to-left layout direction.
                int[] near = horizontal ? new int[] {p.startToStart, p.startToEnd} : new int[] {p.topToTop, p.topToBottom};
                int[] far = horizontal ? new int[] {p.endToEnd, p.endToStart} : new int[] {p.bottomToBottom, p.bottomToTop};
                Integer a = edge(near[0], false, horizontal, low, high, true, start, end, done);
                if (a == null) a = edge(near[1], true, horizontal, low, high, true, start, end, done);
                Integer b = edge(far[0], true, horizontal, low, high, farEdge, start, end, done);
                if (b == null) b = edge(far[1], false, horizontal, low, high, farEdge, start, end, done);
                boolean waiting = waits(near, done) || waits(far, done) && farEdge;
                if (waiting && !forced) continue;
                // Margins of a gone child count as zero, as in the real layout, but the
                // layout_goneMargin attributes that dependents use in their place are not read
                // here.
                int marginA = child.getVisibility() == GONE ? 0 : horizontal ? p.leftMargin : p.topMargin;
                int marginB = child.getVisibility() == GONE ? 0 : horizontal ? p.rightMargin : p.bottomMargin;
                int wanted = horizontal ? p.width : p.height;
                int length;
                if (child.getVisibility() == GONE) {
                    length = 0;
                } else if (wanted == 0 && a != null && b != null) {
                    length = Math.max(0, b - marginB - a - marginA);
                } else if (wanted == LayoutParams.MATCH_PARENT || wanted == 0) {
                    length = Math.max(0, (farEdge ? high : room) - low - marginA - marginB);
                    a = low;
                    b = null;
                } else {
                    length = measure(child, i, horizontal, wanted, Math.max(0, room - low - marginA - marginB));
                }
                int from;
                if (a != null && b != null) {
                    float bias = horizontal ? p.horizontalBias : p.verticalBias;
                    from = a + marginA + Math.round(bias * (b - marginB - a - marginA - length));
                } else if (b != null) {
                    from = b - marginB - length;
                } else {
                    from = (a != null ? a : low) + marginA;
                }
                start[i] = from;
                end[i] = from + length;
                done[i] = true;
                left--;
                progress = true;
                forced = false;
                extent = Math.max(extent, end[i] + marginB);
                if (horizontal) {
                    frames[i] = new int[] {from, 0, from + length, 0};
                } else if (frames[i] != null) {
                    frames[i][1] = from;
                    frames[i][3] = from + length;
                }
            }
            if (!progress) forced = true;
        }
        if (!horizontal && farEdge) {
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                child.measure(MeasureSpec.makeMeasureSpec(frames[i][2] - frames[i][0], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(frames[i][3] - frames[i][1], MeasureSpec.EXACTLY));
            }
        }
        return extent + (horizontal ? getPaddingRight() : getPaddingBottom());
    }

    private int measure(View child, int index, boolean horizontal, int wanted, int room) {
        int spec = wanted >= 0 ? MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY)
            : MeasureSpec.makeMeasureSpec(room, horizontal ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED);
        if (horizontal) {
            child.measure(spec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            return child.getMeasuredWidth();
        }
        int width = frames[index][2] - frames[index][0];
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), spec);
        return child.getMeasuredHeight();
    }

    private boolean waits(int[] targets, boolean[] done) {
        for (int target : targets) {
            if (target == UNSET || target == PARENT_ID) continue;
            int sibling = siblingIndex(target);
            if (sibling >= 0 && !done[sibling]) return true;
        }
        return false;
    }

    /** Where a side held to target lies: the parent's near or far edge, or a placed sibling's side. */
    private Integer edge(int target, boolean farSide, boolean horizontal, int low, int high, boolean farEdge,
            int[] start, int[] end, boolean[] done) {
        if (target == UNSET) return null;
        if (target == PARENT_ID) return farSide ? (farEdge ? Integer.valueOf(high) : null) : Integer.valueOf(low);
        int sibling = siblingIndex(target);
        if (sibling < 0 || !done[sibling]) return null;
        return farSide ? end[sibling] : start[sibling];
    }

    /** The index of the child with that id, or -1. */
    private int siblingIndex(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) return i;
        }
        return -1;
    }

    private static LayoutParams params(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(params);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (frames.length != getChildCount() || !constrained()) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) child.layout(frames[i][0], frames[i][1], frames[i][2], frames[i][3]);
        }
    }
}
