// Stand-in for Google Play services' Api (not served here): names an API and builds the client that its calls run on.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;

public final class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {
        interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }
    }

    public static final class ClientKey<C> {
    }

    public abstract static class AbstractClientBuilder<C, O> {
        public abstract C buildClient(Context context, O options);
    }

    final AbstractClientBuilder<?, O> clientBuilder;

    public <C> Api(final String name, final AbstractClientBuilder<C, O> clientBuilder, final ClientKey<C> clientKey) {
        this.clientBuilder = clientBuilder;
    }
}
