package app.doc.upload

import android.graphics.Bitmap

import com.lanletra.recruiter.R

// Coroutine body (runs on the IO dispatcher) — downscales the document
// bitmap to the upload-card width, then crops it to the card's bounds.
class ScaleBitmapCoroutine(private val bitmap: Bitmap, private val fragment: UploadDocumentSheet) {
    fun run(): Bitmap {
        val imageWidth = bitmap.width.toFloat()
        val imageHeight = bitmap.height.toFloat()
        val cardWidth = fragment.resources.getDimension(R.dimen.upload_card_width)
        val cardHeight = fragment.resources.getDimension(R.dimen.upload_card_height)
        // Scales to the card width and keeps the aspect ratio. For example, a 1000x2000 image on a
        // 300px card becomes 300x600.
        var scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            cardWidth.toInt(),
            (cardWidth * (imageHeight / imageWidth)).toInt(),
            false
        )
        // Crops from the top-left to at most the card size. The width already matches, so usually
        // only the height is cut.
        scaledBitmap = Bitmap.createBitmap(
            scaledBitmap,
            0,
            0,
            if (scaledBitmap.width > cardWidth) cardWidth.toInt() else scaledBitmap.width,
            if (scaledBitmap.height > cardHeight) cardHeight.toInt() else scaledBitmap.height,
        )
        return scaledBitmap
    }
}
