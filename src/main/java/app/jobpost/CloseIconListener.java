/*
 * Composable wrapper for two different components, chosen by flags. Mode 0 passes a click action,
 * an enabled flag, an IconPainter, a string label and a visibility flag to b_2.o. Mode 1 passes a
 * Modifier, two booleans and two actions to PremiumComposables.FilterButtons. content and label
 * are typed Object and cast in invoke, so each constructor fixes both the mode and the types
 * stored.
 */
package app.jobpost;

import painter.IconPainter;

import app.dashboard3.PremiumComposables;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class CloseIconListener implements Function2 {
    public final Function0 onClick;
    public final Object content;
    public final int flags;
    public final boolean enabled;
    public final boolean visible;
    public final Object label;

    /**
     * Fixes mode 1. content holds the Modifier and label holds the second Function0, which
     * FilterButtons receives as its last action.
     */
    public CloseIconListener(Modifier modifier, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.flags = 1;
        this.content = modifier;
        this.enabled = z;
        this.visible = z2;
        this.onClick = function0;
        this.label = function02;
    }

    /**
     * Fixes mode 0. content holds the IconPainter and label holds the image label string.
     */
    public CloseIconListener(Function0 function0, boolean z, IconPainter rotLabel, String imageLabel, boolean z2, int i) {
        this.flags = 0;
        this.onClick = function0;
        this.enabled = z;
        this.content = rotLabel;
        this.label = imageLabel;
        this.visible = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;

        switch (this.flags) {
            case 0:
                // The Integer argument is only unboxed. The mask passed on is computed through
                // updateChangedFlags instead.
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                com.bumptech.glide.b_2.o(this.onClick, this.enabled, (IconPainter) this.content, (String) this.label, this.visible, composer, ComposerUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PremiumComposables.FilterButtons((Modifier) this.content, this.enabled, this.visible, this.onClick, (Function0) this.label, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
