/*
 * Drives VacancyAdapter in a plain Robolectric activity while ShopServer serves picture bytes. It
 * checks what each row binds, the click callback and clearing the list with null. A second case
 * checks that a WebImageView reused for two URLs ends on the later picture, even when the earlier
 * one answers last. A third pins down PriceFormatter's output.
 */
package app.vacancy

import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.foodsoul.data.dto.vacancies.Vacancy
import com.foodsoul.presentation.base.view.WebImageView
import network.ShopServer
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.FoodSoul.VoronezhRoller.R
import util.PriceFormatter
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VacancyAdapterTest {
    private val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", 0)

    @Test
    fun bindsEachVacancyAndReportsTheClickedOne() {
        // Every request, whatever its path, gets the same picture bytes.
        ShopServer { MockResponse().setBody(Buffer().write(png)) }.use {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val list = RecyclerView(activity, null)
            activity.setContentView(list)
            val adapter = VacancyAdapter()
            list.setAdapter(adapter)
            val clicked = mutableListOf<Vacancy>()
            adapter.onVacancyClick = { clicked += it }
            // The cook has a fractional salary and a picture URL; the courier has a text salary
            // and no URL.
            val cook = Vacancy("Cook", "45000.5", "Rolls", "https://voronezhroller.orderapi-live.example/cook.png")
            val courier = Vacancy("Courier", "by agreement", "Own car", null)
            adapter.setVacancies(listOf(cook, courier))

            assertEquals(2, list.childCount)
            val row = list.getChildAt(0)
            assertEquals("Cook", row.findViewById<TextView>(R.id.item_vacancy_name).text.toString())
            // "45000.5" becomes "45 000.5": digits grouped by spaces, with the one decimal kept.
            assertEquals("from 45 000.5", row.findViewById<TextView>(R.id.item_vacancy_salary).text.toString())
            assertEquals("Rolls", row.findViewById<TextView>(R.id.item_vacancy_description).text.toString())
            val image = row.findViewById<ImageView>(R.id.item_vacancy_image)
            assertEquals(ImageView.ScaleType.CENTER_CROP, image.scaleType)
            // The picture arrives off the main thread and is set through post, so the test waits
            // for the drawable.
            ShopServer.waitUntil { image.drawable != null }
            assertEquals("from 0", list.getChildAt(1).findViewById<TextView>(R.id.item_vacancy_salary).text.toString())
            // loadImage starts no request for a null URL, and the test expects this row to have no
            // picture.
            assertNull(list.getChildAt(1).findViewById<ImageView>(R.id.item_vacancy_image).drawable)

            list.getChildAt(1).performClick()
            assertEquals(listOf(courier), clicked)
            adapter.setVacancies(null)
            assertEquals(0, list.childCount)
        }
    }

    @Test
    fun aReusedImageShowsOnlyThePictureLastAskedFor() {
        val wide = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAAAAADRSSBWAAAAC0lEQVR4nGNgYAAAAAMAAbitOmMAAAAASUVORK5CYII=", 0)
        ShopServer {
            // The old picture's headers are delayed 300 ms, so that picture answers after the new
            // one.
            if (it.path == "/old.png") MockResponse().setHeadersDelay(300, TimeUnit.MILLISECONDS).setBody(Buffer().write(png))
            else MockResponse().setBody(Buffer().write(wide))
        }.use {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val image = WebImageView(activity, null)
            activity.setContentView(image)
            image.loadImage("https://voronezhroller.orderapi-live.example/old.png", true, ImageView.ScaleType.CENTER_CROP)
            // The second call cancels the first download and replaces the call that the response
            // callback compares against.
            image.loadImage("https://voronezhroller.orderapi-live.example/new.png", true, ImageView.ScaleType.CENTER_CROP)
            ShopServer.waitUntil { image.drawable != null }
            // 600 ms outlasts the 300 ms delay, and idling the main looper runs any posted
            // picture, so a late old picture would show by now.
            Thread.sleep(600)
            shadowOf(Looper.getMainLooper()).idle()
            // Width 2 is what the test expects of the picture served for new.png.
            assertEquals(2, image.drawable.intrinsicWidth)
        }
    }

    @Test
    fun formatPriceGroupsDigitsAndKeepsAtMostTwoDecimals() {
        assertEquals("1 234 567", PriceFormatter.formatPrice(1234567.0))
        assertEquals("12.5", PriceFormatter.formatPrice(12.5))
        // 0.129 rounds to two decimals, and 12.5 drops the unneeded trailing zero.
        assertEquals("0.13", PriceFormatter.formatPrice(0.129))
    }
}
