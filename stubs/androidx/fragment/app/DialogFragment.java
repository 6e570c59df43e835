// Stand-in for androidx.fragment's DialogFragment (served only as an AAR): show(manager, tag) adds
// it, makes its dialog (onCreateDialog) and view, puts the view in the dialog, runs the view
// callbacks and shows the dialog; a cancelled dialog calls onCancel; dismiss closes and removes it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener {
    private Dialog dialog;
    private FragmentManager manager;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public final Dialog getDialog() {
        return dialog;
    }

    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
        host = manager.host;
        manager.added.add(this);
        onCreate(null);
        dialog = onCreateDialog(null);
        dialog.setOnCancelListener(this);
        view = onCreateView(LayoutInflater.from(host), null, null);
        if (view != null) {
            dialog.setContentView(view);
            onViewCreated(view, null);
        }
        onActivityCreated(null);
        dialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (manager != null) manager.added.remove(this);
    }
}
