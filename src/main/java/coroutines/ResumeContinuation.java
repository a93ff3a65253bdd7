/*
 * Holds the suspended state of the owner's processEntries coroutine. The fields keep the maps,
 * iterator, entry point and current values across suspension points. invokeSuspend stores the
 * resumed result and re-enters processEntries with this same object.
 */
package coroutines;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation
extends ContinuationImpl {
    public Map map;
    public Iterator iterator;
    public ActivityEntryPoint entryPoint;
    public Uh.a_2 pending;
    public Map resultMap;
    public Object current;
    public Object result;
    public int label;
    public final CoroutineOwner owner;

    public ResumeContinuation(CoroutineOwner coroutineOwner, kotlin.coroutines.Continuation continuationRef) {
        super(continuationRef);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label follows the Kotlin state-machine convention of marking
        // this call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processEntries(this);
    }
}
