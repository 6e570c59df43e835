// Stand-in for Material's BottomSheetBehavior (served only as an AAR): setState(state) sets the
// state and, once the sheet has been laid out, tells the callbacks; getState() reads it,
// addBottomSheetCallback adds a callback, setPeekHeight keeps the peek height, and Q0/X0/N0 (the
// obfuscated names the app calls) keep three flags; from(view) gives the behavior
// the view's CoordinatorLayout params hold (a view without one is given one). Nothing is dragged or animated.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private final boolean[] flags = new boolean[3];
    private int state = 4;
    private V sheet;
    private int peekHeight;

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        CoordinatorLayout.LayoutParams params = view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                ? (CoordinatorLayout.LayoutParams) view.getLayoutParams()
                : new CoordinatorLayout.LayoutParams(-1, -2);
        if (!(params.getBehavior() instanceof BottomSheetBehavior)) {
            params.setBehavior(new BottomSheetBehavior<V>(view.getContext(), null));
            view.setLayoutParams(params);
        }
        BottomSheetBehavior<V> behavior = (BottomSheetBehavior<V>) params.getBehavior();
        behavior.sheet = view;
        return behavior;
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
    }

    public void setState(int state) {
        this.state = state;
        if (sheet == null) {
            return;
        }
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(sheet, state);
        }
    }

    public int getState() {
        return state;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.add(callback);
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void Q0(boolean value) {
        flags[0] = value;
    }

    public void X0(boolean value) {
        flags[1] = value;
    }

    public void N0(boolean value) {
        flags[2] = value;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        sheet = child;
        return true;
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
