/*
 * Composable content lambda for the mini boost bottom sheet. On each recomposition it remembers
 * two callbacks: a boost-click handler bound to the sheet, and a DeferredAction bound to the sheet
 * and the selected index. It then passes them, with the item list and the free-boost wording, to a
 * shared helper that draws the sheet. Remembering keeps each callback the same object across
 * recompositions, so the helper's inputs don't look changed when nothing they depend on changed.
 */
package app.recruiter.boost;

import app.banner.DeferredAction;
import app.dashboard.actions.ActionDispatcher;

import com.lanletra.recruiter.ui.dashbaord.miniboost.MiniBoostBottomSheet;

import obviVex.LorneTiaUiHelpers;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KFunction;

public final class BoostContentLambda implements Function2 {
    public final ArrayList items;
    public final MiniBoostBottomSheet sheet;
    public final int selectedIndex;
    public final boolean isFree;

    public BoostContentLambda(ArrayList arrayList, MiniBoostBottomSheet miniBoostBottomSheet, int i, boolean z) {
        this.items = arrayList;
        this.sheet = miniBoostBottomSheet;
        this.selectedIndex = i;
        this.isFree = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits of the changed flags equal to 2 mean no parameter changed. The body is
        // skipped only in that case and only if the composer also allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1469905237);
            MiniBoostBottomSheet miniBoostBottomSheet = this.sheet;
            // Remembered click handler, recreated only when the sheet changes
            boolean sheetChanged = composer.changedInstance(miniBoostBottomSheet);
            Object boostAction = composer.rememberedValue();
            Object emptyComposerValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (sheetChanged || boostAction == emptyComposerValue) {
                // Wraps a reference to the sheet's onBoostClicked() as a callable object; it stays
                // the same object until a different sheet instance arrives.
                ActionDispatcher dispatcher = new ActionDispatcher(0, miniBoostBottomSheet, MiniBoostBottomSheet.class, "onBoostClicked", "onBoostClicked()V", 0, 25);
                composer.updateRememberedValue(dispatcher);
                boostAction = dispatcher;
            }
            KFunction boostFunction = (KFunction) boostAction;
            composer.endReplaceGroup();
            Function0 onBoost = (Function0) boostFunction;
            // A separate group gives this second remembered slot its own position; unlike the
            // first, it depends on both the sheet and the index.
            composer.startReplaceGroup(-1469903685);
            boolean changed = composer.changedInstance(miniBoostBottomSheet);
            int index = this.selectedIndex;
            // The non-short-circuit | makes both changed() calls run, so the composer records both
            // values every time. With ||, a changed sheet would skip recording the index.
            boolean invalid = changed | composer.changed(index);
            Object deferred = composer.rememberedValue();
            if (invalid || deferred == emptyComposerValue) {
                deferred = new DeferredAction(miniBoostBottomSheet, index);
                composer.updateRememberedValue(deferred);
            }
            Function0 deferredAction = (Function0) deferred;
            composer.endReplaceGroup();
            // isFree picks both the headline and the body text: true gives the first-boost-free
            // wording, false the credit-purchase wording.
            String format = this.isFree ? "Boost this job for free" : "You get a free boost on this job";
            String format2 = this.isFree ? "Your first job boost is free\u2014try it now!" : "This job qualifies for a free boost based on your credit purchase date (Jan 17 \u2013 Apr 1)";
            // selectedIndex goes to the helper directly and is also captured in DeferredAction, so
            // the display and the deferred callback use the same index.
            LorneTiaUiHelpers.INSTANCE.showBoostSheet(this.items, onBoost, deferredAction, this.selectedIndex, format, format2, null, null, composer, 0, 192);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
