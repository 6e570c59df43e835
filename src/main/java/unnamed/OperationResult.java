/*
 * The outcome of an operation that may still run: await waits for it, up to a timeout.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OperationResult {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile boolean success;

    public static OperationResult success() {
        OperationResult result = new OperationResult();
        result.complete(true);
        return result;
    }

    public void complete(boolean success) {
        this.success = success;
        done.countDown();
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    public boolean isSuccess() {
        return isDone() && success;
    }

    /** Waits for the end; returns this, still not done if the time ran out. */
    public OperationResult await(long timeout, TimeUnit unit) {
        try {
            done.await(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }
}
