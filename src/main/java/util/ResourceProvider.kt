package util

import android.content.Context

/** The app's resources, from the context given at start. */
object ResourceProvider {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getString(id: Int): String = context.getString(id)
}
