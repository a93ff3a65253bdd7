/*
 * Coroutine block that, when run, opens a connection for a fixed URL and wraps it with
 * FirebasePerfUrlConnection.instrument for performance monitoring. invoke makes a fresh instance
 * through create and runs it at once. invokeSuspend never suspends: it either returns the
 * connection or throws.
 */
package app.work;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;
import java.net.URLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Suspend block that opens a Firebase-instrumented URLConnection. */
public final class UrlConnectionOpener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    public UrlConnectionOpener(final URL url, final Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new UrlConnectionOpener(this.url, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((UrlConnectionOpener) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        try {
            final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any connection is
            // opened.
            ResultKt.throwOnFailure($result);
            // openConnection only creates the connection object, and no network exchange happens
            // here. An IOException from it reaches the catch block.
            return (URLConnection) FirebasePerfUrlConnection.instrument(this.url.openConnection());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception (such as the IOException of openConnection) without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast is unchecked and never throws; the original
        // throwable leaves unchanged.
        throw (T) thrown;
    }
}
