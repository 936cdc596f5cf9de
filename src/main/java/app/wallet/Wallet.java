/*
 * Wallet is the entry point for this API. A static block builds the Api descriptor from a client
 * key and a client builder, and creates the legacy and payments helper objects. createClient wraps
 * a Context and a WalletOptions in a WalletClient, which connects through that descriptor.
 * WalletOptions is an immutable value built by a nested builder that starts at environment 3,
 * theme 1 and debug on. Two options objects are equal when environment, theme, account and the
 * debug flag all match.
 */
package app.wallet;

import android.accounts.Account;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Locale;

import walletapi.PaymentsApi;
import walletimpl.LegacyPayments;
import walletimpl.LegacyWallet;
import walletimpl.PaymentsApiImpl;

public final class Wallet {
    private static final Api.ClientKey clientKey;
    private static final Api.AbstractClientBuilder clientBuilder;
    @NonNull
    public static final Api<WalletOptions> API;
    @Deprecated
    public static final LegacyPayments legacyPayments;
    @NonNull
    public static final PaymentsApi payments;
    public static final LegacyWallet legacyWallet;

    @NonNull
    public static WalletClient createClient(@NonNull final Context context, @NonNull final WalletOptions walletOptions) {
        return new WalletClient(context, walletOptions);
    }

    static {
        clientKey = new Api.ClientKey();
        clientBuilder = new WalletClientBuilder();
        // clientBuilder and clientKey are assigned first, because the Api is constructed from
        // them; WalletClient hands this Api to GoogleApi.
        API = new Api<WalletOptions>("Wallet.API", Wallet.clientBuilder, Wallet.clientKey);
        legacyPayments = new LegacyPayments();
        payments = new PaymentsApiImpl();
        legacyWallet = new LegacyWallet();
    }

    public static final class WalletOptions implements Api.ApiOptions.HasAccountOptions
    {
        public final int environment;
        public final int theme;
        @VisibleForTesting
        final boolean allowDebug;
        @NonNull
        public final Account account;

        @NonNull
        @Override
        public Account getAccount() {
            return this.account;
        }

        private WalletOptions() {
            this(new WalletOptionsBuilder());
        }

        private WalletOptions(final WalletOptionsBuilder walletOptionsBuilder) {
            // The package-level static accessors read the builder's private fields, copying them
            // into final fields.
            this.environment = WalletOptionsBuilder.getEnvironment(walletOptionsBuilder);
            this.theme = WalletOptionsBuilder.getTheme(walletOptionsBuilder);
            this.allowDebug = WalletOptionsBuilder.isDebugEnabled(walletOptionsBuilder);
            // Every constructor here ends in this one, so the account is null in every options
            // object they produce.
            this.account = null;
        }

        @Override
        public boolean equals(@Nullable final Object o) {
            if (o instanceof WalletOptions) {
                final WalletOptions walletOptions = (WalletOptions)o;
                // Ints and the boolean are autoboxed for Objects.equal. For example, options that
                // differ only in theme are not equal.
                if (Objects.equal(this.environment, walletOptions.environment) && Objects.equal(this.theme, walletOptions.theme) && Objects.equal(this.account, walletOptions.account) && Objects.equal(this.allowDebug, walletOptions.allowDebug)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same four values that equals compares, keeping the two consistent.
            return Objects.hashCode(this.environment, this.theme, this.account, this.allowDebug);
        }

        WalletOptions(final WalletOptionsAccessor walletOptionsAccessor) {
            // Produces the same defaults as a fresh builder: environment 3, theme 1 and debug
            // enabled.
            this(new WalletOptionsBuilder());
        }

        public static final class WalletOptionsBuilder
        {
            private int environment;
            private int theme;
            private boolean debugEnabled;

            public WalletOptionsBuilder() {
                this.environment = 3;
                this.theme = 1;
                this.debugEnabled = true;
            }

            static int getEnvironment(final WalletOptionsBuilder walletOptionsBuilder) {
                return walletOptionsBuilder.environment;
            }

            static int getTheme(final WalletOptionsBuilder walletOptionsBuilder) {
                return walletOptionsBuilder.theme;
            }

            static boolean isDebugEnabled(final WalletOptionsBuilder walletOptionsBuilder) {
                return walletOptionsBuilder.debugEnabled;
            }

            @NonNull
            public WalletOptions build() {
                return new WalletOptions(this);
            }

            @NonNull
            public WalletOptionsBuilder setEnvironment(final int n) {
                // Only 0, 1, 2, 3 and 23 are accepted. Any other value, for example 4, throws
                // "Invalid environment value 4". Theme and debug have no setter, so they keep
                // their defaults.
                if (n != 0 && n != 2 && n != 1 && n != 23 && n != 3) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Invalid environment value %d", n));
                }
                this.environment = n;
                return this;
            }
        }
    }
}
