/*
 * Builds the premium benefits bottom sheet for a CreditSystemDialogFragment in two layers chosen
 * by kind. Any kind other than 0 draws BottomSheets.BottomSheetDialog around a remembered
 * composable lambda that wraps a new kind-0 instance. Kind 0 draws the body. It reads premium
 * benefits from remote config, remembers one callback for each fragment action and passes them all
 * to PremiumComposables.PremiumBenefitsScreen.
 */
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

public final class SkuSheetContent implements Function2 {
    public final int kind;
    /**
     * The dialog fragment whose methods the remembered callbacks call.
     */
    public final CreditSystemDialogFragment viewModel;

    public SkuSheetContent(CreditSystemDialogFragment creditSystemDialogFragment, int i) {
        this.kind = i;
        this.viewModel = creditSystemDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Under the Compose flag convention, low bits equal to 2 on a skipping composer
                // mean the inputs have not changed, so the whole group is skipped.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Benefits are fetched again on every pass through the body and are not
                    // remembered.
                    ArrayList premiumBenefits = RemoteConfigPrefs.INSTANCE.getPremiumBenefits();
                    // Each callback sits in its own replace group, which keeps its remembered slot
                    // in a fixed position. The group keys must stay distinct.
                    composer.startReplaceGroup(-1528072596);
                    CreditSystemDialogFragment viewModel = this.viewModel;
                    boolean i = composer.changed(viewModel);
                    Object clickInfo = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A callback is rebuilt only when the fragment instance changed or the slot is
                    // still empty on first composition. Otherwise the cached one is reused, so the
                    // screen receives a stable reference.
                    if (i || clickInfo == empty) {
                        ActionDispatcher dispatcher = new ActionDispatcher(0, viewModel, CreditSystemDialogFragment.class, "onClickInfo", "onClickInfo()V", 0, 19);
                        composer.updateRememberedValue(dispatcher);
                        clickInfo = dispatcher;
                    }
                    KFunction kFunctionAction = (KFunction) clickInfo;
                    composer.endReplaceGroup();
                    // Read directly from the fragment on each pass; it is not remembered.
                    Function0 onDismissCallback = viewModel.onDismissCallback;
                    composer.startReplaceGroup(-1528069303);
                    boolean i2 = composer.changed(viewModel);
                    Object getNow = composer.rememberedValue();
                    if (i2 || getNow == empty) {
                        // Binds onGetNow, which takes a Sku and an int, so it is cast to Function2
                        // later.
                        ActionHandler handler = new ActionHandler(2, viewModel, CreditSystemDialogFragment.class, "onGetNow", "onGetNow(Lcom/lanletra/recruiter/base/entitiesv2/Sku;I)V", 0, 6);
                        composer.updateRememberedValue(handler);
                        getNow = handler;
                    }
                    KFunction kFunctionAction2 = (KFunction) getNow;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1528067640);
                    boolean i3 = composer.changed(viewModel);
                    Object dismiss = composer.rememberedValue();
                    if (i3 || dismiss == empty) {
                        ActionDispatcher dispatcher = new ActionDispatcher(0, viewModel, CreditSystemDialogFragment.class, "dismiss", "dismiss()V", 0, 20);
                        composer.updateRememberedValue(dispatcher);
                        dismiss = dispatcher;
                    }
                    KFunction kFunctionAction3 = (KFunction) dismiss;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1528066000);
                    boolean i4 = composer.changed(viewModel);
                    Object miniBoostInfo = composer.rememberedValue();
                    if (i4 || miniBoostInfo == empty) {
                        miniBoostInfo = new ActionDispatcher(0, viewModel, CreditSystemDialogFragment.class, "onMiniBoostInfo", "onMiniBoostInfo()V", 0, 21);
                        composer.updateRememberedValue(miniBoostInfo);
                    }
                    KFunction kFunctionAction4 = (KFunction) miniBoostInfo;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1528075563);
                    boolean i5 = composer.changed(viewModel);
                    Object benefitCallback = composer.rememberedValue();
                    if (i5 || benefitCallback == empty) {
                        benefitCallback = new CallbackWrapper(viewModel, 2);
                        composer.updateRememberedValue(benefitCallback);
                    }
                    Function1 callback = (Function1) benefitCallback;
                    composer.endReplaceGroup();
                    // The argument order must match PremiumBenefitsScreen. Each reference is cast
                    // to the arity its signature declares, and 0 is passed as the change mask.
                    PremiumComposables.PremiumBenefitsScreen(premiumBenefits, callback, onDismissCallback, (Function0) kFunctionAction, (Function2) kFunctionAction2, (Function0) kFunctionAction3, (Function0) kFunctionAction4, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer someComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && someComposer.getSkipping()) {
                    someComposer.skipToGroupEnd();
                } else {
                    // A new kind-0 instance is created on each pass, but rememberComposableLambda
                    // keeps one lambda under its key and updates its body. 54 and 48 are passed as
                    // the change masks.
                    BottomSheets.BottomSheetDialog(ComposableLambdaKt.rememberComposableLambda(-414583161, true, new SkuSheetContent(this.viewModel, 0), someComposer, 54), someComposer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
