package app.doc.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.ui.text.renderPdfFirstPage

import java.io.File
import java.util.Locale

import kotlin.jvm.internal.Ref

// Coroutine body run by SavePngCoroutine — loads the picked document as a
// bitmap (a rendered pdf, or a bmp/jpg/jpeg/png image); a pdf that cannot
// be read sets failedFlag.
class LoadImageCoroutine(
    private val extension: String,
    private val path: String,
    private val failedFlag: Ref.BooleanRef,
) {
    fun run(): Bitmap? {
        // The extension match ignores case. Unsupported types return null without setting the
        // flag.
        return when (extension.lowercase(Locale.getDefault())) {
            "bmp", "jpg", "png", "jpeg" -> BitmapFactory.decodeFile(path)
            "pdf" -> try { renderPdfFirstPage(File(path)) } catch (e: SecurityException) {
                failedFlag.element = true; null
            }
            else -> null
        }
    }
}
