/*
 * Supplies the client factory for the wallet API. Each buildClient call makes a new
 * GooglePayService for the given context, and the options argument is not used.
 */
package app.wallet;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.wallet.GooglePayService;

final class WalletClientBuilder extends Api.AbstractClientBuilder<GooglePayService, Wallet.WalletOptions> {
    @Override
    public GooglePayService buildClient(final Context context, final Wallet.WalletOptions walletOptions) {
        return new GooglePayService(context);
    }
}
