/*
 * Failure listener that ignores the exception; kind is stored but not read.
 */
package app.profile

import com.google.android.gms.tasks.OnFailureListener

class ServiceCallbacks(private val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
    }
}
