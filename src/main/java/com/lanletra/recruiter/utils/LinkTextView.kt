/*
 * A compound link view that reads which screen it sits on from an XML attribute, inflates its own
 * layout and, when the second text is tapped, asks through a dialog whether to get contact
 * details. The stored user role decides the next step. BASIC users go through a payment dialog
 * aimed at the phone stats destination, and ADMIN users go straight to phone stats. In both cases
 * the request carries from.
 */
package com.lanletra.recruiter.utils

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getString
import app.ui.text.ClientDetailsCallback
import app.ui.text.setThrottledClickListener
import app.user.prefs.AppPrefs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import databinding.LayoutLinkTextViewBinding

class LinkTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    var from: ClientDetailsCallback = ClientDetailsCallback.DASHBOARD

    init {
        val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LinkTextView, 0, 0)
        try {
            // The attribute is an index into the ClientDetailsCallback entries; when it is absent,
            // index 0 picks the first entry.
            from = ClientDetailsCallback.entries.toTypedArray()[ta.getInt(R.styleable.LinkTextView_from, DEFAULT_FROM_INDEX)]
        } finally {
            // Recycling in finally releases the TypedArray even if the lookup throws.
            ta.recycle()
        }

        orientation = VERTICAL
        @Suppress("UNUSED_VARIABLE") val binding = LayoutLinkTextViewBinding.inflate(LayoutInflater.from(context)).apply {
            tvTwo.setThrottledClickListener(1000L, lambda = {
                val builder = MaterialAlertDialogBuilder(context)
                builder.setTitle(getString(context, R.string.title_dialog_link_text))
                builder.setMessage(getString(context, R.string.desc_dialog_link_text))

                builder.setPositiveButton(getString(context, R.string.label_yes)) { dialog, _ ->
                    dialog.dismiss()
                }
                builder.setNegativeButton(getString(context, R.string.label_get_contact_details)) { dialog, _ ->
                    dialog.dismiss()
                    // Any role other than BASIC or ADMIN, including an empty one, only dismisses
                    // the dialog.
                    when (AppPrefs.preferences.getString(User.Role.USER_ROLE, "")) {
                        User.Role.BASIC -> {
                            (context as HomeActivity).navigator.startPaymentDialog(
                                R.id.dest_phone_stats,
                                ClientRequest(from = from)
                            )
                        }
                        User.Role.ADMIN -> {
                            (context as HomeActivity).navigator.navigateToPhoneStats(ClientRequest(from = from))
                        }
                    }
                }
                builder.create().show()
            })
            // The binding was inflated without a parent, so its root is attached here by hand.
            addView(root)
        }
    }

    /** The screen this link is on, as the analytics events name it. */
    val screenName: ClientDetailsCallback
        get() = from

    companion object {
        private const val DEFAULT_FROM_INDEX = 0
    }
}
