/*
 * Publishes whether the app bar is fully collapsed to the fragment's filter view model, writing
 * the collapsed state on every offset change.
 */
package app.solrobex;

import com.google.android.material.appbar.AppBarLayout;
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  public final SolroBexFragment fragment;

  public AppBarOffsetListener(SolroBexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    MutableStateFlow state2 = fragment.getFilterVM().getCollapsedState();
    // Collapsed only when the offset's size equals the full scroll range: with a range of 200, an
    // offset of -200 gives true and -150 gives false.
    boolean boolean2 = Math.abs(i) == appBarLayout.getTotalScrollRange();
    state2.getClass();
    state2.setValue(Boolean.valueOf(boolean2));
  }
}
