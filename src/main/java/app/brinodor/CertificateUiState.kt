/*
 * Serializable snapshot of close-job and certificate screen flags plus an optional job; each flag
 * defaults to false and the job defaults to null.
 */
package app.brinodor

import com.lanletra.recruiter.base.entities.dashboard.Job
import java.io.Serializable

public data class CertificateUiState(
  public val showCongrats: Boolean = false,
  public val showCloseJobUi: Boolean = false,
  public val showCertificate: Boolean = false,
  public val fromHiredTab: Boolean = false,
  public val isHiredComplete: Boolean = false,
  public val job: Job? = null,
  public val isLoading: Boolean = false
) : Serializable
