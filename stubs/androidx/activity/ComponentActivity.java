// Stand-in for androidx.activity's ComponentActivity (androidx.activity, served only as an AAR):
// an activity with the default extras its view models are created with.
package androidx.activity;

import android.app.Activity;
import androidx.lifecycle.viewmodel.CreationExtras;

public class ComponentActivity extends Activity {
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
