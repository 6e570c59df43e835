// Stand-in for androidx.fragment (served only as an AAR): removes fragments, under the
// obfuscated names the app calls: o(fragment) removes, j() commits.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction o(Fragment fragment) {
        ops.add(() -> manager.added.remove(fragment));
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
