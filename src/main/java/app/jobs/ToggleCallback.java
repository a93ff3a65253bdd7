/*
 * A zero-argument callback that, only while $isOpen is true, sends the negation of
 * $isExpiredScreen to $onToggle; when $isOpen is false it does nothing. Example: open on an
 * expired screen sends false.
 */
package app.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function0 {
    public final Function1 $onToggle;

    public final boolean $isOpen;

    public ToggleCallback(boolean $isOpen, boolean isExpiredScreen, Function1<? super Boolean, Unit> $onToggle) {
        this.$isOpen = $isOpen;

        this.$onToggle = $onToggle;
        this.$isExpiredScreen = isExpiredScreen;
    }

    public final boolean $isExpiredScreen;

    public final Object invoke() {
        if ($isOpen) {
            Boolean value = !$isExpiredScreen;
            $onToggle.invoke(Boolean.valueOf(value));
        }

        return Unit.INSTANCE;
    }
}
