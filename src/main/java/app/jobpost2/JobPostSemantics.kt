/*
 * Dispatches on type to one of three actions on the value it receives. Type 0 sets heading
 * semantics with the text as the value, type 1 loads the text as a URL into a WebView, and any
 * other type sets form-field semantics for two known labels. Each branch casts the argument, so
 * the type code and the argument's class must match, or a ClassCastException is thrown.
 */
package app.jobpost2

import Y0.SemanticsPropertySetters
import Y0.u_2
import android.webkit.WebView
import f0.Z
import kotlin.jvm.functions.Function1
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class JobPostSemantics(@JvmField val text: String, @JvmField val type: Int) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val semanticsProperty = it as SemanticsPropertyReceiver
                Z.w(semanticsProperty, "\$this\$semantics", semanticsProperty, "job_post_heading", semanticsProperty)
                SemanticsPropertySetters.d(semanticsProperty, text)
            }
            1 -> {
                val webView = it as WebView
                webView.loadUrl(text)
            }
            else -> {
                val receiver: SemanticsPropertyReceiver = it as SemanticsPropertyReceiver
                // Labels other than these two leave the receiver unchanged. Each known label sets
                // its field identifier, calls u_2.a and sets its prompt text.
                when (text) {
                    "Job Title" -> {
                        SemanticsPropertySetters.g(receiver, "etJobTitle")
                        u_2.a(receiver)
                        SemanticsPropertySetters.d(receiver, "Enter Job Title")
                    }
                    "Job Category" -> {
                        SemanticsPropertySetters.g(receiver, "etJobCategory")
                        u_2.a(receiver)
                        SemanticsPropertySetters.d(receiver, "Enter Job Category")
                    }
                }
            }
        }
    }
}
