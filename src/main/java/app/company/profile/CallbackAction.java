/*
 * Packs the arguments for one of eight composable calls into a single two-argument function
 * object, so the call can run later with a Composer. Each constructor stores its values in the
 * five shared Object slots and fixes kind. invoke then switches on kind, casts the slots back to
 * the types that composable takes, and passes them on with the composer. The slot a value lands in
 * differs by kind, so a constructor and its switch case must agree on that layout.
 */
package app.company.profile;

import app.auth2.ResendTimerViewModel;
import app.jobs.ui2.JobUiUtils;

import androidx.compose.material.ModalBottomSheetState;

import banner.AppBannerComposable;

import com.lanletra.recruiter.base.enums.BoostStatus;

import java.util.List;

import obviVex.LorneTiaUiHelpers;

import lornetia.ui.BoostComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class CallbackAction implements Function2 {
    // Selects which composable is invoked and how the captured values are read.
    public final int kind;
    /**
     * Five untyped slots shared by every kind; what each one holds depends on kind and is read
     * back only by the matching case in invoke.
     */
    public final Object primary;
    public final Object secondary;
    public final Object subject;
    public final Object detail;
    public final Object extra;

    /**
     * Sets up kind 2: the list goes in detail and the options in secondary, which is where case 2
     * reads them.
     */
    public CallbackAction(ModalBottomSheetState composeScope, List list, ListOptions listOptions, Function0 function0, Modifier modifier, int i) {
        this.kind = 2;
        this.subject = composeScope;
        this.detail = list;
        this.secondary = listOptions;
        this.primary = function0;
        this.extra = modifier;
    }

    /**
     * Sets up kind 1: the three callbacks go in primary, secondary and detail in that order, which
     * is the order case 1 passes them on.
     */
    public CallbackAction(ModalBottomSheetState composeScope, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i) {
        this.kind = 1;
        this.subject = composeScope;
        this.primary = function0;
        this.secondary = function02;
        this.detail = function03;
        this.extra = modifier;
    }

    /**
     * Takes its kind from the last argument, and is the only constructor here that can produce
     * kinds 3 and 5. Types are not checked here: a value of the wrong type for the chosen kind
     * fails with ClassCastException only when invoke casts it. For example, kind 5 needs Function1
     * values in obj2 and obj4.
     */
    public CallbackAction(Object obj, Function0 function0, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.subject = obj;
        this.primary = function0;
        this.detail = obj2;
        this.secondary = obj3;
        this.extra = obj4;
    }

    /**
     * Sets up kind 7, which invoke handles in its default branch.
     */
    public CallbackAction(String str, String str2, BoostStatus boostStatus, Integer num, Function0 function0, int i) {
        this.kind = 7;
        this.subject = str;
        this.detail = str2;
        this.secondary = boostStatus;
        this.extra = num;
        this.primary = function0;
    }

    public CallbackAction(String str, String str2, Integer num, Function0 function0, Function0 function02, int i) {
        this.kind = 6;
        this.subject = str;
        this.detail = str2;
        this.extra = num;
        this.primary = function0;
        this.secondary = function02;
    }

    /**
     * Sets up kind 0: the icon is kept in extra and the second callback in secondary.
     */
    public CallbackAction(String str, String str2, Function0 function0, androidx.compose.ui.graphics.vector.ImageVector icon, Function0 function02, int i) {
        this.kind = 0;
        this.subject = str;
        this.detail = str2;
        this.primary = function0;
        this.extra = icon;
        this.secondary = function02;
    }

    /**
     * Sets up kind 4: unlike the others it puts the list in primary and the callback in secondary,
     * with the three strings in subject, detail and extra.
     */
    public CallbackAction(int i, String str, String str2, String str3, List list, Function1 function1) {
        this.kind = 4;
        this.primary = list;
        this.secondary = function1;
        this.subject = str;
        this.detail = str2;
        this.extra = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        // The composer comes first. The second argument is only cast to Integer and its value is
        // not used, so a non-Integer throws ClassCastException and null throws
        // NullPointerException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Each case passes C of a fixed constant rather than any stored value, and the
                // constant differs by case (1, 49, 3073, 385 or 55).
                changedFlags = f0.b_2.C(1);
                DocumentSectionKt.DocumentItemRow((String) this.subject, (String) this.detail, (Function0) this.primary, (androidx.compose.ui.graphics.vector.ImageVector) this.extra, (Function0) this.secondary, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                changedFlags = f0.b_2.C(49);
                com.bumptech.glide.b_2.c((ModalBottomSheetState) this.subject, (Function0) this.primary, (Function0) this.secondary, (Function0) this.detail, (Modifier) this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                changedFlags = f0.b_2.C(3073);
                com.bumptech.glide.c_2.b((ModalBottomSheetState) this.subject, (List) this.detail, (ListOptions) this.secondary, (Function0) this.primary, (Modifier) this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            case 3:
                changedFlags = f0.b_2.C(1);
                AppBannerComposable.ActionBanner((String) this.subject, (Function0) this.primary, (String) this.detail, (String) this.secondary, (String) this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            case 4:
                changedFlags = f0.b_2.C(49);
                AppBannerComposable.OptionsBanner((List) this.primary, (Function1) this.secondary, (String) this.subject, (String) this.detail, (String) this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            case 5:
                changedFlags = f0.b_2.C(385);
                // Kind 5 reads detail and extra as Function1 and secondary as Function0, so the
                // generic constructor must be given values of those types in those positions.
                JobUiUtils.OnboardingScreen((ResendTimerViewModel) this.subject, (Function0) this.primary, (Function1) this.detail, (Function0) this.secondary, (Function1) this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            case 6:
                changedFlags = f0.b_2.C(55);
                LorneTiaUiHelpers.showLowCreditBanner((String) this.subject, (String) this.detail, (Integer) this.extra, (Function0) this.primary, (Function0) this.secondary, composer, changedFlags);
                return Unit.INSTANCE;
            // Covers kind 7 and any unexpected kind, so fields are read as LorneTiaCard expects
            // whatever the kind.
            default:
                changedFlags = f0.b_2.C(1);
                BoostComposables.LorneTiaCard((String) this.subject, (String) this.detail, (BoostStatus) this.secondary, (Integer) this.extra, (Function0) this.primary, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
