package app.wallet;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/** Turns a payment task into the activity's result: the screen that resolves it answers under the request code. */
public final class ResolveTaskHelper {
    public static final String EXTRA_STATUS = "app.wallet.ResolveTaskHelper.status";

    private ResolveTaskHelper() {
    }

    public static <T> void resolveTask(@NonNull final Task<T> task, @NonNull final Activity activity, final int requestCode) {
        task.c(completed -> {
            try {
                completed.p(ApiException.class);
            } catch (final ApiException e) {
                activity.startActivityForResult(e.getStatus().getResolution(), requestCode);
            }
        });
    }

    /** The status of an error result (result code 1). */
    @Nullable
    public static Status getStatusFromIntent(@NonNull final Intent data) {
        return data.getParcelableExtra(EXTRA_STATUS);
    }
}
