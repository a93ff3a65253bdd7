/*
 * Static shims that the compiled-form composables call in place of Compose runtime entry points
 * they cannot reach directly. Each method forwards its arguments unchanged, so a call behaves as
 * the runtime call would. No state is kept here; remembered values live in the Composer passed in.
 */
package f0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The Compose runtime helpers the compiled-form code calls through this name, each handed on to
 * the Compose runtime (Updater.set, updateChangedFlags, mutableStateOf, collectAsState, the
 * effects, rememberUpdatedState, derivedStateOf, currentCompositeKeyHash).
 */
public final class b_2 {
    private b_2() {
    }

    /** Updater.set: writes value into the node being built through block. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void z(Composer composer, Object value, Function2 block) {
        Updaters.set(composer, value, block);
    }

    public static int C(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static <T> MutableState<T> v(T value) {
        // Structural equality means writing a value equal to the current one does not invalidate
        // readers; setting "a" over "a" causes no recomposition.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> State<T> m(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, changed, 1);
    }

    public static <T extends R, R> State<R> l(Flow<? extends T> flow, R initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        // A plain Flow has no current value, so initial is what readers see until the first
        // emission arrives.
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    public static void i(Function0<Unit> effect, Composer composer) {
        // The effect runs after each composition that applies successfully, not during composition
        // itself.
        EffectsKt.SideEffect(effect, composer, 0);
    }

    public static void t() {
        // Reached when the composer's applier is not the kind the node expects; the runtime call
        // throws.
        ComposablesKt.invalidApplier();
    }

    public static int r(Composer composer) {
        // The hash identifies this position in the composition and stays the same across
        // recompositions.
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    public static CoroutineScope n(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    public static <T> State<T> y(T value, Composer composer) {
        // The same State comes back on each recomposition with its value updated, so a
        // long-running effect reads the latest value without restarting.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static <T> State<T> p(SnapshotMutationPolicy<T> policy, Function0<? extends T> calculation) {
        // derivedStateOf is not remembered here; the caller must keep the result in a remembered
        // slot or a new one is made each composition.
        return SnapshotStateKt.derivedStateOf(policy, calculation);
    }

    /** LaunchedEffect with one key. */
    public static void f(Composer composer, Object key, Function2 block) {
        // The block is cancelled and relaunched when the key changes, and cancelled when the call
        // leaves the composition.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect with two keys. */
    public static void g(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** LaunchedEffect with any number of keys. */
    public static void h(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    /** DisposableEffect with one key. */
    public static void d(Object key, Function1 effect, Composer composer) {
        // The effect's dispose result runs before a re-run on key change and when the call leaves
        // the composition.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** DisposableEffect with two keys. */
    public static void c(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }
}
