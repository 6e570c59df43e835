/*
 * Shuts down several groups together; done when all are, a success when all succeed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * shutdown starts every group's shutdown on the calling thread. A new thread then waits on each
 * result in turn, with no time limit, and completes the combined result as a success only if all
 * succeeded. With no groups it completes as a success. create copies the list, so later changes to
 * the caller's list have no effect.
 */
final class CompositeCloseableGroup implements CloseableGroup {
    private final List<CloseableGroup> groups;

    private CompositeCloseableGroup(List<CloseableGroup> groups) {
        this.groups = groups;
    }

    static CloseableGroup create(List<CloseableGroup> groups) {
        return new CompositeCloseableGroup(new ArrayList<>(groups));
    }

    @Override
    public OperationResult shutdown() {
        List<OperationResult> parts = new ArrayList<>();
        for (CloseableGroup group : groups) {
            parts.add(group.shutdown());
        }
        OperationResult all = new OperationResult();
        new Thread(() -> {
            boolean success = true;
            for (OperationResult part : parts) {
                // &= keeps waiting on every part after a failure, so the result completes only
                // once all parts have finished.
                success &= part.await(Long.MAX_VALUE, java.util.concurrent.TimeUnit.MILLISECONDS).isSuccess();
            }
            all.complete(success);
        }).start();
        return all;
    }
}
