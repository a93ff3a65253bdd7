/*
 * Continuation state for a suspending call to JobTitlePagingSource.load. It stores the resumed
 * result and calls load again with itself.
 */
package app.jobpost;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object data;
    public final JobTitlePagingSource pagingSource;
    public Object result;
    public int label;

    public LoadContinuation(JobTitlePagingSource source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        pagingSource = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine state-machine convention for
        // telling load that it is being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.load(null, this);
    }
}
