/*
 * Groups closeable resources whose close waits on a shutdown result, and combine merges several
 * groups into one.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CloseableGroup extends Closeable {
    /**
     * Copies the iterable first, then chooses by size. An empty input gives the shared empty
     * group, a single element is returned as is, and two or more, for example three, are wrapped
     * by CompositeCloseableGroup.
     */
    static CloseableGroup combine(Iterable<CloseableGroup> iterable) {
        List<CloseableGroup> list = new ArrayList<>();
        for (CloseableGroup closeableGroup : iterable) {
            list.add(closeableGroup);
        }
        if (list.isEmpty()) {
            return EmptyCloseableGroup.getInstance();
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        return CompositeCloseableGroup.create(list);
    }

    default OperationResult emptyTask() {
        return OperationResult.success();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    default void close() {
        // Passes a 10-second limit to await and ignores its return value; with the default
        // shutdown, the result awaited is the success from emptyTask.
        shutdown().await(10L, TimeUnit.SECONDS);
    }

    default OperationResult shutdown() {
        return emptyTask();
    }
}
