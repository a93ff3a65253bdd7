/*
 * Wraps a provider so its delegate is called at most once and the first result is cached, checking
 * a volatile field before and again inside a lock on the wrapper. wrap returns an existing wrapper
 * unchanged, so wrapping twice does not nest. After the first successful get, the delegate
 * reference is dropped and later calls return the cached object without locking.
 */
package app.di;

public final class DoubleCheckProvider implements Provider {
    /**
     * Sentinel meaning no value yet. Only this object counts as unset, so a delegate that returns
     * null has null cached like any other result.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider delegate;

    public static Provider wrap(Provider delegate) {
        if ( delegate instanceof DoubleCheckProvider) {
            return delegate;
        } else {
            DoubleCheckProvider provider = new DoubleCheckProvider();
            provider.instance = UNINITIALIZED;
            provider.delegate = delegate;
            return provider;
        }
    }

    @Override
    public final Object get() {

        // Reading the volatile field once into a local means the cached path costs one volatile
        // read and takes no lock.
        Object result = instance;
        if (result == UNINITIALIZED) {

            synchronized (this) {

                // Re-read under the lock because another thread may have filled instance after the
                // first check; its result must win so every caller gets the same object.
                result = instance;

                if (result == UNINITIALIZED) {

                    result = delegate.get();

                    Object currentInstance = instance;

                    // Catches a delegate that re-entered get on this same wrapper through a cycle
                    // (the lock is reentrant) and stored a different object before returning here.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". " +
                                        "This is likely due to a circular dependency."
                        );
                    }

                    instance = result;
                    // Once instance holds a real value, delegate is never read again, so dropping
                    // it lets whatever it refers to be collected.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
