/*
 * Turns a stored id and key into a composable call: invoke casts its first argument to the
 * Composer and picks one of four content functions by id. Each gets the key, with changed flags
 * built from 1. The second argument is never read, and every branch returns Unit.
 */
package app.screening2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.ui.credits.OverrideBinder;
import app.ui.credits.SectionA;
import app.ui.credits.SectionB;
import obviVex.LorneTiaUiHelpers;

import kotlin.Unit;

/*
 * Cases of KeyedLambda that only library internals reach (the real library does this work); kept
 * aside, out of the build. The app builds only id 0 (JobUiUtils' question header restart scope).
 */
public final class KeyedLambdaLibraryCases {
    /**
     * Selects the branch in invoke; any id other than 1, 2 or 3 goes to the default branch.
     */
    public final int id;
    public final int key;

    /**
     * The middle argument is not stored.
     */
    public KeyedLambdaLibraryCases(int key, int unused, int id) {
        this.id = id;
        this.key = key;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.id) {
            case 1: {
                int changed = ComposerUtils.updateChangedFlags(1);
                SectionA.Content(this.key, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = ComposerUtils.updateChangedFlags(1);
                SectionB.Content(this.key, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = ComposerUtils.updateChangedFlags(1);
                OverrideBinder.ContactedEmptyState(this.key, composer, changed);
                return Unit.INSTANCE;
            }
            // Any other id, 0 included, lands here.
            default: {
                int changed = ComposerUtils.updateChangedFlags(1);
                LorneTiaUiHelpers.showContactedEmptyState(this.key, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
