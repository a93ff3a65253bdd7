// View binding of res/layout/fragment_candidate_management.xml (the response manager of a job),
// written in the form the build generates.
package app.solrobex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed access to the views of the response-manager layout. bind fills every field except
 * rootView and shareJobView from the child view with the matching id. getRoot returns the
 * CoordinatorLayout that the layout inflates to, so the caller can hand that one view to the
 * fragment or dialog that hosts the screen.
 */
public final class FragmentCandidateManagementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View appBarBackdrop;

  @NonNull
  public final ComposeView topComposeView;

  @NonNull
  public final ComposeView premiumIntentBanner;

  @NonNull
  public final ComposeView verifyInfoComposeView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ComposeView subTabsComposeView;

  @NonNull
  public final TextView tvCloseJob;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final ComposeView bottomComposeView;

  @NonNull
  public final ComposeView composeView;

  /** The view the job's share card is drawn in ([composeView]), as the share reads it. */
  @NonNull
  public final ComposeView shareJobView;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate.
   * bind finds every argument and checks it for null before calling here, so the NonNull marks on
   * the fields hold.
   */
  private FragmentCandidateManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull View appBarBackdrop,
      @NonNull ComposeView topComposeView,
      @NonNull ComposeView premiumIntentBanner,
      @NonNull ComposeView verifyInfoComposeView,
      @NonNull TabLayout tabLayout,
      @NonNull ComposeView subTabsComposeView,
      @NonNull TextView tvCloseJob,
      @NonNull ViewPager2 viewPager,
      @NonNull RecyclerView rvRecyclerView,
      @NonNull ComposeView bottomComposeView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarBackdrop = appBarBackdrop;
    this.topComposeView = topComposeView;
    this.premiumIntentBanner = premiumIntentBanner;
    this.verifyInfoComposeView = verifyInfoComposeView;
    this.tabLayout = tabLayout;
    this.subTabsComposeView = subTabsComposeView;
    this.tvCloseJob = tvCloseJob;
    this.viewPager = viewPager;
    this.rvRecyclerView = rvRecyclerView;
    this.bottomComposeView = bottomComposeView;
    this.composeView = composeView;
    // shareJobView and composeView hold the same ComposeView object. Setting content through
    // either field draws into the one view, so the share card and composeView's other content
    // cannot both be shown at once.
    this.shareJobView = composeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCandidateManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. That way bind
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException before any binding happens.
    View root = inflater.inflate(R.layout.fragment_candidate_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateManagementBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. After a break it therefore names the view
    // that was missing, which the error message below reports.
    int id;
    // Each lookup leaves this labelled block on the first null and skips construction. If several
    // views are missing, the order of lookups decides which one is reported; with appBarLayout and
    // composeView both absent, only appBarLayout is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.appBarBackdrop;
      View appBarBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackdrop == null) {
        break missingId;
      }
      id = R.id.topComposeView;
      ComposeView topComposeView = ViewBindings.findChildViewById(rootView, id);
      if (topComposeView == null) {
        break missingId;
      }
      id = R.id.premiumIntentBanner;
      ComposeView premiumIntentBanner = ViewBindings.findChildViewById(rootView, id);
      if (premiumIntentBanner == null) {
        break missingId;
      }
      id = R.id.verifyInfoComposeView;
      ComposeView verifyInfoComposeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyInfoComposeView == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.subTabsComposeView;
      ComposeView subTabsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (subTabsComposeView == null) {
        break missingId;
      }
      id = R.id.tvCloseJob;
      TextView tvCloseJob = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseJob == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }
      id = R.id.bottomComposeView;
      ComposeView bottomComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomComposeView == null) {
        break missingId;
      }
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a CoordinatorLayout. A layout with any other
      // root type throws ClassCastException here rather than the missing-view error.
      return new FragmentCandidateManagementBinding((CoordinatorLayout) rootView, appBarLayout, appBarBackdrop, topComposeView, premiumIntentBanner, verifyInfoComposeView, tabLayout, subTabsComposeView, tvCloseJob, viewPager, rvRecyclerView, bottomComposeView, composeView);
    }
    // This is reached only through a break. It turns the numeric id into its full resource name,
    // so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
