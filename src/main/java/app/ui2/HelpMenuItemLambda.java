/*
 * Composes one help-menu entry chosen by kind: 0 is transaction history, 1 is FAQ, 2 is team, and
 * any other value is the help center. Each branch first checks whether Compose may skip. Otherwise
 * it caches a DismissAction for the current StyleValue in the composer's remembered slot and
 * passes it to AppUiHelpers.menuItem as the item's callback. The cached action is rebuilt only
 * when the StyleValue changes or the slot is empty.
 */
package app.ui2;

import com.lanletra.recruiter.base.enums.FAQ;
import com.lanletra.recruiter.base.enums.HelpCenter;
import com.lanletra.recruiter.base.enums.Team;
import com.lanletra.recruiter.base.enums.TransactionHistory;

import app.jobs.ui2.AppUiHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HelpMenuItemLambda implements Function2 {

    public final int kind;
    public final StyleValue dialog;

    public HelpMenuItemLambda(StyleValue styleValue, int i) {
        this.kind = i;
        this.dialog = styleValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind is fixed at construction, so an instance always renders the same entry; values
        // outside 0 to 2 reach the help-center branch and build a DismissAction with kind 3.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // Work is skipped only when the low two bits of the flags equal 2 and the composer
                // is skipping. For example, flags 2 with skipping true goes to skipToGroupEnd,
                // while flags 3, or skipping false, composes the item.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    TransactionHistory transactionHistory = TransactionHistory.INSTANCE;
                    // Each branch opens a replace group under its own fixed key, so the remembered
                    // slot read below belongs to that branch; the group must close before menuItem
                    // runs.
                    composer.startReplaceGroup(1113499170);
                    StyleValue styleValue = this.dialog;
                    // changed records the StyleValue in the slot table; when it differs from the
                    // last composition, a fresh DismissAction is built so the callback targets the
                    // current dialog.
                    boolean changed = composer.changed(styleValue);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new DismissAction(styleValue, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    // The nulls and the trailing 0 and 6 are passed unchanged in every branch;
                    // only the entry object and the remembered callback differ.
                    AppUiHelpers.menuItem(transactionHistory, null, null, (Function0) remembered, composer, 0, 6);
                    break;
                } else {
                    // Skipping keeps the previous output in place and still returns Unit below.
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2 || !composer2.getSkipping()) {
                    FAQ faq = FAQ.INSTANCE;
                    // Same flow as kind 0, with the FAQ entry and its own group key.
                    composer2.startReplaceGroup(1113510914);
                    StyleValue styleValue2 = this.dialog;
                    boolean changed2 = composer2.changed(styleValue2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered2 = new DismissAction(styleValue2, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endReplaceGroup();
                    AppUiHelpers.menuItem(faq, null, null, (Function0) remembered2, composer2, 0, 6);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Number) obj2).intValue();
                if ((flags3 & 3) != 2 || !composer3.getSkipping()) {
                    Team team = Team.INSTANCE;
                    // Same flow again, with the team entry and a separate group key.
                    composer3.startReplaceGroup(1113522754);
                    StyleValue styleValue3 = this.dialog;
                    boolean changed3 = composer3.changed(styleValue3);
                    Object remembered3 = composer3.rememberedValue();
                    if (changed3 || remembered3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered3 = new DismissAction(styleValue3, 2);
                        composer3.updateRememberedValue(remembered3);
                    }
                    composer3.endReplaceGroup();
                    AppUiHelpers.menuItem(team, null, null, (Function0) remembered3, composer3, 0, 6);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer4 = (Composer) obj;
                int flags4 = ((Number) obj2).intValue();
                if ((flags4 & 3) != 2 || !composer4.getSkipping()) {
                    HelpCenter helpCenter = HelpCenter.INSTANCE;
                    // Fallback branch for every other kind, using the help-center entry.
                    composer4.startReplaceGroup(1113534946);
                    StyleValue styleValue4 = this.dialog;
                    boolean changed4 = composer4.changed(styleValue4);
                    Object remembered4 = composer4.rememberedValue();
                    if (changed4 || remembered4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered4 = new DismissAction(styleValue4, 3);
                        composer4.updateRememberedValue(remembered4);
                    }
                    composer4.endReplaceGroup();
                    AppUiHelpers.menuItem(helpCenter, null, null, (Function0) remembered4, composer4, 0, 6);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        // Every path, whether rendered or skipped, returns Unit.
        return Unit.INSTANCE;
    }
}
