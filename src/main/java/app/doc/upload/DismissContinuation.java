/*
 * Holds the suspended state of UploadDocumentSheet.copyDocumentToCache so the coroutine can resume
 * there. Between suspensions, the sheet, stream, file and label fields keep the function's locals
 * and the step it has reached.
 */
package app.doc.upload;

import java.io.File;
import java.io.FileInputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DismissContinuation extends ContinuationImpl {
    public UploadDocumentSheet sheet;
    public FileInputStream inputStream;
    public File file;
    public UploadDocumentSheet currentSheet;
    public int label;
    public final UploadDocumentSheet fragmentRef;
    public Object result;

    public DismissContinuation(UploadDocumentSheet uploadDocumentSheet, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.fragmentRef = uploadDocumentSheet;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are not used on resumption. The function picks up its state from this
        // continuation, which is passed as the last argument.
        return UploadDocumentSheet.copyDocumentToCache(this.fragmentRef, null, null, this);
    }
}
