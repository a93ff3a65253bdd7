/*
 * Closeable that also observes a lifecycle. close is annotated to run on ON_DESTROY, so
 * registering it with a lifecycle closes it when the owner is destroyed, and it declares no
 * checked exception.
 */
package app.textmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.p_2;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, p_2 {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
