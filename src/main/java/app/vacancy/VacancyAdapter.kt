/*
 * Shows a list of vacancies in a RecyclerView, each row with an image, name, formatted salary and
 * description, and reports row taps through onVacancyClick. setVacancies replaces the whole
 * backing list and refreshes every row. Each holder remembers the vacancy it last bound, so its
 * click listener, set once in init, passes the current item.
 */
package app.vacancy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.foodsoul.data.dto.vacancies.Vacancy
import com.foodsoul.presentation.base.view.WebImageView
import util.PriceFormatter
import util.ResourceProvider
import ru.FoodSoul.VoronezhRoller.R

class VacancyAdapter : RecyclerView.Adapter<VacancyAdapter.VacancyViewHolder>() {

    /**
     * When this is null, taps are ignored; it is read at click time, so it can be assigned after
     * rows are bound.
     */
    var onVacancyClick: ((Vacancy) -> Unit)? = null

    private val vacancies = ArrayList<Vacancy>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VacancyViewHolder {
        return VacancyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_vacancy, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VacancyViewHolder, position: Int) {
        holder.bindVacancy(vacancies[position])
    }

    override fun getItemCount(): Int = vacancies.size

    fun setVacancies(vacancies: List<Vacancy>?) {
        this.vacancies.clear()
        // A null argument leaves the list empty instead of keeping the old items.
        if (vacancies != null) this.vacancies.addAll(vacancies)
        // A full refresh is needed because the whole list is replaced, not edited in place.
        notifyDataSetChanged()
    }

    inner class VacancyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Stays null until the first bind, and clicks made before that are ignored.
         */
        private var vacancy: Vacancy? = null
        private val image = itemView.findViewById<WebImageView>(R.id.item_vacancy_image)
        private val name = itemView.findViewById<TextView>(R.id.item_vacancy_name)
        private val salary = itemView.findViewById<TextView>(R.id.item_vacancy_salary)
        private val description = itemView.findViewById<TextView>(R.id.item_vacancy_description)

        fun bindVacancy(vacancy: Vacancy) {
            this.vacancy = vacancy
            image.loadImage(
                vacancy.imagePreview,
                true,
                imageFittingType = ImageView.ScaleType.CENTER_CROP
            )
            name.text = vacancy.name
            salary.text = String.format(
                ResourceProvider.getString(R.string.vacancy_salary_from),
                PriceFormatter.formatPrice(vacancy.salary?.toDoubleOrNull() ?: 0.0)
            )
            description.text = vacancy.description
        }

        init {
            // The holder is an inner class, so the listener reads the adapter's current
            // onVacancyClick on every tap.
            itemView.setOnClickListener {
                val vacancy = vacancy ?: return@setOnClickListener
                onVacancyClick?.invoke(vacancy)
            }
        }
    }
}
