/*
 * An empty package-private class with no fields or methods.
 */
package app.wallet;

final class TokenizationParametersAccessor {
}
