package web

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Opens a web page (the candidate database product...) in a bottom sheet over the screen. */
object WebSheetLauncher {

    /** Shows [uri] in a sheet; [onClosed] runs when the sheet goes away. */
    fun open(fragmentManager: FragmentManager, uri: Uri, onClosed: () -> Unit) {
        val sheet = WebSheet()
        sheet.arguments = Bundle().apply { putString(WebSheet.ARG_URL, uri.toString()) }
        sheet.onClosed = onClosed
        sheet.show(fragmentManager, "WebSheet")
    }

    /** The sheet: one WebView on the given URL. */
    class WebSheet : BottomSheetDialogFragment() {
        var onClosed: (() -> Unit)? = null

        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val webView = WebView(requireContext())
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = WebViewClient()
            arguments?.getString(ARG_URL)?.let { webView.loadUrl(it) }
            return webView
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            onClosed?.invoke()
        }

        companion object {
            const val ARG_URL = "url"
        }
    }
}
