/*
 * Holds the suspended state of DocVerificationScreenv3Fragment.copyAndUploadFile so the coroutine
 * can resume there. The fragment, stream, file and label fields carry the function's locals and
 * its current step between suspensions.
 */
package app.doc.upload;

import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment;

import java.io.File;
import java.io.FileInputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public DocVerificationScreenv3Fragment fragment;
    public FileInputStream inputStream;
    public File file;
    public DocVerificationScreenv3Fragment currentFragment;
    public int label;
    public final DocVerificationScreenv3Fragment fragmentRef;
    public Object result;

    public UploadContinuation(DocVerificationScreenv3Fragment f, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.fragmentRef = f;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result stores the value or failure delivered by the awaited call, for the resumed
        // function to read.
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        DocVerificationScreenv3Fragment fragment = this.fragmentRef;

        // The two nulls stand in for arguments that the resumed function does not reread, because
        // its state comes from this continuation.
        return DocVerificationScreenv3Fragment.copyAndUploadFile(fragment, null, null, this);
    }
}
