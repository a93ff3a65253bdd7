package androidx.compose.foundation.layout;

/** b_2.a is the BoxScope the inlined Box hands its content. */
public final class b_2 {
    public static final BoxScope a = BoxScopeInstance.INSTANCE;

    private b_2() {
    }
}
