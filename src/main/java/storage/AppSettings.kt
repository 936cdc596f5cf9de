/*
 * Typed properties over one private SharedPreferences file. init must run before any property is
 * used, or the lateinit field throws.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/** The app's own settings, kept in SharedPreferences so that they survive a restart. */
object AppSettings {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }

    var isDev: Boolean
        get() = preferences.getBoolean("is_dev", false)
        set(value) = preferences.edit().putBoolean("is_dev", value).apply()

    /**
     * Null until a uuid has been stored; baseUrl below behaves the same.
     */
    var uuid: String?
        get() = preferences.getString("uuid", null)
        set(value) = preferences.edit().putString("uuid", value).apply()

    var baseUrl: String?
        get() = preferences.getString("base_url", null)
        set(value) = preferences.edit().putString("base_url", value).apply()
}
