/*
 * Pairs a string with a caret index and a gravity direction.
 */
package app.caret

data class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity = CaretGravity.FORWARD) {

    enum class CaretGravity
    {
        FORWARD,
        BACKWARD,
    }

    fun reverse(): CaretString {
        // Mirrors the caret index, so index 2 in a string of length 5 becomes 3.
        return CaretString(string.reversed(), string.length - caretPosition, caretGravity)
    }
}
