/*
 * Implements PaymentsApi, which declares no methods, so the body needs nothing.
 */
package walletimpl;

import walletapi.PaymentsApi;

public final class PaymentsApiImpl implements PaymentsApi {
}
