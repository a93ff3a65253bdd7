package app.profile

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView

/**
 * Views of fragment_questions.xml (DeactivateQuestionFragment), filled in by the fragment.
 */
class LayoutBinding {
    lateinit var checkBox0: CheckBox
    lateinit var checkBox1: CheckBox
    lateinit var checkBox2: CheckBox
    lateinit var checkBox3: CheckBox
    lateinit var checkBox4: CheckBox
    lateinit var chipCancel: View
    lateinit var chipNext: View
    lateinit var reasonText: EditText
    lateinit var imageClose: ImageView

    /** The reason field, as the check listener names it. */
    val editText: EditText get() = reasonText
}
