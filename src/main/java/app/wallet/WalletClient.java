/*
 * A GoogleApi client bound to Wallet.API with the options it was given and default settings.
 * isReadyToPay runs its call as a read and loadPaymentData runs its call as a write. Each request
 * is wrapped in a call object and given its own method key.
 */
package app.wallet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public class WalletClient extends GoogleApi<Wallet.WalletOptions> {
    WalletClient(@NonNull final Context context, @NonNull final Wallet.WalletOptions walletOptions) {
        super(context, Wallet.API, walletOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @NonNull
    public Task<Boolean> isReadyToPay(@NonNull final IsReadyToPayRequest isReadyToPayRequest) {
        // The method key is a fixed identifier for this call; the returned Task completes with the
        // Boolean result.
        return this.doRead(TaskApiCall.builder().setMethodKey(23705).run(new IsReadyToPayCall(isReadyToPayRequest)).build());
    }

    @NonNull
    public Task<FullWallet> loadPaymentData(@NonNull final PaymentDataRequest paymentDataRequest) {
        // The call declares PAYMENT_DATA_FEATURES as required and asks the framework to resolve
        // any that are missing before it runs.
        return this.doWrite(TaskApiCall.builder().run(new LoadPaymentDataCall(paymentDataRequest)).setFeatures(ApiFeatureFlags.PAYMENT_DATA_FEATURES).setAutoResolveMissingFeatures(true).setMethodKey(23707).build());
    }
}
