/*
 * Shows the firm's vacancies in a list. The adapter is bound to the list first, the payment
 * readiness check is started, and then vacancies are requested from the server. The answer's list
 * goes to the adapter on the main thread, and a failure is only logged.
 */
package app

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.pay.GooglePayManager
import app.vacancy.VacancyAdapter
import base.BaseActivity
import com.crashlytics.CrashlyticsManager
import com.foodsoul.data.ws.response.VacanciesResponse
import com.google.gson.JsonObject
import network.ApiFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.FoodSoul.VoronezhRoller.R

/** The start screen: the firm's vacancies. */
class MainActivity : BaseActivity() {
    private val adapter = VacancyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The adapter is attached while still empty, so the list already exists when the answer
        // arrives and only has to be refilled.
        findViewById<RecyclerView>(R.id.vacancies).setAdapter(adapter)
        GooglePayManager.checkReadyToPay(this)
        // The request body is an empty JSON object, and enqueue returns at once, so onCreate does
        // not wait for the network.
        ApiFactory.getApi().getVacancies(JsonObject()).enqueue(object : Callback<VacanciesResponse> {
            override fun onResponse(call: Call<VacanciesResponse>, response: Response<VacanciesResponse>) {
                // body() is null for an unsuccessful HTTP answer, so the adapter can receive null
                // here, and runOnUiThread keeps the update on the main thread whichever thread
                // calls back.
                runOnUiThread { adapter.setVacancies(response.body()?.vacancies) }
            }

            override fun onFailure(call: Call<VacanciesResponse>, t: Throwable) {
                // The list keeps whatever it showed before, since nothing is passed to the adapter
                // on failure.
                CrashlyticsManager.logThrowable(t)
            }
        })
    }
}
