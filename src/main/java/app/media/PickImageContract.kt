package app.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions

/**
 * Picks one image. Launched with an image MIME type, it answers the picked content's Uri (null
 * when cancelled), as ActivityResultContracts.GetContent does. Launched with a crop request
 * (app.common.CropRequest), it opens the cropper and answers the cropped image's Uri (null when
 * cancelled or failed). [kind] is the screens' case number.
 */
class PickImageContract(private val kind: Int) : ActivityResultContract<Any, Uri?>() {
    private val getContent = ActivityResultContracts.GetContent()
    private val crop = CropImageContract()

    override fun createIntent(context: Context, input: Any): Intent =
        if (input is CropImageContractOptions) crop.createIntent(context, input)
        else getContent.createIntent(context, input.toString())

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (intent?.hasExtra(CropImage.CROP_IMAGE_EXTRA_RESULT) == true) {
            crop.parseResult(resultCode, intent).takeIf { it.isSuccessful }?.uriContent
        } else {
            getContent.parseResult(resultCode, intent)
        }
}
