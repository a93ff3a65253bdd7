/*
 * Supplies the composable content for a GtmFragment in two layers, chosen by kind. The outer kind
 * passes AppTheme the result of n0.c_2.e, which is given a kind-0 instance of this class for the
 * same fragment. The inner kind 0 remembers method references to the fragment's onSkip and close
 * methods and hands them to UiUtils.GtmConfigScreen. Both layers skip their work when the low two
 * bits of the flags equal 2 and the composer reports that it may skip.
 */
package app.dispatch2;

import app.common.UiUtils;
import app.ui.theme.AppThemeKt;
import com.lanletra.recruiter.ui.gtm.GtmFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GtmScreenContent implements Function2 {
    public final GtmFragment fragment;
    public final int kind;

    public GtmScreenContent(GtmFragment gtmFragment, int i) {
        this.kind = i;
        this.fragment = gtmFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer changedInstance = (androidx.compose.runtime.Composer) obj;
                // Flags whose low two bits equal 2, such as 6 (6 & 3 = 2), together with
                // getSkipping() mean nothing has changed, so the whole group is skipped.
                if ((((Number) obj2).intValue() & 3) == 2 && changedInstance.getSkipping()) {
                    changedInstance.skipToGroupEnd();
                } else {
                    // Each reference is remembered inside its own replace group with a fixed key,
                    // which keeps the onSkip and close slots apart.
                    changedInstance.startReplaceGroup(-1476304326);
                    GtmFragment gtmFragment = this.fragment;
                    boolean zChanged = changedInstance.changed(gtmFragment);
                    Object obj3 = changedInstance.rememberedValue();
                    // A new onSkip reference is built and stored with j0 only when g reports a
                    // change or M() returns androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored object is reused,
                    // keeping the callback's identity stable.
                    if (zChanged || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        obj3 = new ReferenceDispatcher(0, gtmFragment, GtmFragment.class, "onSkip", "onSkip()V", 0, 0);
                        changedInstance.updateRememberedValue(obj3);
                    }
                    // The remembered value must pass both the KFunction cast and the later
                    // Function0 cast before it can serve as the skip callback.
                    Object obj4 = (kotlin.reflect.KFunction) obj3;
                    changedInstance.endReplaceGroup();
                    Function0 function0 = (Function0) obj4;
                    changedInstance.startReplaceGroup(-1476302983);
                    boolean zChanged2 = changedInstance.changed(gtmFragment);
                    Object obj5 = changedInstance.rememberedValue();
                    // Same rule for close(): the reference is rebuilt only for a changed fragment
                    // or the androidx.compose.runtime.Composer.Companion.getEmpty() marker.
                    if (zChanged2 || obj5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        obj5 = new ReferenceDispatcher(0, gtmFragment, GtmFragment.class, "close", "close()V", 0, 1);
                        changedInstance.updateRememberedValue(obj5);
                    }
                    Object obj6 = (kotlin.reflect.KFunction) obj5;
                    changedInstance.endReplaceGroup();
                    UiUtils.GtmConfigScreen(function0, (Function0) obj6, changedInstance, 0);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer changedInstance2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && changedInstance2.getSkipping()) {
                    changedInstance2.skipToGroupEnd();
                } else {
                    // Each run of this branch builds a fresh kind-0 GtmScreenContent and hands it
                    // to n0.c_2.e with the fixed key 519079683 and the composer. AppTheme then
                    // receives flags 48.
                    AppThemeKt.AppTheme((Function2) n0.c_2.e(519079683, new GtmScreenContent(this.fragment, 0), changedInstance2), changedInstance2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
