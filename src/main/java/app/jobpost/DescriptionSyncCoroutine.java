/*
 * One-shot coroutine that loads an existing job post's enhanced description into a rich-text
 * editor. It acts only when the post is non-null and hasJobId() is true. It uses descriptionState
 * as a done flag: after a run the Boolean is true, and later launches leave the editor alone, so
 * whatever the editor holds by then is not replaced by the stored text.
 */
package app.jobpost;

import com.lanletra.recruiter.base.entities.JobPost;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import richtext.TextFieldState;

public final class DescriptionSyncCoroutine extends SuspendLambda implements Function2 {
    public final TextFieldState editor;

    public final MutableState descriptionState;
    public final JobPost jobPost;

    public DescriptionSyncCoroutine(JobPost jobPost, TextFieldState editor, MutableState descriptionState, Continuation continuation) {
        super(2, continuation);
        this.jobPost = jobPost;
        this.editor = editor;
        this.descriptionState = descriptionState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create copies the three captured values into a new instance bound to the given
        // continuation, so each launch runs a fresh state machine.
        return new DescriptionSyncCoroutine(this.jobPost, this.editor, this.descriptionState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DescriptionSyncCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons invoked = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        JobPost jobPost = this.jobPost;
        if (jobPost != null && jobPost.hasJobId()) {
            MutableState descriptionState = this.descriptionState;
            if (!(Boolean) descriptionState.getValue()) {
                String descriptionText = jobPost.enhancedJobDescription;
                // Non-null text is passed through y_2.n with "\n" and "<br>". A null description
                // falls back to an empty string on the next step.
                descriptionText = descriptionText != null ? kotlin.text.y_2.n(descriptionText, "\n", "<br>") : null;
                if (descriptionText == null) {
                    descriptionText = "";
                }

                // An empty result skips setText but still reaches the flag update. A post with no
                // description is therefore also marked as synced and is not checked again.
                if ((descriptionText.length() > 0 ? 1 : 0) != 0) {
                    this.editor.setText(descriptionText);
                }

                descriptionState.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
