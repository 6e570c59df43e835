// Stand-in for androidx.fragment (served only as an AAR): a fragment known by its tag.
package androidx.fragment.app;

public class Fragment {
    String tag;

    public final String getTag() {
        return tag;
    }
}
