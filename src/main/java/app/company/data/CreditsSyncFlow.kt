/*
 * Cold flow that fetches the recruiter's credit data, copies it into the data store and shared
 * preferences, then emits it. Null booleans are stored as false and null counts as 0. The expiry
 * date is reformatted into a day-with-suffix and month label, and the beta addition date is stored
 * as a timestamp. Date parse failures are only reported, so the flow still emits.
 */
package app.company.data

import Bb.RecruiterApi
import Bb.ApiResult.Success
import crash.CrashReporter
import app.core3.ObjectHolder
import app.datastore.RecruiterDataStore
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entitiesv2.CreditData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CreditsSyncFlow(private val holder: ObjectHolder) {
    operator fun invoke(): Flow<Success> = flow {
        val api = holder.target as RecruiterApi
        val response = api.getCredits()
        
        val data = response.data
        // When data is null no preference is touched and Success(null) is still emitted, so
        // earlier stored values remain.
        data?.let {
            RecruiterDataStore.saveCreditData(it)
            
            AppPrefs.getPreferences().edit().putBoolean("hasViewedCreditSystemTnc", it.hasViewedCreditSystemTnc ?: false).apply()
            AppPrefs.getPreferences().edit().putBoolean("isCreditBetaUser", it.isCreditBetaUser ?: false).apply()
            AppPrefs.getPreferences().edit().putInt("totalAvailableCredits", it.totalAvailableCredits ?: 0).apply()
            // The available credits are written to both preferences and the data store, so both
            // readers see the same count.
            RecruiterDataStore.dataStoreManager.save("user_credits", it.totalAvailableCredits ?: 0)
            
            AppPrefs.getPreferences().edit().putInt("holdCredits", it.holdCredits ?: 0).apply()
            AppPrefs.getPreferences().edit().putInt("creditsGettingExpired", it.creditsGettingExpired ?: 0).apply()
            AppPrefs.getPreferences().edit().putInt("monthlyBasicJobsLeft", it.monthlyBasicJobsLeft ?: 0).apply()
            AppPrefs.getPreferences().edit().putBoolean("hasPostedPremiumJobLifetime", it.hasPostedPremiumJobLifetime ?: false).apply()
            AppPrefs.getPreferences().edit().putBoolean("hasPurchasedCredits", it.hasPurchasedCredits ?: false).apply()
            AppPrefs.getPreferences().edit().putBoolean("freeBoostConsumed", it.freeBoostConsumed ?: false).apply()
            
            // One try covers both dates, so a failed expiry parse also skips the addition date.
            // Values written above it stay saved.
            try {
                // The pattern expects an English weekday, month, day, year and time, then the
                // literal GMT and a numeric offset such as +0530.
                val format = SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z", Locale.US)
                val expiryDate = it.creditsDateOfExpiry
                if (!expiryDate.isNullOrBlank()) {
                    val date = format.parse(expiryDate.toString())
                    val cal = Calendar.getInstance()
                    cal.time = date!!
                    val day = cal.get(Calendar.DAY_OF_MONTH)
                    val monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US)
                    
                    // Days 11 to 13 take "th" even though they end in 1 to 3. So 21 gives "21st",
                    // 22 gives "22nd", and 12 gives "12th".
                    val suffix = if (day in 11..13) {
                        "th"
                    } else when (day % 10) {
                        1 -> "st"
                        2 -> "nd"
                        3 -> "rd"
                        else -> "th"
                    }
                    
                    // Stores a label such as "22nd March" with no year. The day comes from
                    // Calendar's default time zone, not from the parsed offset.
                    val finalDate = "$day$suffix $monthName"
                    AppPrefs.getPreferences().edit().putString("creditsDateOfExpiry", finalDate).apply()
                }
                
                val additionDate = it.creditBetaUserAdditionDate?.toString()
                if (!additionDate.isNullOrBlank()) {
                    // The value is stored as milliseconds since the epoch.
                    val addDate = format.parse(additionDate)!!.time
                    AppPrefs.getPreferences().edit().putLong("creditBetaUserAdditionDate", addDate).apply()
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().log(e)
            }
        }
        
        // Emits the raw response data, not the defaulted values written above.
        emit(Success(response.data))
    }
}
