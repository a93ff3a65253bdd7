package databinding

import android.widget.TextView

/** View binding of res/layout/fragment_email_verified.xml, filled in by EmailVerifiedFragment. */
class FragmentEmailVerifiedBinding {
    lateinit var textView: TextView
}
