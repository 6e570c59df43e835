// Stand-in for Play Integrity's IntegrityManagerFactory: Play's attestation service can't be had, so
// the manager it makes attests locally (see IntegrityManager).
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new IntegrityManager(context.getPackageName());
    }
}
