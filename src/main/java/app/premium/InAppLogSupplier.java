/*
 * Returns a value chosen by a fixed integer kind each time it is invoked, so one class can serve
 * as many different no-argument functions. Most kinds return constant log message texts for steps
 * of an in-app view engine, such as back press handling, container styling, image loading and
 * rating bar creation. Kinds 0 and 3, and any unknown kind, return Unit. Kind 1 returns a shared
 * default state, and kind 2 returns a new TextFieldState.
 */
package app.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.StateDefaults;
import state.StateLocals;
import state.TextFieldState;

import androidx.compose.runtime.CompositionLocal;

public final class InAppLogSupplier implements Function0 {
    /**
     * Chooses the branch of invoke. It is set once in the constructor, so an instance returns the
     * same kind of value on every call.
     */
    public final int kind;

    public InAppLogSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // An unmatched kind, including a negative one, falls to the default branch and yields Unit
        // instead of throwing.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                CompositionLocal compositionLocal = StateLocals.LOCAL;
                return StateDefaults.DEFAULT;
            case 2:
                // Creates a new TextFieldState on every call. The other branches hand back
                // constants or shared instances.
                return new TextFieldState();
            case 3:
                return Unit.INSTANCE;
            case 4:
                return "InApp_7.1.0_ViewEngine handleBackPress() : on back button pressed";
            // Kinds 5, 13, 17 and 22 return only a prefix that ends in a colon, with no message
            // text after it.
            case 5:
                return "InApp_7.1.0_ViewEngine onKey() : ";
            case 6:
                return "InApp_7.1.0_ViewEngine setPrimaryContainerDimensions() : will set dimensions";
            case 7:
                return "InApp_7.1.0_ViewEngine setPrimaryContainerDimensions() : completed";
            case 8:
                return "InApp_7.1.0_ViewEngine styleContainer() : will style container";
            case 9:
                return "InApp_7.1.0_ViewEngine styleContainer() : background has content.";
            case 10:
                return "InApp_7.1.0_ViewEngine styleContainer() : Image is of gif type, gif dependency not present";
            case 11:
                return "InApp_7.1.0_ViewEngine getStyleDimensionsToExclude() : will set dimensions";
            case 12:
                return "InApp_7.1.0_ViewEngine getStyleDimensionsToExclude() : completed";
            case 13:
                return "InApp_7.1.0_ViewEngine styleContainer() : ";
            case 14:
                return "InApp_7.1.0_ViewEngine createInApp() : InApp creation complete, returning created view.";
            case 15:
                return "InApp_7.1.0_ViewEngine addAction() : View does not have any actionType.";
            case 16:
                return "InApp_7.1.0_ViewEngine styleContainer() : error in imageView.setLayoutParams()";
            case 17:
                return "InApp_7.1.0_ViewEngine createInApp() : ";
            case 18:
                return "InApp_7.1.0_ViewEngine createCustomRatingBar() : MoECustomRatingBar created successfully.";
            case 19:
                return "InApp_7.1.0_ViewEngine createImageView() : Image is of gif type, gif dependency not present";
            case 20:
                return "InApp_7.1.0_ViewEngine handleBackPress() : will set back press handling.";
            case 21:
                return "InApp_7.1.0_ViewEngine createCustomRatingBar() onRatingChanged() : ratingChangeAction is null.";
            case 22:
                return "InApp_7.1.0_ViewEngine createCustomRatingBar() : ";
            case 23:
                return "InApp_7.1.0_ViewEngine loadBitmap() : will load bitmap in ImageView.";
            case 24:
                return "InApp_7.1.0_ViewEngine loadBitmap() : completed";
            case 25:
                return "InApp_7.1.0_ViewEngine createPrimaryContainer() : will create primary container";
            case 26:
                return "InApp_7.1.0_ViewEngine loadGif() : will load gif in ImageView.";
            case 27:
                return "InApp_7.1.0_ViewEngine loadGif() : completed";
            case 28:
                return "InApp_7.1.0_ViewEngine createPrimaryContainer() : creation completed.";
            default:
                return Unit.INSTANCE;
        }
    }
}
