package base

import android.app.Activity

/** The app's base activity. */
abstract class BaseActivity : Activity()
