package util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object PriceFormatter {
    /** A price as the app shows it: digits grouped by spaces, no decimals when whole, at most two otherwise. */
    fun formatPrice(price: Double): String {
        val symbols = DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' }
        return DecimalFormat("#,##0.##", symbols).format(price)
    }
}
