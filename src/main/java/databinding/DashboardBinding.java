// View binding of res/layout/dashboard.xml, written in the form the build generates; DashboardFragment
// looks the views up itself and calls the constructor, so it is public here. That older
// constructor finds downloadView (the off-screen share card) by its id.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the dashboard layout: a CoordinatorLayout root holding an app bar, several ComposeView
 * layers, tabs and a ViewPager2, plus downloadView.
 */
public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView toolbarCompose;

  @NonNull
  public final ComposeView trialBanner;

  @NonNull
  public final ComposeView popupOverlay;

  @NonNull
  public final ComposeView dialogOverlay;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ComposeView downloadView;

  /**
   * The lookup runs inside the this() call, before any field is set. It searches only below the
   * rootView passed in, so downloadView must be a descendant of that root.
   */
  public DashboardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ComposeView toolbarCompose, @NonNull ComposeView trialBanner,
      @NonNull ComposeView popupOverlay, @NonNull ComposeView dialogOverlay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ComposeView composeView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this(rootView, appBarLayout, toolbarCompose, trialBanner, popupOverlay, dialogOverlay,
        coordinatorLayout, composeView, tabLayout, viewPager,
        ViewBindings.<ComposeView>findChildViewById(rootView, R.id.downloadView));
  }

  /**
   * Stores each argument as given, with no checks. bind builds its result through this full form.
   */
  public DashboardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ComposeView toolbarCompose, @NonNull ComposeView trialBanner,
      @NonNull ComposeView popupOverlay, @NonNull ComposeView dialogOverlay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ComposeView composeView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull ComposeView downloadView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbarCompose = toolbarCompose;
    this.trialBanner = trialBanner;
    this.popupOverlay = popupOverlay;
    this.dialogOverlay = dialogOverlay;
    // When built by bind, coordinatorLayout and rootView are the same object, since bind passes
    // the cast root for both.
    this.coordinatorLayout = coordinatorLayout;
    this.composeView = composeView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.downloadView = downloadView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the layout's own root is returned and handed to bind.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in layout order and stop at the first missing id. The id variable then still
    // holds that id, so the exception names the view that broke the bind.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The collapsing toolbar is required like the other ids. Without it, bind throws naming
      // collapsingToolbar, even though the binding keeps no field for it.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCompose;
      ComposeView toolbarCompose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCompose == null) {
        break missingId;
      }

      id = R.id.trialBanner;
      ComposeView trialBanner = ViewBindings.findChildViewById(rootView, id);
      if (trialBanner == null) {
        break missingId;
      }

      id = R.id.popupOverlay;
      ComposeView popupOverlay = ViewBindings.findChildViewById(rootView, id);
      if (popupOverlay == null) {
        break missingId;
      }

      id = R.id.dialogOverlay;
      ComposeView dialogOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dialogOverlay == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it is cast rather than looked up. A root of another
      // type throws ClassCastException here, after the earlier lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // downloadView is checked like the other views, so bind fails with its name when the layout
      // lacks it.
      id = R.id.downloadView;
      ComposeView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      // The root is cast again for rootView and becomes the same object as coordinatorLayout. All
      // eleven values are passed in the full constructor's order.
      return new DashboardBinding((CoordinatorLayout) rootView, appBarLayout, toolbarCompose,
          trialBanner, popupOverlay, dialogOverlay, coordinatorLayout, composeView, tabLayout,
          viewPager, downloadView);
    }
    // Turns the failing id into its resource name for the message. For example, a layout without
    // tabLayout yields a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
