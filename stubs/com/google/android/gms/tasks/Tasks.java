// Stand-in for Play services' com.google.android.gms.tasks.Tasks (served only as an AAR): await gives
// a finished task's result or throws ExecutionException with its failure.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class Tasks {
    private Tasks() {
    }

    public static <T> T await(Task<T> task) throws ExecutionException {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        task.addOnSuccessListener(value -> result[0] = value).addOnFailureListener(e -> failure[0] = e);
        if (failure[0] != null) {
            throw new ExecutionException(failure[0]);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    public static <T> T await(Task<T> task, long timeout, TimeUnit unit) throws ExecutionException {
        return await(task);
    }
}
