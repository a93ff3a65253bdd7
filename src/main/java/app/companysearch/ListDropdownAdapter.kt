/*
 * Supplies dropdown suggestions from a fixed list, drawing the chosen value in white and building
 * each dropdown row from its own layout.
 */
package app.companysearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanletra.recruiter.R

class ListDropdownAdapter(
    context: Context,
    private val items: List<Any?>
) : ArrayAdapter<Any?>(context, R.layout.item_autocomplete_text, R.id.text_autocomplete, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val text = view.findViewById<TextView>(
            R.id.text_autocomplete
        )
        // The inherited view already holds the item text; only its color is changed here.
        val color = ContextCompat.getColor(context, R.color.colorWhite)
        text!!.setTextColor(color)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so each call inflates a new row; the !! below throws if that
        // layout lacks text_autocomplete.
        val dropdownView = LayoutInflater.from(context).inflate(R.layout.item_autocomplete_dropdown, parent, false)
        dropdownView.findViewById<TextView>(R.id.text_autocomplete)!!.setText(items[position].toString())
        return dropdownView
    }

}
