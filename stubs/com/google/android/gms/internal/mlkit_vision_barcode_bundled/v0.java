// Stand-in for ML Kit's bundled protobuf-lite runtime (an AAR's internals, obfuscated): v0 is a
// message builder; b_4 the message it writes, p() copies the default instance before the first
// write so the default stays as it is.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class v0 {
    private final Object defaultInstance;
    protected Object b_4;

    protected v0(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.b_4 = defaultInstance;
    }

    protected final void p() {
        if (b_4 == defaultInstance) {
            b_4 = ((Message) defaultInstance).newMutableCopy();
        }
    }

    public interface Message {
        Object newMutableCopy();
    }
}
