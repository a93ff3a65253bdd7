/*
 * Composable wrapper with five render targets chosen by flags, each reading the same four Object
 * slots and one boolean through casts. Mode 0 renders an AnnotatedString with two Function1
 * callbacks through b_2.s. Mode 1 renders a string, Integer, string and action through b_2.j. Mode
 * 2 renders a ComposeScope block with three actions through d_2.d. Mode 3 calls
 * BoostComposables.SubTabsSection. Any other value calls container on a TextFieldDefaults. The
 * typed constructors fix modes 0, 1 and 3, while mode 2 and the container path are reached through
 * the general constructor, whose caller must store objects that match those casts.
 */
package app.jobpost;

import text.AnnotatedString;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.animation.core.AnimationState;

import lornetia.ui.BoostComposables;

import com.lanletra.recruiter.data.entities.responsemanager.SubTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.ComposeScope;

import interaction.InteractionSource;

import ui.textfield.TextFieldColors;
import ui.textfield.TextFieldDefaults;

public final class ComposeScreenLambda implements Function2 {
    /**
     * A slot's content depends on flags; for example, function2 holds an AnnotatedString in mode
     * 0, an Integer in mode 1 and a SubTab in mode 3.
     */
    public final Object element4;
    public final Object state;
    public final boolean enabled;
    public final int flags;
    public final Object function2;
    public final Object function;

    /**
     * General constructor with i2 as the mode. obj goes to function2, obj2 to state, obj3 to
     * function and obj4 to element4. For the default branch that means a TextFieldDefaults, an
     * AnimationState, a TextFieldColors and an InteractionSource.
     */
    public ComposeScreenLambda(Object obj, boolean z, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.flags = i2;
        this.function2 = obj;
        this.enabled = z;
        this.state = obj2;
        this.function = obj3;
        this.element4 = obj4;
    }

    /**
     * Mode 1. state keeps the first string and function the second, which matches the order b_2.j
     * receives them around the Integer.
     */
    public ComposeScreenLambda(String str, Integer num, String str2, Function0 function0, boolean z, int i) {
        this.flags = 1;
        this.state = str;
        this.function2 = num;
        this.function = str2;
        this.element4 = function0;
        this.enabled = z;
    }

    public ComposeScreenLambda(AnnotatedString annotatedString, String str, Function1 function1, boolean z, Function1 function12, int i) {
        this.flags = 0;
        this.function2 = annotatedString;
        this.state = str;
        this.function = function1;
        this.enabled = z;
        this.element4 = function12;
    }

    /**
     * Mode 3. The list goes to element4 and the string to state, so SubTabsSection receives the
     * subTab, list, callback, enabled flag and string in that order.
     */
    public ComposeScreenLambda(SubTab subTab, List list, Function1 function1, boolean z, String str, int i) {
        this.flags = 3;
        this.function2 = subTab;
        this.element4 = list;
        this.function = function1;
        this.enabled = z;
        this.state = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;

        switch (this.flags) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                com.bumptech.glide.b_2.s((AnnotatedString) this.function2, (String) this.state, (Function1) this.function, this.enabled, (Function1) this.element4, composer, ComposerUtils.updateChangedFlags(24577));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                android.support.v4.media.session.b_2.j((String) this.state, (Integer) this.function2, (String) this.function, (Function0) this.element4, this.enabled, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                com.bumptech.glide.d_2.d((ComposeScope) this.function2, this.enabled, (Function0) this.state, (Function0) this.function, (Function0) this.element4, composer, ComposerUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BoostComposables.SubTabsSection((SubTab) this.function2, (List) this.element4, (Function1) this.function, this.enabled, (String) this.state, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // In this branch the call's receiver is function2 itself, cast to
                // TextFieldDefaults. state, function and element4 supply the AnimationState,
                // TextFieldColors and InteractionSource.
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((TextFieldDefaults) this.function2).container(this.enabled, (AnimationState) this.state, (TextFieldColors) this.function, (InteractionSource) this.element4, composer, ComposerUtils.updateChangedFlags(196609));
                return Unit.INSTANCE;
        }
    }
}
