/*
 * Compose content that renders DashboardScreen with the two paddings and the fragment's dataText,
 * isEnabled and isIndeterminate, read from the fragment each time the lambda runs. The Function1
 * passed along is a SolroBexCallback with index 21 for this fragment, kept as the composer's
 * remembered value inside a replace group. When the low two bits of the changed flags equal 2 and
 * the composer can skip, rendering is skipped. Example: flags 2 skip, while flags 0 render.
 */
package app.solrobex;

import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment;

import app.bridge.DashboardScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolroBexComposable implements Function2 {
    public final float paddingStart;
    public final float paddingEnd;
    public final SolroBexFragment fragment;

    public SolroBexComposable(float paddingStart, float paddingEnd, SolroBexFragment fragment) {
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            SolroBexFragment fragment = this.fragment;
            String dataText = fragment.dataText;
            boolean isEnabled = fragment.isEnabled;
            boolean isIndeterminate = fragment.isIndeterminate;
            // The start and end replace-group calls must stay paired around the remember step,
            // with no return between them. The group key is a fixed number.
            composer.startReplaceGroup(-23643218);
            boolean changed = composer.changedInstance(fragment);
            Object callback = composer.rememberedValue();
            // Reuse the remembered callback unless the fragment changed.
            if (changed || callback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                callback = new SolroBexCallback(fragment, 21);
                composer.updateRememberedValue(callback);
            }
            Function1 function = (Function1) callback;
            composer.endReplaceGroup();
            DashboardScreen.render(this.paddingStart, this.paddingEnd, dataText, isEnabled, isIndeterminate, function, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
