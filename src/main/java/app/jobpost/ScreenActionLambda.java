/*
 * Composable wrapper that can render four unrelated screens, chosen by flags. Mode 0 renders an
 * enhanced job-description section through b_2.e, mode 1 calls ComposeUiHelpers.SearchHistoryList,
 * mode 2 renders a ComposeScope block through e_2.h, and any other value calls
 * ProfileUi.profileDetails. Each constructor fixes one mode and fills the Object slots in a layout
 * specific to that mode, so the same field holds a JobPost in one mode and a String or List in
 * another. invoke casts each slot back by that layout, so storing a different type for a mode
 * throws ClassCastException during composition.
 */
package app.jobpost;

import app.about.ProfileUi;

import app.ui.compose3.ComposeUiHelpers;

import app.job.status.ActionThunk;

import material.ComposeScope;

import com.lanletra.recruiter.base.entities.JobPost;
import com.lanletra.recruiter.base.entities.metadata.EnhancedJDResponse;
import com.lanletra.recruiter.base.entitiesv2.JobPostField;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import ui.ModifierCompanion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2 {
    public final Object subject;
    public final Object element8;
    public final Function1 callback;
    public final Object handler;
    public final Object option;
    public final Object items;
    /**
     * Every constructor assigns 0, 1, 2 or 3 through a byte cast. The value 3 reaches the default
     * branch because only 0, 1 and 2 have their own cases.
     */
    public final int flags;
    public final Object function;
    public final Object function2;

    /**
     * Mode 0. subject holds the EnhancedJDResponse, function2 the JobPost, function the field, and
     * handler the second Function1. option and element8 hold the two Booleans and items holds the
     * list.
     */
    public ScreenActionLambda(EnhancedJDResponse enhancedJDResponse, JobPost jobPost, JobPostField jobPostField, Function1 function1, Function1 function12, Boolean bool, List list, Boolean bool2, int i) {
        this.flags = (byte) 0;
        this.subject = enhancedJDResponse;
        this.function2 = jobPost;
        this.function = jobPostField;
        this.callback = function1;
        this.handler = function12;
        this.option = bool;
        this.items = list;
        this.element8 = bool2;
    }

    /**
     * Mode 3. The Boolean goes to option and the Integer to handler. The five strings fill
     * subject, function2, function, element8 and items in that order, which is the order
     * profileDetails receives them.
     */
    public ScreenActionLambda(Boolean bool, String str, String str2, String str3, Integer num, String str4, String str5, Function1 function1, int i) {
        this.flags = (byte) 3;
        this.option = bool;
        this.subject = str;
        this.function2 = str2;
        this.function = str3;
        this.handler = num;
        this.element8 = str4;
        this.items = str5;
        this.callback = function1;
    }

    /**
     * Mode 2. handler and element8 hold the two Function0 actions, option holds the ActionThunk
     * and items holds the ModifierCompanion.
     */
    public ScreenActionLambda(ComposeScope composeScope, String str, String str2, Function1 function1, Function0 function0, ActionThunk actionThunk, Function0 function02, ModifierCompanion modifierCompanion, int i) {
        this.flags = (byte) 2;
        this.subject = composeScope;
        this.function2 = str;
        this.function = str2;
        this.callback = function1;
        this.handler = function0;
        this.option = actionThunk;
        this.element8 = function02;
        this.items = modifierCompanion;
    }

    /**
     * Mode 1. items holds the first list and function2 the second, and SearchHistoryList receives
     * them in that order. function holds the Function0, handler and option hold the two extra
     * Function1 callbacks, and element8 holds the composable content.
     */
    public ScreenActionLambda(String str, List list, List list2, Function1 function1, Function0 function0, Function1 function12, Function1 function13, ComposableLambda composableLambda, int i) {
        this.flags = (byte) 1;
        this.subject = str;
        this.items = list;
        this.function2 = list2;
        this.callback = function1;
        this.function = function0;
        this.handler = function12;
        this.option = function13;
        this.element8 = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        String str;
        String str2;

        switch (this.flags) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                com.bumptech.glide.b_2.e((EnhancedJDResponse) this.subject, (JobPost) this.function2, (JobPostField) this.function, this.callback, (Function1) this.handler, (Boolean) this.option, (List) this.items, (Boolean) this.element8, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeUiHelpers.SearchHistoryList((String) this.subject, (List) this.items, (List) this.function2, this.callback, (Function0) this.function, (Function1) this.handler, (Function1) this.option, (ComposableLambda) this.element8, composer, ComposerUtils.updateChangedFlags(14352385));
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                com.bumptech.glide.e_2.h((ComposeScope) this.subject, (String) this.function2, (String) this.function, this.callback, (Function0) this.handler, (ActionThunk) this.option, (Function0) this.element8, (ModifierCompanion) this.items, composer, ComposerUtils.updateChangedFlags(1575937));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The default branch unpacks the slots into locals before the call, which gives
                // the same arguments as the inline casts in the other branches.
                Boolean bool = (Boolean) this.option;
                str = (String) this.subject;
                str2 = (String) this.function2;
                String str3 = (String) this.function;
                Integer num = (Integer) this.handler;
                String str4 = (String) this.element8;
                String str5 = (String) this.items;
                ProfileUi.profileDetails(bool, str, str2, str3, num, str4, str5, this.callback, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
