/*
 * A final class with no members beyond its default constructor.
 */
package walletimpl;

public final class LegacyPayments {
}
