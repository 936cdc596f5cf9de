/*
 * An empty package-private class that declares no members.
 */
package app.wallet;

final class PaymentDataRequestAccessor {
}
