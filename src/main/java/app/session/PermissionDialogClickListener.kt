/*
 * Button handler for the notification-permission dialog. The dialog and the clicked button are
 * ignored; only type decides the action.
 */
package app.session

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionDialogClickListener(val activity: BaseActivity, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                // Type 0 opens this app's system details screen through a package URI built from
                // its package name, with NEW_TASK added. Any other type asks for the permission
                // again.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
                return
            }
            else -> {
                activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
        }
    }

}
