/*
 * Info sheet. onCreate reads a header, message, info text, divider flag and image id from
 * arguments keyed by the companion constants. The view stacks an optional header, a MessageBox and
 * an optional dotted divider in a padded column.
 */
package app.credits.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.dialog.BaseDialogFragment
import app.ui.typography.TypographyTokens

/**
 * fragment class for displaying Information in Bottom Sheet
 * use final properties to provide additional data using companion object
 * provide data to the fragment using arguments
 */

class InfoBottomSheet : BaseDialogFragment() {
    private var header: String? = null
    private var message: String? = null
    private var info: String? = null
    private var showDivider: Boolean = false

    private var imageRes: Int? = null

    companion object InfoContractProp {
        @JvmStatic
        val ARG_MESSAGE = "arg_message"

        @JvmField
        val ARG_INFO    = "arg_info"

        @JvmField
        val ARG_IMAGE   = "arg_image"

        @JvmField
        val ARG_HEADER = "arg_header"

        @JvmField
        val ARG_SHOW_DIVIDER = "arg_show_divider"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        header = requireArguments().getString(ARG_HEADER)
        message = requireArguments().getString(ARG_MESSAGE)
        info    = requireArguments().getString(ARG_INFO)
        // An absent divider flag reads as false.
        showDivider = requireArguments().getBoolean(ARG_SHOW_DIVIDER)
        val arg = requireArguments().getInt(ARG_IMAGE)
        // getInt returns 0 for a missing key, so only positive ids count as an image; an absent id
        // or 0 leaves imageRes null.
        if (arg > 0) {
            imageRes = arg
        }
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // 20dp padding on every side; the header adds a further 20dp below itself.
                Column(modifier = Modifier.fillMaxWidth().padding(20.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center,

                ) {
                    header?.let {
                        Text(
                            it,
                            style = TypographyTokens.current().heading5,
                            modifier = Modifier.padding(bottom = 20.dp)
                        )
                    }

                    // ARG_MESSAGE is required, because message!! throws NullPointerException when
                    // it was not supplied. imageRes and info pass through as they are, null
                    // included.
                    MessageBox(
                        imageResId = imageRes?:null,
                        message = message!!,
                        info= info ?: null
                    )
                    // Drawn only when ARG_SHOW_DIVIDER was true, with 18dp padding around the
                    // line.
                    if(showDivider) {
                        Dividers().dottedLine(Modifier.padding(18.dp))
                    }
                }
            }
        }
    }
}
