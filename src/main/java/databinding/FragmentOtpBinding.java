// View binding of layout fragment_otp (written by hand in the form the build tools generate), in
// the package its caller (OtpFragment, old login) imports it from.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.lanletra.recruiter.R;
import com.lanletra.recruiter.utils.PinView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the OTP layout: a LinearLayout root holding a next chip, a PinView, a progress bar, a
 * toolbar and three TextViews. inflate builds the tree from R.layout.fragment_otp, attaches it to
 * the parent only when asked, then calls bind. bind resolves the seven children by id in a fixed
 * order and returns a binding holding all of them. If any lookup misses, it throws a
 * NullPointerException that names the first missing id, so no partial binding ever escapes.
 */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip nextChip;

  @NonNull
  public final PinView otpView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEditNo;

  @NonNull
  public final TextView tvReSendOTP;

  @NonNull
  public final TextView tvSmsSent;

  /**
   * Private; bind is the only caller, and it reaches this only when all seven views were found.
   */
  private FragmentOtpBinding(@NonNull LinearLayout rootView, @NonNull Chip nextChip,
      @NonNull PinView otpView, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvEditNo, @NonNull TextView tvReSendOTP, @NonNull TextView tvSmsSent) {
    this.rootView = rootView;
    this.nextChip = nextChip;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvEditNo = tvEditNo;
    this.tvReSendOTP = tvReSendOTP;
    this.tvSmsSent = tvSmsSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent for layout params nor attaching, so the root keeps no parent-derived
    // sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself and makes it return the layout
    // root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable carries the failing lookup out of the labeled block: each step sets it
    // before searching, and a break skips the return and falls through to the error path.
    missingId: {
      id = R.id.nextChip;
      Chip nextChip = ViewBindings.findChildViewById(rootView, id);
      if (nextChip == null) {
        break missingId;
      }

      id = R.id.otpView;
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // If otpView is present but progressBar is absent, id is R.id.progressBar at the break, and
      // the later lookups never run.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEditNo;
      TextView tvEditNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditNo == null) {
        break missingId;
      }

      id = R.id.tvReSendOTP;
      TextView tvReSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvReSendOTP == null) {
        break missingId;
      }

      id = R.id.tvSmsSent;
      TextView tvSmsSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentOtpBinding((LinearLayout) rootView, nextChip, otpView, progressBar,
          toolbar, tvEditNo, tvReSendOTP, tvSmsSent);
    }
    // getResourceName yields the package:type/entry name of the missing view, for example one
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
