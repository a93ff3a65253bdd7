package ih;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

/** Flow.collectAsState(initial) as the compiled-form code calls it. */
public final class CollectAsStateCall {
    private CollectAsStateCall() {
    }

    public static <T> State<T> g(Flow<? extends T> flow, T initial, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, initial, EmptyCoroutineContext.INSTANCE, composer, changed, 0);
    }

    /** StateFlow.collectAsState(). */
    public static <T> State<T> h(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** rememberSaveable(*inputs, saver, init) (see SaveableSteps). */
    public static Object p(Object[] inputs, Saver<Object, ? extends Object> saver, Function0<Object> init, Composer composer,
            int changed, int mask) {
        return SaveableSteps.p(inputs, saver, init, composer, changed, mask);
    }
}
