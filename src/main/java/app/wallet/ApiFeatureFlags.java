/*
 * One constant feature-name array, and a private constructor prevents instances.
 */
package app.wallet;

final class ApiFeatureFlags {
    static final String[] PAYMENT_DATA_FEATURES = {"wallet_payment_data"};

    private ApiFeatureFlags() {
    }
}
