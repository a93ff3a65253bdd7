package app.dashboard2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
                // The content it draws needs StringResources.Content and FragmentCallback kind 23 (the candidate-database sheet), which no file has;
                // the case stands in DialogContentLibraryCases.java.
                throw new IllegalArgumentException("DialogContent: no app content for case 0");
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
