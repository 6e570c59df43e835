// Stand-in for Material components (served only as an AAR): a row of tabs.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;

public class TabLayout extends android.widget.HorizontalScrollView {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
