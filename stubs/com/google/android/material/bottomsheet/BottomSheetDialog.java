// Stand-in for Material's BottomSheetDialog (served only as an AAR): its content sits in the sheet,
// a FrameLayout with id design_bottom_sheet inside a CoordinatorLayout, driven by a
// BottomSheetBehavior. Nothing is dragged or animated.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialog extends Dialog {
    public BottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {
        CoordinatorLayout coordinator = new CoordinatorLayout(getContext(), null, 0);
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(com.google.android.material.R.id.design_bottom_sheet);
        coordinator.addView(sheet, new CoordinatorLayout.LayoutParams(-1, -2));
        BottomSheetBehavior.from(sheet);
        sheet.addView(view);
        super.setContentView(coordinator);
    }
}
