/*
 * Groups many small no-argument callbacks into one Function0 class, with the int kind fixed at
 * construction choosing the behaviour. Most kinds return Unit, and several return fixed strings.
 * Kind 8 checks stored preferences and whether two dialog fragments are showing, then returns a
 * Boolean that says whether a prompt may appear.
 */
package app.dispatch2;

import androidx.fragment.app.J_2;

import app.dashboard3.NpsDialogFragment;
import app.user.prefs.AppPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.credit.EducationDialogFragment;

public final class CloseIconListener implements Function0 {
    /**
     * Chooses the branch in invoke(). Any value without its own case falls to the default and
     * returns Unit, like the listed no-op kinds.
     */
    public final int kind;

    public CloseIconListener(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 27:
            case 28:
                return Unit.INSTANCE;
            case 2:
                return " getDataPointJson()";
            case 3:
                return "Core_EventUtils getDataPointJson()";
            case 8:
                // If any of these three flags is set, the check ends with false before either
                // dialog is examined.
                if (AppPrefs.getPreferences().getBoolean("post_registration_bs", false) || AppPrefs.getPreferences().getBoolean("job_posting_bs", false) || AppPrefs.isCreditBetaUser()) {
                    return false;
                }
                // z stays true only while the education dialog instance exists and is added or
                // visible. A null instance counts as neither, so z becomes false.
                boolean z = true;
                J_2 obj = EducationDialogFragment.instance;
                if (obj != null ? !obj.isAdded() : true) {
                    J_2 obj2 = EducationDialogFragment.instance;
                    if (obj2 != null ? !obj2.isVisible() : true) {
                        z = false;
                    }
                }
                // An education dialog that is on screen blocks the prompt.
                if (z) {
                    return false;
                }
                boolean z2 = true;
                J_2 obj3 = NpsDialogFragment.instance;
                if (obj3 != null ? !obj3.isAdded() : true) {
                    J_2 obj4 = NpsDialogFragment.instance;
                    if (obj4 != null ? !obj4.isVisible() : true) {
                        z2 = false;
                    }
                }
                // With neither dialog showing, the result is true only when the user is neither
                // blacklisted nor onboarded. For example, is_blacklisted=false and
                // isOnBoarded=false give true, while isOnBoarded=true gives false.
                return z2 ? false : Boolean.valueOf(!AppPrefs.getPreferences().getBoolean("is_blacklisted", false) && !AppPrefs.getPreferences().getBoolean("isOnBoarded", false));
            case 10:
                return "CampaignMeta toString() ";
            case 11:
                return "CampaignMetatoJson()";
            case 12:
                return "DeliveryControl toJson()";
            case 13:
                return "DisplayControltoJson()";
            case 14:
                return " toJson()";
            case 15:
                return "Rules toJson() ";
            case 25:
                return "InApp_7.0.0_ResponseParser actionFromJson() ";
            case 26:
                return "InApp_7.0.0_ResponseParser htmlMetaFromJson() ";
            default:
                return Unit.INSTANCE;
        }
    }
}
