// Stand-in for androidx.constraintlayout's Group (served only as an AAR): a helper view that stands for a set of views (here an empty, invisible-sized view).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends View {
    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
