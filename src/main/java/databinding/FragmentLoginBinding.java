// View binding of layout fragment_login (written by hand in the form the build tools generate);
// LoginFragment (old login) builds it from the views it looks up.
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.Override;

/**
 * Holds the login layout's root LinearLayout and ten child views, among them a text input with its
 * TextInputLayout, a next chip, a back button and a constraint Group. It has no inflate or bind
 * method; every view comes in through the public constructor, and the binding only stores and
 * exposes them. getRoot returns the root that was passed in.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText etPhoneNo;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout layoutOr;

  @NonNull
  public final Chip nextChip;

  @NonNull
  public final TextInputLayout tILPhoneNo;

  @NonNull
  public final TextView tvActionLabel;

  @NonNull
  public final TextView tvTrueCaller;

  public FragmentLoginBinding(LinearLayout rootView, ImageView backButton,
      ConstraintLayout constraintLayout, TextInputEditText etPhoneNo, Group group,
      TextView label, FrameLayout layoutOr, Chip nextChip, TextInputLayout tILPhoneNo,
      TextView tvActionLabel, TextView tvTrueCaller) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.etPhoneNo = etPhoneNo;
    this.group = group;
    this.label = label;
    this.layoutOr = layoutOr;
    this.nextChip = nextChip;
    this.tILPhoneNo = tILPhoneNo;
    this.tvActionLabel = tvActionLabel;
    this.tvTrueCaller = tvTrueCaller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the constructor's first argument unchanged.
    return rootView;
  }
}
