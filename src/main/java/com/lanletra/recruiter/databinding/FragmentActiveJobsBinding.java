// View binding of res/layout/fragment_active_jobs.xml, written in the form the build generates.
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding whose root is itself the swipe-to-refresh container, so rootView and swipeRefresh always
 * refer to one and the same view.
 */
public final class FragmentActiveJobsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView recyclerView;

  /** The job share card drawn off the list, captured as the image a shared job carries. */
  @NonNull
  public final ComposeView composeDorraDex;

  /**
   * Private: instances come only from bind, after every required child has been found.
   */
  private FragmentActiveJobsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FrameLayout frameContainer, @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView, @NonNull ComposeView composeDorraDex) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.frameContainer = frameContainer;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.composeDorraDex = composeDorraDex;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params; with attachToParent true it must
   * be non-null, as the root is added to it by hand.
   */
  @NonNull
  public static FragmentActiveJobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveJobsBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so when a break leaves the labelled block it still names
    // the view that was missing.
    int id;
    missingId: {
      // The root is taken as the refresh layout without a lookup; a root of any other class throws
      // ClassCastException here, before any child is searched.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.frameContainer;
      // ViewBindings.findChildViewById searches below the root, and the result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException rather
      // than returning null.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.composeDorraDex;
      ComposeView composeDorraDex = ViewBindings.findChildViewById(rootView, id);
      if (composeDorraDex == null) {
        break missingId;
      }

      return new FragmentActiveJobsBinding((SwipeRefreshLayout) rootView, swipeRefresh, frameContainer, composeView, recyclerView, composeDorraDex);
    }
    // Example: if the layout has frameContainer and composeView but no recyclerView, id is
    // R.id.recyclerView at the break and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
