/*
 * Three composable bodies chosen by kind and shared as the Screen, Label and Button singletons.
 * Label calls SurfaceCall.a with the background color from ColorSchemeLocal and with
 * DashboardLambdas.lambda, which wraps Screen, as content. Button calls MaterialThemeCall.b with
 * DashboardLambdas.lambda1, which wraps Label, so Button nests Label, which nests Screen.
 */
package app.dashboard3;

import androidx.compose.foundation.layout.d_2;

import b0.ColorSchemeLocal;
import b0.MaterialThemeCall;
import b0.SurfaceCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBlock implements Function2 {
    public static final ComposeBlock Screen = new ComposeBlock(0);
    public static final ComposeBlock Label = new ComposeBlock(1);
    public static final ComposeBlock Button = new ComposeBlock(2);
    public final int kind;

    public ComposeBlock(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Screen body renders UpdateClickListener, which no code declares; it is kept aside in
                // ComposeBlockLibraryCases.java.
                throw new IllegalArgumentException("ComposeBlock: no app case " + this.kind);
            case 1:
                androidx.compose.runtime.Composer labelComposer = (androidx.compose.runtime.Composer) obj;
                // Drawing is skipped only when the low two bits of the changed value equal 2 and
                // the composer reports skipping; for example 6 gives 6 & 3 = 2 and may skip, while
                // 1 gives 1 and always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !labelComposer.getSkipping()) {
                    SurfaceCall.a(d_2.c, null, ColorSchemeLocal.background(labelComposer), 0L, 0.0f, 0.0f, null, DashboardLambdas.lambda, labelComposer, 12582918, 122);
                } else {
                    labelComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer buttonComposer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !buttonComposer.getSkipping()) {
                    MaterialThemeCall.b(null, null, null, DashboardLambdas.lambda1, buttonComposer, 3072, 7);
                } else {
                    buttonComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
