/*
 * Wraps SessionManagementRepo for reading, inserting and updating the current session record. The
 * read suspends on the IO dispatcher and returns the record to the caller. Writes are
 * fire-and-forget coroutines in viewModelScope that return nothing and stop when the ViewModel is
 * cleared.
 */
package com.lanletra.recruiter.data.viewModels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletra.recruiter.data.entitiesv2.SessionManagementInfo
import com.lanletra.recruiter.data.entitiesv2.SessionManagementRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionManagementVM(
    private val sessionManagementRepo: SessionManagementRepo
) : ViewModel() {

    /**
     * Callable only from a coroutine. Returns whatever the repository gives, including null when
     * no session is stored.
     */
    suspend fun getCurrentSession(): SessionManagementInfo? {
        return withContext(Dispatchers.IO ) {
            return@withContext sessionManagementRepo.getCurrentSessionDetails()
        }
    }

    fun insertSession(session: SessionManagementInfo) {
        viewModelScope.launch {
            try {
                sessionManagementRepo.insertCurrentSessionDetails(session)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Failures are logged, not returned to the caller
                Log.e("SessionManagementVM", "Failed to insert session", e)
            }
        }
    }

    fun updateSession(session: SessionManagementInfo) {
        viewModelScope.launch {
            try {
                sessionManagementRepo.updateCurrentSessionDetails(session)
            } catch (e: Exception) {
                // Failures are silently ignored
            }
        }
    }
}
