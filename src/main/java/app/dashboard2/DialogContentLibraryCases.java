package app.dashboard2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.callbacks.FragmentCallback;
import app.state.StringResources;
import app.ui.theme.AppThemeKt;

/**
 * Case 0 of DialogContent (the content it draws), kept aside, out of the build: it needs
 * StringResources.Content and FragmentCallback kind 23 (the candidate-database sheet), which no file has.
 */
final class DialogContentLibraryCases {
    public final Object invoke(Object obj, Object obj2) {
        switch (0) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body is skipped only when the low two bits of the flags equal 2 and
                // composer.C() is true. In that case composer.S() runs instead.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-1188007342);
                    DashboardFragment2 dashboardFragment2 = this.this$0;
                    boolean changed = composer.changedInstance(dashboardFragment2);
                    Object remembered = composer.rememberedValue();
                    // A new FragmentCallback is built only when dashboardFragment2 changed or
                    // nothing is stored yet. Otherwise the stored callback is reused.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new FragmentCallback(dashboardFragment2, 23);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 callback = (Function1) remembered;
                    composer.endReplaceGroup();
                    StringResources.Content(callback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
