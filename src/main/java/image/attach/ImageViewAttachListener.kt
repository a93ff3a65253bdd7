/*
 * Tracks an image view's window attachment to decide whether a load reuses its existing target or
 * starts over with a new one. When the view attaches while a delegate is set, the listener marks
 * itself attached and enqueues the delegate's request again. The next getOrCreateTarget call on
 * the main thread consumes that mark and returns the same target. When the view detaches, the
 * delegate's job is cancelled and the delegate is removed from its lifecycle, along with its
 * target when that target is a lifecycle observer.
 */
package image.attach

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.Job

class ImageViewAttachListener(val imageView: ImageView) :
    View.OnAttachStateChangeListener {
    var target: ImageViewTarget? = null
    var job: Job? = null
    var delegate: ClientDetailsCallback? = null
    var isAttached = false

    @Synchronized
    fun getOrCreateTarget(): ImageViewTarget {
        val target = target
        if (target != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // The attached flag is one-shot: clearing it here means only the first call after
                // a reattach reuses the target.
                if (isAttached) {
                    isAttached = false
                    return target
                }
            }
        }
        // In every other case the old job is cancelled before the target is replaced.
        job?.cancel()
        this.job = null

        val newTarget = ImageViewTarget(imageView)
        this.target = newTarget
        return newTarget
    }

    override fun onViewAttachedToWindow(v: View?) {
        val delegate = delegate
        if (delegate != null) {
            isAttached = true
            delegate.loader.enqueue(delegate.request)
        }
    }

    override fun onViewDetachedFromWindow(v: View?) {
        val delegate = delegate
        if (delegate != null) {
            delegate.job.cancel()
            val target = delegate.target
            val lifecycle = delegate.lifecycle
            if (target is LifecycleObserver) {
                lifecycle.removeObserver(target)
            }
            lifecycle.removeObserver(delegate)
        }
    }
}
