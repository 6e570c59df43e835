// Stand-in for androidx.fragment (served only as an AAR): removes fragments, under the
// obfuscated names the app calls: o(fragment) removes, p(containerId, fragment) puts a fragment in
// a container, u(transit) sets the transition, j() commits.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    public static final int TRANSIT_FRAGMENT_FADE = 4099;

    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction o(Fragment fragment) {
        ops.add(() -> manager.added.remove(fragment));
        return this;
    }

    public FragmentTransaction p(int containerId, Fragment fragment) {
        ops.add(() -> {
            fragment.containerId = containerId;
            fragment.host = manager.host;
            manager.added.add(fragment);
        });
        return this;
    }

    public FragmentTransaction u(int transit) {
        return this;
    }

    public int j() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return 0;
    }
}
