/*
 * Builds the composable content of the document-verification screen. For action 0 it gathers the
 * fragment's view model and seven callbacks and hands them, with a disable flag, to
 * AppBannerComposable.content. Each callback is stored in the composer's remember slots, so it is
 * created on first composition. It is rebuilt only when composer.changed reports a different
 * fragment, and otherwise the same instance is reused across recompositions. Any other action code
 * draws nothing and returns Unit.
 */
package app.doc.upload;

import screens.AppBannerComposable;

import app.async.EventDispatchFunction;
import app.dashboard.actions.ActionDispatcher;

import com.lanletra.recruiter.base.entities.User;
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment;

import profile.ui.CompanyNameViewModel;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import kotlin.reflect.KFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ContentComposable implements Function2 {
    public final int action;
    public final DocVerificationScreenv3Fragment fragment;

    public ContentComposable(DocVerificationScreenv3Fragment fragmentCopy, int action) {
        this.action = action;
        this.fragment = fragmentCopy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object contactABack;
        boolean z = false;
        switch (this.action) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DocVerificationScreenv3Fragment fragment = this.fragment;
                    CompanyNameViewModel viewModel = fragment.getViewModel();
                    // Each startReplaceGroup/endReplaceGroup pair wraps one remembered value. The
                    // groups must open and close in this same order on every composition so the
                    // slots line up with what was stored before.
                    composer.startReplaceGroup(-812898274);
                    boolean changedInstance = composer.changed(fragment);
                    Object rememberedValue = composer.rememberedValue();
                    // The value is rebuilt when the fragment changed or the slot is still empty,
                    // as on the first composition, and is then written back with
                    // updateRememberedValue.
                    if (changedInstance || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new UploadActionHandler(fragment, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 uploadError = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-812873887);
                    boolean changedInstance2 = composer.changed(fragment);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wraps a reference to the fragment's contactCC method so the banner can
                        // call it as a Function0.
                        rememberedValue2 = new ActionDispatcher(0, fragment, DocVerificationScreenv3Fragment.class, "contactCC", "contactCC()V", 0, 26);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    KFunction function = (KFunction) rememberedValue2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-812872187);
                    boolean changedInstance3 = composer.changed(fragment);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue3 = new ActionDispatcher(0, fragment, DocVerificationScreenv3Fragment.class, "onVerifyLater", "onVerifyLater()V", 0, 27);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    KFunction function2 = (KFunction) rememberedValue3;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-812870399);
                    boolean changedInstance4 = composer.changed(fragment);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue4 = new ActionDispatcher(0, fragment, DocVerificationScreenv3Fragment.class, "onGallery", "onGallery()V", 0, 28);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    KFunction function3 = (KFunction) rememberedValue4;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-812868378);
                    boolean changedInstance5 = composer.changed(fragment);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue5 = new EventDispatchFunction(fragment, 3);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function3 composableSlot3 = (Function3) rememberedValue5;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-812856669);
                    boolean changedInstance6 = composer.changed(fragment);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changedInstance6 || rememberedValue6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue6 = new ActionDispatcher(0, fragment, DocVerificationScreenv3Fragment.class, "onTakePhoto", "onTakePhoto()V", 0, 29);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    KFunction function4 = (KFunction) rememberedValue6;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-812854702);
                    boolean changedInstance7 = composer.changed(fragment);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changedInstance7 || rememberedValue7 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Code 2 sends ContactActions to its default branch, which clears the
                        // document number during a search and resets the certificate.
                        rememberedValue7 = new ContactActions(fragment, 2);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    Function0 contactActions = (Function0) rememberedValue7;
                    composer.endReplaceGroup();
                    User user = fragment.getUser();
                    // formDisable is true only when the user exists and companyNameChangedString
                    // is non-null and not blank. For example, a null user, a null string or "  "
                    // all give false, while "x" gives true.
                    if (!((user == null || (contactABack = user.getCompanyNameChangedString()) == null) ? true : StringsKt.isBlank((String) contactABack))) {
                        z = true;
                    }
                    boolean formDisable = z;
                    // The argument order must match the callee's parameters: view model,
                    // upload-error handler, contact, verify-later, gallery, three-argument slot,
                    // take-photo, form reset, then the disable flag.
                    AppBannerComposable.content(viewModel, uploadError, (Function0) function, (Function0) function2, (Function0) function3, composableSlot3, (Function0) function4, contactActions, formDisable, composer, 0);
                }
                return Unit.INSTANCE;
            // Codes other than 0 emit no content.
            default:
                return Unit.INSTANCE;
        }
    }
}
