/*
 * Coroutine that writes the editor's current content back into the job post and reports its length
 * to a DialogHost counter. It does nothing while descriptionState holds true. Otherwise the
 * counter is updated with the text length first. The post's enhancedJobDescription then receives
 * getTextValue() when there is any text, or null when the editor is empty, so an empty editor
 * clears the stored description instead of saving an empty value.
 */
package app.jobpost;

import com.lanletra.recruiter.base.entities.JobPost;

import kotlin.ResultKt;

import runtime.DialogHost;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import richtext.TextFieldState;

public final class DescriptionUpdateCoroutine extends SuspendLambda implements Function2 {
    public final DialogHost counter;

    public final MutableState descriptionState;
    public final TextFieldState editor;

    public final JobPost jobPost;

    public DescriptionUpdateCoroutine(TextFieldState editor, JobPost jobPost, MutableState descriptionState, DialogHost counter, Continuation continuation) {
        super(2, continuation);
        this.editor = editor;

        this.jobPost = jobPost;
        this.descriptionState = descriptionState;
        this.counter = counter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DescriptionUpdateCoroutine(this.editor, this.jobPost, this.descriptionState, this.counter, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DescriptionUpdateCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons invoked = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState descriptionState = this.descriptionState;
        if (!(Boolean) descriptionState.getValue()) {
            TextFieldState editorState = this.editor;
            DialogHost counterStateHolder = this.counter;
            // The counter is updated even when jobPost is null, so the length display follows the
            // editor regardless of whether there is a post to save into.
            counterStateHolder.updateCount(editorState.getText().text.length());
            int textLength = editorState.getText().text.length();
            JobPost jobPost = this.jobPost;
            // For example, editor text "abc" gives a length of 3, so the counter shows 3 and the
            // post takes the editor's text value. An empty editor gives 0, so the counter shows 0
            // and the description becomes null.
            if (textLength > 0) {
                if (jobPost != null) {
                    jobPost.enhancedJobDescription = editorState.getTextValue();
                }
            } else if (jobPost != null) {
                jobPost.enhancedJobDescription = null;
            }
        }
        return Unit.INSTANCE;
    }
}
