/*
 * Zero-argument callback that either unlocks an applicant through the fragment or logs a
 * reserved-credit hover event and sets a Compose state to true. The constructor only stores its
 * arguments, and the branch taken by invoke decides how owner, argument and target are cast. Index
 * 0 and index 1 take the same unlock path.
 */
package app.solrobex;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;
import app.util.MapUtils;

import com.lanletra.recruiter.data.entities.responsemanager.Applicant;
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Field types depend on index. For 0 and 1, owner is a SolroBexFragment, argument a String
 * and target an Applicant. Otherwise owner is a Context, argument a Long job id and target a
 * MutableState.
 */
public final class CandidateActionRunnable implements Function0 {
  public final int index;

  public final Object owner;

  public final int position;

  public final Object argument;

  public final Object target;

  public CandidateActionRunnable(int position, int index, Object owner, Object argument, Object target) {
    this.index = index;
    this.owner = owner;
    this.position = position;
    this.argument = argument;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // Indexes 0 and 1 run identical code; any other value, including a negative one, falls through
    // to the analytics branch below.
    switch (index) {
      case 0:
        SolroBexFragment.unlockApplicant((SolroBexFragment) owner, position, (String) argument, (Applicant) target);
        return Unit.INSTANCE;
      case 1:
        SolroBexFragment.unlockApplicant((SolroBexFragment) owner, position, (String) argument, (Applicant) target);
        return Unit.INSTANCE;
    }
    AnalyticsEvent event3 = AnalyticsEvent.DASHBOARD_CREDIT_RESERVED_HOVER;
    // The position doubles as the credit value and is sent as decimal text, so 3 becomes "3".
    String credit2 = String.valueOf(position);
    Pair pair = new Pair<>("credit", credit2);
    // A null job id yields the text "null" rather than throwing, because this call resolves to
    // String.valueOf(Object).
    String jobId = String.valueOf((Long) argument);
    HashMap map = MapUtils.mapOf(pair, new Pair<>("job_id", jobId));
    CommonUtils.trackEvent((Context) owner, event3, map, 4);
    ((MutableState) target).setValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
