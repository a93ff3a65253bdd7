package app.screening2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.common2.EditTextUtils;
import app.hiring.ui.ScreenComponents;

import java.util.List;

import kotlin.Unit;

/*
 * Cases of ValueLambda that only library internals reach (the real library does this work); kept
 * aside, out of the build. The app builds only id 0 (JobUiUtils' question answers restart scope).
 */
public final class ValueLambdaLibraryCases {
    public final int id;
    public final int key;
    public final Object value;

    public ValueLambdaLibraryCases(Object obj, int key, int unused, int id) {
        this.id = id;
        this.key = key;
        this.value = obj;
    }

    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        switch (this.id) {
            case 1: {
                // Only id 1 treats key as flags, ORed with 1. Other ids pass 1 alone.
                int changed = ComposerUtils.updateChangedFlags(this.key | 1);
                EditTextUtils.Content((List) this.value, composer2, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposerUtils.updateChangedFlags(1);
                ScreenComponents.Content(this.key, (Long) this.value, composer2, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
