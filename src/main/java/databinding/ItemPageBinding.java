// View binding of layout item_page (written by hand in the form the build tools generate), in
// the package its caller (OnBoardingFragment's page adapter) imports it from.
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import java.lang.Override;

public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeader;

  public ItemPageBinding(ConstraintLayout rootView, ImageView image,
      TextView tvDesc, TextView tvHeader) {
    this.rootView = rootView;
    this.image = image;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
