package appupdate

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions

/** Play Core's in-app update info. */
typealias UpdateInfo = AppUpdateInfo

/** AppUpdateOptions for an AppUpdateType (0 flexible, 1 immediate). */
object UpdateOptions {
    @JvmStatic
    fun forType(appUpdateType: Int): AppUpdateOptions = AppUpdateOptions.defaultOptions(appUpdateType)
}

/** Starts Play Core's update flow for [info] from [activity]; hands on to AppUpdateManager. */
object UpdateFlowStarter {
    @JvmStatic
    fun startUpdateFlow(info: AppUpdateInfo, activity: Activity, options: AppUpdateOptions): Task<Int> =
        AppUpdateManagerFactory.create(activity).startUpdateFlow(info, activity, options)
}
