// Stand-in for androidx.fragment (served only as an AAR): a fragment known by its tag, with its
// arguments, the activity it was added to and the container id it was put in; the view callbacks
// are the subclass's to override; the view it made once added is kept. A fragment added through
// another's child manager has that one as its parent (G0(), parentFragment under its build name).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;

public class Fragment implements LifecycleOwner {
    String tag;
    Bundle arguments;
    Context host;
    int containerId;
    View view;
    Fragment parent;
    private FragmentManager childFragmentManager;
    private final androidx.lifecycle.LifecycleRegistry lifecycle = new androidx.lifecycle.LifecycleRegistry(this);

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return arguments;
    }

    public final Context requireContext() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (!(host instanceof FragmentActivity)) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return (FragmentActivity) host;
    }

    public final FragmentActivity getActivity() {
        return host instanceof FragmentActivity ? (FragmentActivity) host : null;
    }

    public final Fragment G0() {
        return parent;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager();
            childFragmentManager.parent = this;
            childFragmentManager.destroyed = false;
        }
        childFragmentManager.host = host;
        return childFragmentManager;
    }

    public final View getView() {
        return view;
    }

    public final int getContainerId() {
        return containerId;
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return lifecycle;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        return this;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public final String getTag() {
        return tag;
    }
}
