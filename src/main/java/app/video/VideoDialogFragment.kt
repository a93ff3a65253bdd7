/*
 * Shows a full-screen video player inside a dialog. onCreate reads the video URL, thumbnail URL
 * and autoplay flag from the arguments into fields, and onCreateView then passes them to a Compose
 * FullscreenVideoPlayer, whose close callback dismisses the dialog. onStart stretches the dialog
 * window to fill the screen on a black background.
 */
package app.video

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.theme.AppTheme
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoDialogFragment : DialogFragment() {

    private var videoUrl = ""
    private var thumbnailUrl = ""
    private var autoplay = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)

        // If arguments or a key are absent, the field keeps its default.
        arguments?.getString("arg_video_url")?.let { videoUrl = it }
        arguments?.getString("arg_thumbnail_url")?.let { thumbnailUrl = it }
        // getBoolean yields false for a missing key, so the flag is skipped only when no arguments
        // are set.
        arguments?.getBoolean("arg_autoplay")?.let { autoplay = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    FullscreenVideoPlayer(
                        videoUrl = videoUrl,
                        thumbnailUrl = thumbnailUrl,
                        autoplay = autoplay,
                        onClose = { dismiss() }
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    /**
     * The dialog window exists by onStart, and assigning attributes back applies the new size and
     * gravity.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the back press dismiss the dialog.
        isCancelable = true
    }
}
