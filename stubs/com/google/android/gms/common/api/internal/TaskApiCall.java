// Stand-in for Google Play services' TaskApiCall (not served here): a call to run on an API's client.
// Method keys and features only matter to the real service, so the builder keeps no more than the call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiCall<A, R> {
    public interface RemoteCall<A, R> {
        void accept(A client, TaskCompletionSource<R> source);
    }

    private final RemoteCall<A, R> remoteCall;

    private TaskApiCall(final RemoteCall<A, R> remoteCall) {
        this.remoteCall = remoteCall;
    }

    public void run(final A client, final TaskCompletionSource<R> source) {
        remoteCall.accept(client, source);
    }

    public static <A, R> Builder<A, R> builder() {
        return new Builder<>();
    }

    public static final class Builder<A, R> {
        private RemoteCall<A, R> remoteCall;

        public Builder<A, R> setMethodKey(final int methodKey) {
            return this;
        }

        public Builder<A, R> setFeatures(final String... features) {
            return this;
        }

        public Builder<A, R> setAutoResolveMissingFeatures(final boolean autoResolve) {
            return this;
        }

        @SuppressWarnings("unchecked")
        public <C, T> Builder<C, T> run(final RemoteCall<C, T> call) {
            final Builder<C, T> builder = (Builder<C, T>) (Builder<?, ?>) this;
            builder.remoteCall = call;
            return builder;
        }

        public TaskApiCall<A, R> build() {
            return new TaskApiCall<>(remoteCall);
        }
    }
}
