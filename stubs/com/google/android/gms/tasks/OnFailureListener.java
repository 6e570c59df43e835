// Stand-in for Google Play services' com.google.android.gms.tasks.OnFailureListener (AAR only).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
