// View binding of res/layout/fragment_company_suggestion.xml (CompanySuggestionFragment finds the
// views itself and hands them to this constructor), written in the form the build generates.
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.lanletra.recruiter.utils.JhRecyclerView;
import java.lang.Override;

/**
 * Holds the already-found views of the company suggestion screen as public final fields, so
 * callers use them directly with no further lookups.
 */
public final class LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etJobTitle;

  @NonNull
  public final TextView next;

  @NonNull
  public final JhRecyclerView rvCompanyList;

  @NonNull
  public final View divider;

  public LayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull EditText etJobTitle, @NonNull TextView next, @NonNull JhRecyclerView rvCompanyList,
      @NonNull View divider) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etJobTitle = etJobTitle;
    this.next = next;
    this.rvCompanyList = rvCompanyList;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance that was passed to the constructor.
    return rootView;
  }
}
