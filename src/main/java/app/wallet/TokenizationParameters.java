/*
 * Holds a tokenization type and a Bundle of string parameters, written as safe-parcel fields 2 and
 * 3. newBuilder creates an instance through the private constructor, which allocates an empty
 * Bundle, and binds an inner builder to that instance. The builder's setters write into that
 * instance, and build returns the same object, not a copy.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TokenizationParameters extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<TokenizationParameters> CREATOR = new TokenizationParametersCreator();
    /**
     * Stays 0 unless setTokenizationType is called.
     */
    int tokenizationType;
    Bundle parameters;

    @NonNull
    public static TokenizationParametersBuilder newBuilder() {
        // The qualified new ties the builder to this one fresh instance; later builder calls keep
        // changing it even after build.
        return new TokenizationParameters().new TokenizationParametersBuilder(null);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.tokenizationType);
        // With writeNull false, a null Bundle, possible only through the package-private
        // constructor, is left out of the parcel.
        SafeParcelWriter.writeBundle(parcel, 3, this.parameters, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    private TokenizationParameters() {
        // The Bundle is allocated here so that addParameter can call putString without a null
        // check.
        this.parameters = new Bundle();
    }

    TokenizationParameters(final int tokenizationType, final Bundle parameters) {
        this.tokenizationType = tokenizationType;
        this.parameters = parameters;
    }

    public final class TokenizationParametersBuilder {
        TokenizationParametersBuilder(TokenizationParametersAccessor accessor) {
        }

        @NonNull
        public TokenizationParametersBuilder setTokenizationType(int tokenizationType) {
            TokenizationParameters.this.tokenizationType = tokenizationType;
            return this;
        }

        @NonNull
        public TokenizationParametersBuilder addParameter(@NonNull final String name, @NonNull final String value) {
            // checkNotEmpty throws for a null or empty string, so names like "" are rejected
            // before anything is stored.
            Preconditions.checkNotEmpty(name, "Tokenization parameter name must not be empty");
            Preconditions.checkNotEmpty(value, "Tokenization parameter value must not be empty");
            // Bundle keys are unique: adding "k" twice keeps only the second value.
            TokenizationParameters.this.parameters.putString(name, value);
            return this;
        }

        @NonNull
        public TokenizationParameters build() {
            return TokenizationParameters.this;
        }
    }
}
