// Stands in for binaryprefs' Persistable (com.github.yandextaxitech:binaryprefs, not on Maven
// Central): k1 = readExternal, k4 = deepClone; a writer stores its fields with writeExternal.
package com.ironz.binaryprefs.serialization.serializer.persistable;

import java.io.DataOutput;
import java.io.IOException;
import unnamed.PersistableValue;

public interface Persistable {
    void k1(PersistableValue input);

    Persistable k4();

    default void writeExternal(DataOutput out) throws IOException {
    }
}
