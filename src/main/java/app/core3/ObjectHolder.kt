package app.core3

import androidx.fragment.app.DialogFragment
import api.ApiInterface
import app.company.data.CreditsSyncFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CancellationException
import com.lanletra.recruiter.ui.DashboardActivity
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import holders.DialogResultCallback
import java.lang.ref.WeakReference
import observers.ObserverAdapter
import app.ui.text.UpdateListener
import android.content.SharedPreferences

// One class serves many roles; `kind` selects the role and `target` holds its state.
class ObjectHolder(
    var target: Any?,
    val kind: Int
) : UpdateListener {
    // The app builds kind 1 (the payment API holder), kind 22 (an option row's view) and kind 27
    // (the email dialog's listener); kind 28 (the push SDK's preferences) keeps its plain
    // accessors below; the other kinds are library internals, kept aside in
    // ObjectHolderLibraryCases.

    constructor(apiInterface: ApiInterface) : this(apiInterface, 1)

    /**
     * Kind 1: the recruiter's credits (recruiter/profile/credits), saved by [CreditsSyncFlow], as a
     * Success holding the CreditData, or an ErrorResult when the call fails.
     */
    suspend fun getProfileCredit(): Bb.ApiResult<*> = try {
        CreditsSyncFlow(this)().first()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Bb.ApiResult.ErrorResult(e)
    }

    override fun updateEmail(value: Any?) {
        when (kind) {
            else -> {
                val f = value as String
                val t = target as DashboardActivity
                val mgr = t.getSupportFragmentManager()
                val dialog: DialogFragment = ProgressDialogFragment()
                if (mgr != null) dialog.show(mgr, "ProgressDialogFragment")
                val dialogRef = WeakReference<DialogFragment>(dialog)
                val s = t.profileVM
                val response = s.updateEmail(f)
                val b = DialogResultCallback(dialogRef, t, 10)
                val b2 = ObserverAdapter(b, 22)
                response.observe(t, b2)
            }
        }
    }

    // Kind 28: the SDK's shared preferences (StorageProvider hands them in; target may be null).

    /**
     * Returns default when target is null.
     */
    fun getInt(key: String, default: Int): Int {
        val prefs = target as SharedPreferences?
        return prefs?.getInt(key, default) ?: default
    }

    fun getLong(key: String, default: Long): Long {
        val prefs = target as SharedPreferences?
        return prefs?.getLong(key, default) ?: default
    }

    /**
     * When target is null this returns null, not default.
     */
    fun getString(key: String, default: String?): String? {
        val prefs = target as SharedPreferences?
        return prefs?.getString(key, default)
    }

    /**
     * Does nothing when target is null. apply writes asynchronously.
     */
    fun putBoolean(key: String, value: Boolean) {
        (target as SharedPreferences?)?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putInt(value: Int, key: String) {
        (target as SharedPreferences?)?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(value: Long, key: String) {
        (target as SharedPreferences?)?.edit()?.putLong(key, value)?.apply()
    }

    fun putString(key: String, value: String) {
        (target as SharedPreferences?)?.edit()?.putString(key, value)?.apply()
    }

    fun remove(key: String) {
        (target as SharedPreferences?)?.edit()?.remove(key)?.apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        val prefs = target as SharedPreferences?
        return prefs?.getBoolean(key, default) ?: default
    }
}
