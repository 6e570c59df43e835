// Stand-in for androidx.fragment (served only as an AAR): remove(fragment) removes; p(containerId,
// fragment), under the obfuscated name the app calls, puts a fragment in a container (it is
// created, its view is made then, and put in the container when the activity shows it);
// setTransition(transit) sets the transition, commit() commits.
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

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.added.remove(fragment));
        return this;
    }

    public FragmentTransaction p(int containerId, Fragment fragment) {
        ops.add(() -> {
            fragment.containerId = containerId;
            fragment.host = manager.host;
            fragment.parent = manager.parent;
            manager.added.add(fragment);
            fragment.onCreate(null);
            fragment.view = fragment.onCreateView(android.view.LayoutInflater.from(manager.host), null, null);
            if (fragment.view == null) return;
            if (manager.host instanceof android.app.Activity
                    && ((android.app.Activity) manager.host).findViewById(containerId) instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) ((android.app.Activity) manager.host).findViewById(containerId)).addView(fragment.view);
            } else if (manager.host instanceof android.app.Activity) {
                // A container the activity does not show yet (a platform view's): the view goes in
                // once it does, as a commit runs on the main looper after the host showed it.
                android.app.Activity activity = (android.app.Activity) manager.host;
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    if (activity.findViewById(containerId) instanceof android.view.ViewGroup && fragment.view.getParent() == null) {
                        ((android.view.ViewGroup) activity.findViewById(containerId)).addView(fragment.view);
                    }
                });
            }
            fragment.onViewCreated(fragment.view, null);
        });
        return this;
    }

    public FragmentTransaction setTransition(int transit) {
        return this;
    }

    public int commit() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return 0;
    }
}
