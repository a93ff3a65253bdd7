/*
 * Dialog that offers an app update. onCreate reads the AppUpdate from the arguments, onCreateView
 * inflates and binds the views, and onViewCreated fills the text, sets cancelability from the
 * forced flag and wires two AppUpdateClickListener instances. Those listeners read appUpdate and
 * updateListener when clicked. updateListener is never assigned here, so it stays null unless set
 * from outside, and a submit click then only logs and dismisses.
 */
package app.brinodor

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lanletra.recruiter.R
import com.lanletra.recruiter.databinding.DialogAppUpdateBinding as DialogBinding
import app.ui.text.UpdateListener
import app.ui.text.setInvisible
import app.ui.text.setThrottledClickListener
import app.ui.text.show
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.base.entitiesv2.AppUpdate

class AppUpdateDialog : BaseSheetDialog() {
  lateinit var binding: DialogBinding

  public var updateListener: UpdateListener? = null

  public var appUpdate: AppUpdate? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val bundle: Bundle? = arguments
    // On API 33 and later BundleReader does the read. Below that the "Data" entry is cast, so a
    // missing key gives null and an entry of another type throws ClassCastException.
    appUpdate = if (bundle != null) (if (Build.VERSION.SDK_INT >= 33)
      BundleReader.getSerializableData(bundle)
    else
      bundle.getSerializable("Data") as AppUpdate?) else null
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    viewGroup: ViewGroup?,
    bundle: Bundle?
  ): View {
    val view: View = inflater.inflate(2131558436, viewGroup, false)
    // missingId always holds the id of the view about to be looked up, so whichever lookup returns
    // null is the view named in the exception below.
    var missingId = R.id.chipSubmit
    val chipSubmit = ViewBindings.findChildViewById<Chip>(view, R.id.chipSubmit)
    if (chipSubmit != null) {
      missingId = 2131362483
      if (ViewBindings.findChildViewById<ImageView>(view, 2131362483) != null) {
        missingId = R.id.image_close
        val imageClose = ViewBindings.findChildViewById<ImageView>(view, R.id.image_close)
        if (imageClose != null) {
          missingId = 2131362944
          val subTitleView = ViewBindings.findChildViewById<TextView>(view, 2131362944)
          if (subTitleView != null) {
            missingId = 2131363025
            val messageView = ViewBindings.findChildViewById<TextView>(view, 2131363025)
            if (messageView != null) {
              // The root is cast to ConstraintLayout; any other root type throws
              // ClassCastException.
              val layout = view as ConstraintLayout
              binding = DialogBinding(layout, chipSubmit, imageClose, subTitleView, messageView)
              return layout
            }
          }
        }
      }
    }
    val resourceName: String = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    val appUpdate = this.appUpdate
    // Both texts are set only when the subtitle has content; with a blank subtitle the message is
    // left as inflated, even if the update has one.
    if (!(appUpdate?.subTitle).isNullOrBlank()) {
        binding.message.setText(this.appUpdate?.message)
        binding.subTitle.setText(this.appUpdate?.subTitle)
    }
    val appUpdate2 = this.appUpdate
    if (appUpdate2 != null && appUpdate2.isForced) {
      // A forced update turns off cancel by back press or outside touch and makes the close icon
      // invisible, so the submit chip is the only way out.
      isCancelable = false
      binding.imageClose.setInvisible()
    } else {
      isCancelable = true
      binding.imageClose.show()
    }
    dismissible = isCancelable
    // Both listeners are throttled to 1000 ms; kind 0 dismisses and kind 1 submits the update.
    binding.imageClose.setThrottledClickListener(1000L, AppUpdateClickListener(this, 0))

    binding.chipSubmit.setThrottledClickListener(1000L, AppUpdateClickListener(this, 1))
  }
}
