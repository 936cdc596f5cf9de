package app.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/** Turns a payment task into the activity's result under the request code: the screen that resolves it answers, or the helper does. */
public final class ResolveTaskHelper {
    public static final String EXTRA_STATUS = "app.wallet.ResolveTaskHelper.status";

    private ResolveTaskHelper() {
    }

    public static <T> void resolveTask(@NonNull final Task<T> task, @NonNull final Activity activity, final int requestCode) {
        task.addOnCompleteListener(completed -> {
            try {
                // Rethrows the task's ApiException so it reaches the catch. The result must be
                // Parcelable, or the cast throws.
                final Parcelable result = (Parcelable) completed.getResult(ApiException.class);
                final Parcel parcel = Parcel.obtain();
                // The result travels as marshalled bytes under EXTRA_PAYMENT_DATA. A reader must
                // unmarshall them and use the result's own creator.
                result.writeToParcel(parcel, 0);
                final byte[] paymentData = parcel.marshall();
                parcel.recycle();
                deliver(activity, requestCode, Activity.RESULT_OK, new Intent().putExtra(WalletConstants.EXTRA_PAYMENT_DATA, paymentData));
            } catch (final ApiException e) {
                if (e.getStatus().getResolution() == null) {
                    // With no resolution there is no screen to show, so result code 1 carries the
                    // status, read back through getStatusFromIntent.
                    deliver(activity, requestCode, 1, new Intent().putExtra(EXTRA_STATUS, e.getStatus()));
                } else {
                    // The screen the resolution starts answers under the same requestCode.
                    activity.startActivityForResult(e.getStatus().getResolution(), requestCode);
                }
            }
        });
    }

    // A task that needs no screen answers at once, as the screen would: through the activity's pending result.
    private static void deliver(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        try {
            // FLAG_ONE_SHOT lets this pending result be sent only once.
            activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT).send(resultCode);
        } catch (final PendingIntent.CanceledException e) {
            // The activity is gone: no one waits for the result.
        }
    }

    /** The status of an error result (result code 1). */
    @Nullable
    public static Status getStatusFromIntent(@NonNull final Intent data) {
        return data.getParcelableExtra(EXTRA_STATUS);
    }
}
