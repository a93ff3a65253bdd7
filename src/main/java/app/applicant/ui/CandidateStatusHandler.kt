/*
 * Handles callbacks from a candidate row, chosen by kind: 0 forwards a packed position to the host
 * fragment, 1 applies a chosen status to the applicant, and any other kind passes on a live status
 * change. Kinds other than 0 return early when no applicant sits at the holder's bound position.
 */
package app.applicant.ui

import app.collections.ArrayUtils
import app.common.UiUtils
import app.geometry.PackedPoint
import app.user.prefs.InvitationStatus
import app.brinodor.JobActionHandler
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.util.Locale
import kotlin.Unit

class CandidateStatusHandler(val holder: ClientDetailsCallback, val kind: Int) :
  Function1<Any, Unit> {
  override fun invoke(input: Any) {
    when (kind) {
      0 -> {
        val point = input as PackedPoint
        // The high 32 bits hold x, the low 32 bits hold y.
        val y = Float.fromBits(point.packedValue.toInt())
        val x = Float.fromBits((point.packedValue shr 32).toInt())
        holder.actionHandler?.let {
          (it.host as SolroBexFragment).onItemOffset(x.toInt(), y.toInt())
        }
      }

      1 -> {
        val status = input as String
        val applicant = holder.adapter.applicantAt(holder.boundPosition()) ?: return
        holder.actionHandler?.let {
          val pos = holder.boundPosition()
          val frag = it.host as SolroBexFragment
          if (!frag.job.isClosedOrExpired()) {
            // Matching is case-insensitive through Locale.ROOT, so "removed" also removes the
            // applicant instead of requesting a status change.
            if (status.uppercase(Locale.ROOT) == "Removed".uppercase(Locale.ROOT)) {
              it.onRemove(pos, applicant)
            } else {
              // Only "Hired" maps to HIRED; any other label becomes OTHER and the label itself
              // goes as moreParams.
              val hiredStatus =
                if (status.uppercase(Locale.ROOT) == "Hired".uppercase(Locale.ROOT)) {
                  InvitationStatus.HIRED
                } else {
                  InvitationStatus.OTHER
                }
              // Applicants whose status contains "reco" use changeInvitationStatus, and all others
              // use changeStatus.
              val liveData =
                if (applicant.status?.contains("reco") == true) {
                  frag.applicantVM.changeInvitationStatus(
                    hiredStatus,
                    frag.job.jobId,
                    applicant.applicantProfile?.userId,
                    moreParams = if (hiredStatus == InvitationStatus.OTHER) status else null,
                  )
                } else {
                  frag.applicantVM.changeStatus(
                    hiredStatus,
                    frag.job.jobId,
                    applicant.applicantProfile?.userId,
                    moreParams = if (hiredStatus == InvitationStatus.OTHER) status else null,
                  )
                }
              // JobActionHandler observes the result with the status, applicant and position it
              // needs.
              UiUtils.observeLiveData(
                frag,
                liveData,
                JobActionHandler(frag, hiredStatus, applicant, pos),
              )
            }
          }
        }
      }

      else -> {
        val status = input as String
        val position = holder.boundPosition()
        val adapter = holder.adapter
        val applicant = adapter.applicantAt(position) ?: return
        // Live status changes go out only when the current job's dashboard view is Live or
        // LiveOption.
        if (
          ArrayUtils.isAnyOf(
            adapter.currentJob().dashboardView,
            arrayOf(DashboardView.Live.ordinal, DashboardView.LiveOption.ordinal),
          )
        ) {
          holder.actionHandler?.onLiveStatusChange(holder.boundPosition(), applicant, status)
        }
      }
    }
  }
}
