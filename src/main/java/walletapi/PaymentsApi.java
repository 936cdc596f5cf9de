/*
 * An interface that declares no methods, so implementing it requires nothing.
 */
package walletapi;

public interface PaymentsApi {
}
