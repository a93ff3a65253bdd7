/*
 * Shows a list of certificates as plain text rows in a RecyclerView. Assigning a new list redraws
 * every row, and each bound row passes a tap on to onItemClick together with its certificate.
 */
package com.lanletra.recruiter.ui.verification

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.data.entities.verification.Certificate

/**
 * Rows of document types on the document verification screen; a tap hands the row's certificate
 * to onItemClick.
 */
class CertificateAdapter : RecyclerView.Adapter<CertificateAdapter.ViewHolder>() {

    /**
     * Read when the tap happens, not when the row is bound, so it can be set or replaced after
     * rows are on screen; while it is null, taps do nothing.
     */
    var onItemClick: ((Certificate) -> Unit)? = null

    var items: List<Certificate> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val certificate = items[position]
        // The label is shown when present; a certificate whose label is null shows its type
        // instead.
        holder.textView.text = certificate.label ?: certificate.type
        // The listener is set again on every bind, so a recycled view reports the certificate now
        // at its position rather than the one it showed before.
        holder.textView.setOnClickListener { onItemClick?.invoke(certificate) }
    }

    override fun getItemCount(): Int = items.size
}
