// Stand-in for androidx.fragment (served only as an AAR): the fragments an activity holds; K0(),
// under the obfuscated name the app calls, is true while the manager can still change its state
// (not destroyed), and beginTransaction() begins a transaction.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    final List<Fragment> added = new ArrayList<>();
    boolean destroyed = true;
    android.content.Context host;
    Fragment parent;

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public boolean K0() {
        return !destroyed;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }
}
