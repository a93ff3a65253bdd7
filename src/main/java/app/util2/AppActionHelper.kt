/*
 * Packs a type code and three untyped slots that each method casts to what it needs. f saves a
 * drawable's bitmap as a JPEG in MediaStore and opens a share chooser; for it, first must be a
 * Context, and second and third hold optional share text and an optional chooser title.
 * onUpdateClick starts a Play in-app update and expects first as DashboardActivity, second as
 * AppUpdateInfo and third as AppUpdate.
 */
package app.util2

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.compose.ui.platform.ComposeView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanletra.recruiter.base.entitiesv2.AppUpdate
import app.ui.text.UpdateListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.utils.JhRecyclerView
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * Multi-purpose holder: what [first], [second] and [third] contain depends on [type].
 */
@Suppress("UNCHECKED_CAST")
open class AppActionHelper : UpdateListener {

    @JvmField
    var type: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Leaves all three slots null, so the casts in f and onUpdateClick fail unless the slots are
     * assigned later.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes type at 2 and stores the layouts as first = rootLayout, second = recyclerView, third =
     * refreshLayout.
     */
    constructor(
        rootLayout: SwipeRefreshLayout?,
        view: ComposeView?,
        recyclerView: JhRecyclerView?,
        refreshLayout: SwipeRefreshLayout?
    ) {
        type = 2
        first = rootLayout
        second = recyclerView
        third = refreshLayout
    }

    /**
     * Requires a BitmapDrawable; any other drawable, or null, fails at the cast.
     */
    fun f(drawable: Drawable?) {
        val bitmap = (drawable as BitmapDrawable).bitmap
        // API 29 and up targets the primary external volume explicitly; older releases use the
        // legacy external images URI.
        val contentUri: Uri = if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Images.Media.getContentUri("external_primary")
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val context = first as Context
        val contentResolver = context.applicationContext.contentResolver
        val values = ContentValues()
        // A random UUID gives each shared image a fresh display name.
        values.put("_display_name", UUID.randomUUID().toString())
        values.put("mime_type", "image/jpeg")
        var uri = contentResolver.insert(contentUri, values)
        if (uri != null) {
            try {
                // The use block closes the descriptor even if compressing throws.
                contentResolver.openFileDescriptor(uri, "w", null).use { descriptor ->
                    val stream = BufferedOutputStream(FileOutputStream(descriptor?.fileDescriptor))
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                    stream.flush()
                    stream.close()
                }
            } catch (e: IOException) {
                Log.e("SHARE", "Error saving bitmap", e)
                // Removes the half-written row and clears uri, so the chooser still opens with
                // only the text attached.
                contentResolver.delete(uri, null, null)
                uri = null
            }
        }
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.putExtra("android.intent.extra.STREAM", uri)
        intent.putExtra("android.intent.extra.TEXT", second as String?)
        // Lets the receiving app read the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.type = "image/*"
        val chooserTitle = third as String?
        context.startActivity(Intent.createChooser(intent, chooserTitle ?: "Share Staffnest with everyone"))
    }

    override fun onUpdateClick(value: AppUpdate) {
        val activity = first as DashboardActivity
        // Fails fast when the update manager has not been initialized yet
        val manager = activity.appUpdateManager
        // Forced updates map to type 1 (immediate) and all others to 0 (flexible).
        val options = AppUpdateOptions.defaultOptions(if ((third as AppUpdate).isForced) 1 else 0)
        manager.startUpdateFlow(second as AppUpdateInfo, activity, options)
    }

    fun o(drawable: Drawable?) {}

    fun r(drawable: Drawable?) {}
}
