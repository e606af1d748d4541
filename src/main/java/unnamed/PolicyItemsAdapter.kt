/*
 * Lists the consent dialog's policy texts in a RecyclerView. Each row is a plain TextView built in
 * code, in the colour given at construction, and shows the string at its position in items.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The consent dialog's policies, one text a row, in list order. */
class PolicyItemsAdapter(private val itemTextColor: Int) : RecyclerView.Adapter<PolicyItemsAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    val items: MutableList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.setTextColor(itemTextColor)
        /**
         * The padding values are pixels, not dp.
         */
        text.setPadding(0, 8, 0, 8)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount() = items.size
}
