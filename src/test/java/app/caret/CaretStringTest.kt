/*
 * Checks that reverse mirrors both text and caret: in five characters, caret 1 becomes 5 - 1 = 4.
 */
package app.caret

import org.junit.Assert.assertEquals
import org.junit.Test

class CaretStringTest {
    @Test
    fun reverseMirrorsTheStringAndTheCaret() {
        val caret = CaretString("12345", 1, CaretString.CaretGravity.BACKWARD)
        assertEquals(CaretString("54321", 4, CaretString.CaretGravity.BACKWARD), caret.reverse())
    }
}
