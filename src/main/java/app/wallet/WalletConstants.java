/*
 * Holds one string constant whose value is namespaced under this package's name.
 */
package app.wallet;

public final class WalletConstants
{
    public static final String EXTRA_PAYMENT_DATA = "app.wallet.EXTRA_PAYMENT_DATA";
}
