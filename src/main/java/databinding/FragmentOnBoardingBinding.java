// View binding of layout fragment_on_boarding (written by hand in the form the build tools
// generate), in the package its caller (OnBoardingFragment) imports it from.
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import java.lang.Override;

/**
 * Holds the onboarding layout's ConstraintLayout root and ten child views: a ViewPager2 with its
 * WormDotsIndicator, a logo image, text labels, a button row, a container frame and a divider
 * view. There is no inflate or bind method; the caller looks up the views and passes them to the
 * public constructor, and the binding keeps them in final fields.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView downloadJobSeeker;

  @NonNull
  public final TextView hireCandidate;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final WormDotsIndicator indicator;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView tvNaukriLabel;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentOnBoardingBinding(ConstraintLayout rootView,
      LinearLayout buttonLayout, FrameLayout container,
      TextView downloadJobSeeker, TextView hireCandidate,
      ImageView imageLogo, WormDotsIndicator indicator,
      TextView label3, TextView tvNaukriLabel, View viewLine,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.container = container;
    this.downloadJobSeeker = downloadJobSeeker;
    this.hireCandidate = hireCandidate;
    this.imageLogo = imageLogo;
    this.indicator = indicator;
    this.label3 = label3;
    this.tvNaukriLabel = tvNaukriLabel;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to the constructor.
    return rootView;
  }
}
