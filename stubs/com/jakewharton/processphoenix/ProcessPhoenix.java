// Stand-in for ProcessPhoenix (served only as an AAR): triggerRebirth(context) restarts the app by starting
// its launcher activity in a new task. The process itself is not killed here.
package com.jakewharton.processphoenix;

import android.content.Context;
import android.content.Intent;

public final class ProcessPhoenix {
    private ProcessPhoenix() {
    }

    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("No launcher activity in " + context.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
