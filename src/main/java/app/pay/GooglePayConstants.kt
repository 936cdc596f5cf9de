/*
 * Holds the status string that GooglePayManager returns when a payment is cancelled or ends with
 * result code 1.
 */
package app.pay

object GooglePayConstants{
    val cancelledStatus = "GOOGLE_PAY_CANCELLED"
}
