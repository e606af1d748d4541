package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

object ContextColorCompat {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
