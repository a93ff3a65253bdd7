/*
 * Compose content lambda for DashboardFragment2 with two modes chosen by processIntent. Each mode
 * skips work when the low two bits of the changed flags equal 2 and the composer is skipping, and
 * composes otherwise. Mode 0 remembers one CallbackDispatcher for the fragment and passes it to
 * StringResources.Content. The other mode wraps a fresh mode-0 instance in AppTheme.
 */
package app.dashboard2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch2.CallbackDispatcher;
import app.state.StringResources;
import app.ui.theme.AppThemeKt;

public final class DialogContent implements Function2 {
    public final int processIntent;
    public final DashboardFragment2 this$0;

    public DialogContent(DashboardFragment2 dashboardFragment2, int i) {
        this.processIntent = i;
        this.this$0 = dashboardFragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 renders StringResources.Content. Any other value wraps a mode-0 DialogContent
        // inside AppTheme.
        switch (this.processIntent) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Example: flags of 2 with skipping on jump to the group end, while flags of 3 (3
                // & 3 = 3) always compose.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-1188007342);
                    DashboardFragment2 dashboardFragment2 = this.this$0;
                    boolean changed = composer.changedInstance(dashboardFragment2);
                    Object remembered = composer.rememberedValue();
                    // The dispatcher is rebuilt only when the fragment instance changes or nothing
                    // is remembered yet, so recompositions keep the same callback object.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new CallbackDispatcher(dashboardFragment2, 23);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 callback = (Function1) remembered;
                    // This must close the replace group opened above before Content composes.
                    composer.endReplaceGroup();
                    StringResources.Content(callback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
        int intValue2 = ((Number) obj2).intValue();
        if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
            AppThemeKt.AppTheme((Function2) n0.c_2.e(725291756, new DialogContent(this.this$0, 0), composer2), composer2, 48);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
