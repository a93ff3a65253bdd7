package app.ui.text

import com.lanletra.recruiter.base.entitiesv2.AppUpdate

/**
 * Told what a sheet produced: the email sheets report their result (a null or empty value means
 * sent), the app-update sheet the update the user chose to start. Each listener overrides the
 * calls of the sheet it listens to.
 */
interface UpdateListener {
    fun onResult(value: Any?) {}

    fun updateEmail(value: Any?) {}

    fun onUpdateClick(appUpdate: AppUpdate) {}
}
