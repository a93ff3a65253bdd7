package app.premium;

import app.dashboard.actions.ActionDispatcher;
import app.dashboard.coroutines.ActionHandler;
import app.dashboard3.PremiumComposables;
import app.user.prefs.RemoteConfigPrefs;

import bottomsheet.BottomSheets;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.reflect.KFunction;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import ui.credit.CallbackWrapper;

/**
 * Kind 0 draws the premium benefits screen. Any other kind wraps kind 0 in a bottom sheet dialog
 * for the same fragment.
 */
public final class SkuSheetContent implements Function2 {
    public final int kind;
    public final CreditSystemDialogFragment viewModel;

    public SkuSheetContent(CreditSystemDialogFragment creditSystemDialogFragment, int i) {
        this.kind = i;
        this.viewModel = creditSystemDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The content it draws needs PremiumBenefitsScreen and BottomSheets.BottomSheetDialog, which no file has;
                // the case stands in SkuSheetContentLibraryCases.java.
                throw new IllegalArgumentException("SkuSheetContent: no app content for case 0");
            default: {
                Composer someComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && someComposer.getSkipping()) {
                    someComposer.skipToGroupEnd();
                } else {
                    // The inner content is kind 0 of this class for the same fragment.
                    BottomSheets.BottomSheetDialog(ComposableLambdaKt.rememberComposableLambda(-414583161, true, new SkuSheetContent(this.viewModel, 0), someComposer, 54), someComposer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
