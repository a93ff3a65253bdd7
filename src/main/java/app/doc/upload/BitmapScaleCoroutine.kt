/*
 * Fits a bitmap to the upload card by scaling it to the card width with its aspect ratio kept,
 * then cutting the height at the card height from the top. Example: a 1000x2000 image and a card
 * 300px wide and 400px high give a ratio of 2.0. The image is scaled to 300x600, and the result is
 * its top 300x400.
 */
package app.doc.upload

import android.graphics.Bitmap
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment

fun BitmapScaleCoroutine(bitmap: Bitmap, fragment: DocVerificationScreenv3Fragment): Bitmap {
    val aspectRatio = bitmap.height.toFloat() / bitmap.width
    val maxWidth = fragment.resources.getDimension(R.dimen.upload_card_width)
    val maxHeight = fragment.resources.getDimension(R.dimen.upload_card_height)
    val outWidth = maxWidth.toInt()
    val outHeight = (aspectRatio * maxWidth).toInt()
    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false)
    val width = if (scaledBitmap.width > maxWidth) outWidth else scaledBitmap.width
    val height = if (scaledBitmap.height > maxHeight) maxHeight.toInt() else scaledBitmap.height
    return Bitmap.createBitmap(scaledBitmap, 0, 0, width, height)
}
