// Stand-in for androidx.fragment (served only as an AAR): an activity with a fragment manager.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import android.os.Bundle;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager.destroyed = false;
        fragmentManager.host = this;
    }

    @Override
    protected void onDestroy() {
        fragmentManager.destroyed = true;
        super.onDestroy();
    }
}
