// Stand-in for Google Play services' TaskCompletionSource (not served here).
package com.google.android.gms.tasks;

public final class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(final T result) {
        task.complete(result, null);
    }

    public void setException(final Exception exception) {
        task.complete(null, exception);
    }
}
