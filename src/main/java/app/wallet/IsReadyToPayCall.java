/*
 * Wraps a readiness request as a remote call. When it is run against the payment service client,
 * it asks the service and completes the task with its Boolean answer.
 */
package app.wallet;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wallet.GooglePayService;

final class IsReadyToPayCall implements TaskApiCall.RemoteCall<GooglePayService, Boolean> {
    private final IsReadyToPayRequest request;

    IsReadyToPayCall(final IsReadyToPayRequest request) {
        this.request = request;
    }

    @Override
    public void accept(final GooglePayService service, final TaskCompletionSource<Boolean> source) {
        // If isReadyToPay throws, setResult is never reached and the exception leaves accept
        // instead of completing the task.
        source.setResult(service.isReadyToPay(request));
    }
}
