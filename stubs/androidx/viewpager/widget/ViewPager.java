// Stand-in for androidx.viewpager (served only as an AAR): a paging view.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends android.view.ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
