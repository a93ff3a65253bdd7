/*
 * Stores the arguments of one VerificationItem call and replays them each time it is invoked with
 * a Composer and an Integer.
 */
package app.banner2;

import app.ui.text.CommonUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    public final int level;
    public final long timeoutMillis;
    public final long intervalMillis;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final int flags;

    public ComposeWrapper(String title, String subtitle, int level, long timeoutMillis, long intervalMillis, Function0 onStart, Function0 onEnd, int i, int i2) {
        this.title = title;
        this.subtitle = subtitle;
        this.level = level;
        this.timeoutMillis = timeoutMillis;
        this.intervalMillis = intervalMillis;
        this.onStart = onStart;
        this.onEnd = onEnd;
        // Only the constructor's last integer is kept; it reaches VerificationItem as its final
        // argument.
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = f0.b_2.C(7);
        CommonUtilsKt.VerificationItem(title, subtitle, level, timeoutMillis, intervalMillis, onStart, onEnd, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
