package unnamed

import android.content.Context

/** Reads the values that the app's remote settings store in the "MyPreferences" file. */
object PreferenceHelper {
    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String =
        context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getString(key, defaultValue) ?: defaultValue
}
