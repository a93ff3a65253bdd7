package app.brinodor

import android.os.Bundle
import com.lanletra.recruiter.ui.home.ScreeningQuestionsFragment

// Kind 0 supplies the fragment's arguments; any other kind supplies the fragment itself.
class ArgumentsProvider(private val fragment: ScreeningQuestionsFragment, private val kind: Int) :
  Function0<Any> {
  override fun invoke(): Any {
      if (kind != 0) {
          return fragment
      }
          // Kind 0 fails fast with IllegalStateException when the fragment has no arguments
          // bundle, instead of returning null.
          val requireArguments: Bundle? = fragment.arguments

          return requireArguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
  }
}
