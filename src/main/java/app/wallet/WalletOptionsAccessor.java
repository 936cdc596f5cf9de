/*
 * Empty package-private class; it declares nothing.
 */
package app.wallet;

final class WalletOptionsAccessor {
}
