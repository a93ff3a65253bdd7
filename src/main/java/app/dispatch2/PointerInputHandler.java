/*
 * Holds one of four pointer-input gesture handlers behind PointerInputEventHandler. kind chooses
 * the handler, and two Object fields carry the values it captured. Each branch starts a suspending
 * routine on the pointer scope. If that routine suspends, the suspension marker is returned so the
 * coroutine can resume later; otherwise the branch returns Unit.
 */
package app.dispatch2;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import E.A1_2;
import E.T0_2;
import Q.M_2;
import Q.q0_2;
import U.S_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerInputHandler implements PointerInputEventHandler {
    /**
     * Holds an AnnotatedString only for kind 0. It holds a MutableState for kind 1, a q0_2 for
     * kind 2 and an A0.c_2 for any other kind.
     */
    public final Object val$annotatedText;
    /**
     * Holds a Context only for kind 0. It holds a Function1 for kind 1, an S_2 for kind 2 and a
     * q0_2 for any other kind.
     */
    public final Object val$context;
    public final int kind;

    public PointerInputHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.val$annotatedText = obj;
        this.val$context = obj2;
    }

    @Override
    public final Object invoke(K0.u_2 pointerInputScope, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.text.AnnotatedString annotatedString = (androidx.compose.ui.text.AnnotatedString) this.val$annotatedText;
                Context context = (Context) this.val$context;
                // The annotated text and context travel inside a ClipboardAction, which A1_2.d
                // receives along with the scope.
                Object objD = A1_2.d(pointerInputScope, new ClipboardAction(0, annotatedString, context), continuation);
                return objD != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objD;
            case 1:
                MutableState mutableState = (MutableState) this.val$annotatedText;
                Function1 function1 = (Function1) this.val$context;
                Object objD2 = A1_2.d(pointerInputScope, new Q.r(1, mutableState, function1), continuation);
                return objD2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objD2;
            case 2:
                // Compared with the default branch, the two fields swap roles here: val$context is
                // cast to S_2 and val$annotatedText to q0_2.
                S_2 dragHandler = (S_2) this.val$context;
                q0_2 gestureState = (q0_2) this.val$annotatedText;
                Object objC2 = app.async.CoroutineLauncher.j(new M_2(pointerInputScope, gestureState, dragHandler, null), continuation);
                return objC2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objC2;
            default:
                // The scope must be a K0.I_2, and the getClass call throws if it is null.
                K0.I_2 pointerInputScopeImpl = (K0.I_2) pointerInputScope;
                pointerInputScopeImpl.getClass();
                // The W value read through Q0.g_2.x is wrapped in a G3.D_2 and passed on with the
                // callback and the gesture state.
                G3.D_2 intWrapper = new G3.D_2(Q0.g_2.x(pointerInputScopeImpl).W);
                A0.c_2 multiTypeCallback = (A0.c_2) this.val$annotatedText;
                q0_2 gestureState2 = (q0_2) this.val$context;
                Object objC = T0_2.c(pointerInputScope, new U.s_2(multiTypeCallback, intWrapper, gestureState2, null), continuation);
                return objC != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objC;
        }
    }
}
