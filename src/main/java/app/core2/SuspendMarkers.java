/*
 * Exposes Kotlin's coroutine-suspended marker as a static constant, assigned once during class
 * initialization.
 */
package app.core2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendMarkers {

    public static final CoroutineSingletons SUSPENDED;

    static {
        ClientDetailsCallback.Companion companion = ClientDetailsCallback.COMPANION;
        SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
