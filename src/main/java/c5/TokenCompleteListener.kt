package c5

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lanletra.recruiter.ui.login.LoginFragment
import app.user.prefs.AppPrefs

/** The FCM token the old phone screen asks for, kept as "fcm_token" (the phone screen's Next needs it). */
class TokenCompleteListener(private val fragment: LoginFragment) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            AppPrefs.preferences.edit().putString("fcm_token", task.result).apply()
        }
    }
}
