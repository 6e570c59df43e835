// Stand-in for Material's BottomSheetBehavior (served only as an AAR), under the obfuscated names
// the app calls: Y0(state) sets the state and, once the sheet has been laid out, tells the
// callbacks; v0() reads it, c0(callback) adds
// a callback, Q0/X0/N0 keep three flags. Nothing is dragged or animated.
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

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
    }

    public void Y0(int state) {
        this.state = state;
        if (sheet == null) {
            return;
        }
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(sheet, state);
        }
    }

    public int v0() {
        return state;
    }

    public void c0(BottomSheetCallback callback) {
        callbacks.add(callback);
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
