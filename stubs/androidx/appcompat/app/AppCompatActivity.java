// Stand-in for androidx.appcompat (served only as an AAR): an activity with a fragment manager.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
