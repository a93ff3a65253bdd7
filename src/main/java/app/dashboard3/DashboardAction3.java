/*
 * Runs one of two premium-banner actions for the dashboard, chosen by kind, using the banner
 * result held in bannerState. Kind 0 shows a bottom sheet and saves a premium intent for the
 * banner's type, observing the response with ClickNoOp. Every other kind logs a premium call event
 * and opens a tel: URI for the banner's phone number. Both branches cast bannerState to Success,
 * so it must hold a success result before invoke.
 */
package app.dashboard3;

import android.content.Intent;
import android.net.Uri;

import app.user.prefs.AnalyticsEvent;
import Bb.ApiResult;
import Bb.ApiResult.Success;
import app.credits.sheets.HiltBottomSheetFragment;
import app.ui.credits.CommonUtils;
import app.common.UiUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanletra.recruiter.base.entities.verification.BannerData;
import com.lanletra.recruiter.data.viewModels.PremiumBannerVM;
import com.lanletra.recruiter.ui.DashboardActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class DashboardAction3 implements Function0 {
    public final int kind;
    public final DashboardActivity activity;
    public final ApiResult bannerState;

    public DashboardAction3(DashboardActivity activity, ApiResult bannerState, int i) {
        this.kind = i;
        this.activity = activity;
        this.bannerState = bannerState;
    }

    @Override
    public final Object invoke() {
        ApiResult apiResult = this.bannerState;
        DashboardActivity dashboardActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = DashboardActivity.seenJobIds;
                FragmentManager supportFragmentManager = dashboardActivity.getSupportFragmentManager();
                DialogFragment newInstance = new HiltBottomSheetFragment();
                // With no fragment manager the sheet is not shown, yet the intent is still saved
                // below.
                if (supportFragmentManager != null) {
                    newInstance.show(supportFragmentManager, "ProgressDialogFragment");
                }
                // A WeakReference lets the observer reach the sheet without keeping it strongly
                // reachable after it is gone.
                WeakReference reference = new WeakReference<>(newInstance);

                PremiumBannerVM bannerVM = (PremiumBannerVM) dashboardActivity.premiumBannerViewModel.getValue();
                // Falls back to cohort_1 when the banner data or its bannerType is null.
                String str = "cohort_1";
                BannerData bannerData = (BannerData) ((Success) apiResult).value;
                if (bannerData != null) {
                    String str2 = bannerData.bannerType;
                    if (str2 != null) {
                        str = str2;
                    }
                }
                UiUtils.observeLiveData(dashboardActivity, bannerVM.savePremiumIntentResponse(str, "JobPostingForm"), new ClickNoOp(reference, dashboardActivity, 8));
                return Unit.INSTANCE;
            default:
                int i2 = DashboardActivity.seenJobIds;
                Map params = MapsKt.mapOf(new Pair<>("touchpoint", "JobPostingForm"));
                int by = 4;
                CommonUtils.trackActivityEvent(dashboardActivity, AnalyticsEvent.PREMIUM_INTENT_CALL, params, by);
                String str3 = null;
                StringBuilder sb = new StringBuilder();

                sb.append("tel:");
                BannerData bannerData2 = (BannerData) ((Success) apiResult).value;
                if (bannerData2 != null) {
                    str3 = bannerData2.phoneNumber;
                }
                // A null phone number or null banner data leaves the URI as just tel:.
                sb.append(str3 != null ? str3 : "");
                // Throws ActivityNotFoundException if no installed app handles the VIEW intent for
                // this URI.
                dashboardActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                return Unit.INSTANCE;
        }
    }
}
