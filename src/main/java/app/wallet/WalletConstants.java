package app.wallet;

public final class WalletConstants
{
}
