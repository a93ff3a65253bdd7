// View binding of res/layout/account_options.xml, written in the form the build generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanletra.recruiter.R;
import com.lanletra.recruiter.utils.JhRecyclerView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds direct references to the views of the account_options layout, so callers need not look
 * them up again. Instances come from inflate, from bind, or from this public constructor.
 */
public final class AccountOptionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ComposeView jobStatusText;

  @NonNull
  public final JhRecyclerView jobList;

  /**
   * The parameter order differs from the field order: the root comes first and refresh comes last.
   * bind passes the same root view for both, so refresh and getRoot() return one object.
   */
  public AccountOptionsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ComposeView jobStatusText,
      @NonNull JhRecyclerView jobList, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.jobStatusText = jobStatusText;
    this.jobList = jobList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters while the inflated view
    // itself is returned; attaching is then done by addView. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.account_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      // The refresh layout is the root itself, not a child; a root of any other type throws
      // ClassCastException here, before any child lookup.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.jobStatusText;
      ComposeView jobStatusText = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText == null) {
        break missingId;
      }

      id = R.id.jobList;
      JhRecyclerView jobList = ViewBindings.findChildViewById(rootView, id);
      if (jobList == null) {
        break missingId;
      }

      return new AccountOptionsBinding((SwipeRefreshLayout) rootView, jobStatusText, jobList, refresh);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // layout lacking jobList reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
