// Stand-in for androidx.recyclerview's LinearLayoutManager (an AAR): rows one under another (the list stand-in lays them out so).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
