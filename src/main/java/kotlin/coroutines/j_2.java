package kotlin.coroutines;

/** EmptyCoroutineContext under the name the compiled-form code reads. */
public final class j_2 {
    private j_2() {
    }

    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;
}
