// Stand-in for Google Play services' GoogleApi (not served here): runs a call on the API's client and hands back its task.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class GoogleApi<O extends Api.ApiOptions> {
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }

    private final Context context;
    private final Api<O> api;
    private final O options;

    protected GoogleApi(final Context context, final Api<O> api, final O options, final Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    @SuppressWarnings("unchecked")
    protected <A, R> Task<R> doRead(final TaskApiCall<A, R> call) {
        final TaskCompletionSource<R> source = new TaskCompletionSource<>();
        // Runs the call at once on a newly built client, unlike Play services, which queues it on
        // a connected client.
        call.run((A) api.clientBuilder.buildClient(context, options), source);
        return source.getTask();
    }

    protected <A, R> Task<R> doWrite(final TaskApiCall<A, R> call) {
        return doRead(call);
    }
}
