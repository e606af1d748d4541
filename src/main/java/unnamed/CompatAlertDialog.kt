@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import android.content.Context
import androidx.appcompat.app.AlertController
import androidx.appcompat.app.AlertDialog

object CompatAlertDialog {
    /** AppCompat's builder, with its AlertParams open to the caller: what is set there is what the dialog shows. */
    class Builder : AlertDialog.Builder {
        constructor(context: Context) : super(context)
        constructor(context: Context, themeResId: Int) : super(context, themeResId)

        /**
         * Reads AppCompat's private field "P" by reflection on every access; if AppCompat renames
         * that field, this throws NoSuchFieldException.
         */
        val params: AlertController.AlertParams
            get() = AlertDialog.Builder::class.java.getDeclaredField("P")
                .apply { isAccessible = true }.get(this) as AlertController.AlertParams
    }
}
