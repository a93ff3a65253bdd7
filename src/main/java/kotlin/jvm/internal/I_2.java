package kotlin.jvm.internal;

/**
 * A captured local that lambdas may reassign (Kotlin's Ref.ObjectRef), under the name the
 * compiled-form code uses: [a] holds the value.
 */
public final class I_2 {
    public Object a;
}
