// Stand-in for the Yandex MapKit SDK (map.internal): the binding a map object keeps to its
// native peer; here the peer is a number the stand-in counts up.
package com.yandex.mapkit.map.internal;

import java.util.concurrent.atomic.AtomicLong;

public class MapObjectBinding {
    private static final AtomicLong NEXT = new AtomicLong(1);

    public static class NativeObject {
        private final Long nativeObject = NEXT.getAndIncrement();
    }

    private final NativeObject nativeObject = new NativeObject();
}
