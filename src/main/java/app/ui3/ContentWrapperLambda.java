/*
 * Captures the arguments of one DropdownMenuKt.DropdownMenu call and repeats it with the composer
 * supplied at invoke time. The call includes a ComposableLambda, which is forwarded untouched. The
 * changed mask gets its lowest bit set before ComposerUtils.updateChangedFlags, while defaultFlags
 * is passed as stored.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import geometry.Shape;

public final class ContentWrapperLambda
implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier host;
    /**
     * A long passed to DropdownMenu after the modifier and before the shape.
     */
    public final long duration;
    public final Shape shape;
    /**
     * Forwarded to DropdownMenu as is; this class never invokes it.
     */
    public final ComposableLambda lambdaCache;
    public final int changed;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The invoke int is ignored. Example: changed = 0 gives 0 | 1 = 1 before
        // updateChangedFlags.
        int n10 = ComposerUtils.updateChangedFlags(this.changed | 1);
        DropdownMenuKt.DropdownMenu(
            this.enabled,
            this.onClick,
            this.host,
            this.duration,
            this.shape,
            this.lambdaCache,
            composer,
            n10,
            this.defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * The last two ints become changed and defaultFlags; their order here is the order
     * DropdownMenu receives them.
     */
    public ContentWrapperLambda(boolean bl2, Function0 function0, Modifier modifier, long l10, Shape shape, ComposableLambda composableLambda, int n10, int n11) {
        this.enabled = bl2;
        this.onClick = function0;
        this.host = modifier;
        this.duration = l10;
        this.shape = shape;
        this.lambdaCache = composableLambda;
        this.changed = n10;
        this.defaultFlags = n11;
    }
}
