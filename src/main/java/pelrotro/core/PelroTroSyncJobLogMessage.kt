/*
 * Returns sync-job log text prefixed with the job's tag, read each time invoke runs; types 0 to 2
 * give the complete and start texts, and other values give the bare onStartJob() prefix.
 */
package pelrotro.core

import com.moengage.pushamp.internal.PushAmpSyncJob
import kotlin.jvm.internal.Lambda

class PelroTroSyncJobLogMessage(val job: PushAmpSyncJob, val messageType: Int) : Lambda<String>(0), () -> String {

  override fun invoke(): String {
    return when (messageType) {
      0 -> job.tag + " jobComplete() : Job completed. Releasing lock."
      1 -> job.tag + " jobComplete() : "
      2 -> job.tag + " onStartJob() : Sync job triggered will try to fetch messages from server."
      else -> job.tag + " onStartJob() : "
    }
  }

}
