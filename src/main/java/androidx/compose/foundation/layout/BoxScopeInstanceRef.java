package androidx.compose.foundation.layout;

/** BoxScopeInstanceRef.a is the BoxScope the inlined Box hands its content. */
public final class BoxScopeInstanceRef {
    public static final BoxScope a = BoxScopeInstance.INSTANCE;

    private BoxScopeInstanceRef() {
    }
}
