package app.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wallet.GooglePayService;

/** The payment data comes from the payment sheet: the task fails with the status that shows it. */
final class LoadPaymentDataCall implements TaskApiCall.RemoteCall<GooglePayService, FullWallet> {
    private final PaymentDataRequest request;

    LoadPaymentDataCall(final PaymentDataRequest request) {
        this.request = request;
    }

    @Override
    public void accept(final GooglePayService service, final TaskCompletionSource<FullWallet> source) {
        source.setException(new ApiException(service.showPaymentSheet(request)));
    }
}
