/*
 * Pushes an SdkInstance to observers, calling setChanged first since Observable skips notification
 * otherwise.
 */
package app.inapp.log

import push.config.SdkInstance
import java.util.Observable

class SdkInstanceObservable : Observable() {
    fun notifyInstanceChanged(sdkInstance: SdkInstance) {
        setChanged()
        notifyObservers(sdkInstance)
    }
}
