/*
 * Initialises the resource and settings holders when the process starts, before any screen reads
 * them.
 */
package app

import android.app.Application
import storage.AppSettings
import util.ResourceProvider

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ResourceProvider.init(this)
        AppSettings.init(this)
    }
}
