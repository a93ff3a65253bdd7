/*
 * Lets one class stand in for seventeen different single-callback composables. The constructor
 * stores a kind number and a no-argument callback, and invoke, called by Compose with a composer,
 * forwards that callback to the composable the kind selects. Every branch passes the same three
 * arguments: the callback, the composer cast from Object, and updateChangedFlags(1). Adding a case
 * therefore needs only a new kind value and a target call. The changed argument of invoke is never
 * read.
 */
package profile.ui;

import app.common.UiUtils;
import app.common2.EditTextUtils;
import app.common2.WidgetHelper;
import app.common2.ZeroContactsContent;
import app.dashboard3.JobPostScreens;
import app.di2.MiscUtils;
import app.hiring.ui.ScreenComponents;
import app.tracking.AppUpdateManagerHolder;
import app.ui.util.UiHelpers;
import app.util5.AppUtils;
import lornetia.ui.BoostComposables;
import drawer.DrawerItemsContent;
import buttons.IconButton;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    /**
     * Passed unchanged to whichever composable the kind selects; invoke itself never calls it.
     */
    public final Function0 callback;
    // Selects which composable this lambda renders.
    public final int kind;

    @Override
    public Object invoke(Object composer, Object changed) {
        // Kinds 0 to 15 each map to one composable; negative values and anything above 15 fall
        // through to the default branch.
        switch (kind) {
            case 0: {
                com.bumptech.glide.d_2.t(callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                UiUtils.ContactSalesCard( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                android.support.v4.media.session.b_2.i( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                AppUpdateManagerHolder.UpdatePrompt( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                MiscUtils.renderRateUsCard( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                AppUtils.ReferNowCard( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                DrawerItemsContent.DrawerItem( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                IconButton.IconButtonContent( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                com.bumptech.glide.d_2.s( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                UiHelpers.startRecruitmentCard( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                WidgetHelper.AddQuestionsSection( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                EditTextUtils.ClearAction( callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                ScreenComponents.BackButton(callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                BoostComposables.UpgradeBanner(callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                JobPostScreens.UrgentHiringDialog(callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                ZeroContactsContent.showZeroContacts(callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Kind 16, -1 or any other unlisted value renders ZeroCandidatesPrompt here rather
            // than throwing.
            default: {
                BoostComposables.ZeroCandidatesPrompt(callback, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The changed argument is accepted but not stored. The parameter order puts kind before
     * callback, unlike the field order.
     */
    public DispatchLambda(int changed, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
