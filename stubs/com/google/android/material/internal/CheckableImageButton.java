// Stand-in for Material components (served only as an AAR): an image button that can be checked.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;

public class CheckableImageButton extends android.widget.ImageButton {
    public CheckableImageButton(Context context) {
        super(context);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
