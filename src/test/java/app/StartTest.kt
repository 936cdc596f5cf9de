/*
 * Runs the launcher activity under Robolectric while ShopServer answers each request with a fixed
 * body. The first case checks both the rows the vacancy list shows and the request the app sent.
 * The second sends an HTML body and checks that a failure is logged and that no rows appear.
 */
package app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import network.ShopServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ru.FoodSoul.VoronezhRoller.R

/** The start: the launcher activity against a local stand-in of the shop's server. Prints the list it shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The first salary is a number and the second is text, so the rows cover both ways a salary
     * turns into "from ...".
     */
    private val vacancies = """{"vacancies": [
        {"name": "Cook", "salary": "45000", "description": "Rolls and sushi"},
        {"name": "Courier", "salary": "by agreement", "description": "Own car"}]}"""

    @Test
    fun launcherShowsTheServedVacancies() {
        ShopServer { MockResponse().setBody(vacancies) }.use { server ->
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.vacancies)
            ShopServer.waitUntil { list.childCount == 2 }
            val rows = (0 until list.childCount).map { row ->
                listOf(R.id.item_vacancy_name, R.id.item_vacancy_salary, R.id.item_vacancy_description)
                    .joinToString(" | ") { list.getChildAt(row).findViewById<TextView>(it).text }
            }
            rows.forEach(::println)
            // 45000 shows as "from 45 000" through PriceFormatter's space grouping, while "by
            // agreement" shows as "from 0".
            assertEquals(listOf("Cook | from 45 000 | Rolls and sushi", "Courier | from 0 | Own car"), rows)

            val request = server.takeRequest()
            assertEquals("POST /api/shop/v29/firm/vacancies", "${request.method} ${request.path}")
            // The host's first label matches the default subdomain in FirmSettings.
            assertEquals("voronezhroller.orderapi-live.example", request.getHeader(":authority"))
            // Only the presence of each header is checked, not its value.
            for (header in listOf("User-Agent", "Token-Authorization", "Manufacturer", "UUID", "Signature", "Platform", "Chain", "Language", "Project")) {
                assertNotNull(header, request.getHeader(header))
            }
        }
    }

    @Test
    fun failedLoadIsLoggedAndLeavesTheListEmpty() {
        ShopServer { MockResponse().setBody("<html>Server error</html>") }.use {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // A logged throwable shows that loading has ended, so the empty list is checked only
            // after it appears under the Crashlytics tag.
            ShopServer.waitUntil { ShadowLog.getLogsForTag("Crashlytics").any { it.throwable != null } }
            assertEquals(0, activity.findViewById<RecyclerView>(R.id.vacancies).childCount)
        }
    }
}
