package app.ui2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.lanletra.recruiter.base.enums.Screen

/**
 * The quick web-view dialog QuickWebViewLauncher opens: a full-window WebView of the "url"
 * argument, with [FragmentWebViewClient] handling dial, terms and WhatsApp links. Cancelling it
 * tells [actions] onCancel; a page that asks to leave for an app screen tells onConfirm and
 * closes the dialog.
 */
class StyleValue : DialogFragment() {
    var actions: DialogActions? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = FragmentWebViewClient(webView, this)
            webView.loadUrl(arguments?.getString("url").orEmpty())
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        actions?.onCancel()
    }

    /** A page asked for an app screen: the host is told, and the dialog closes. */
    fun onNavigate(screen: Screen) {
        actions?.onConfirm()
        dismiss()
    }
}
