package app.common

import android.net.Uri
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/** The cropper's guideline mode (the screens pass ON_TOUCH). */
typealias CropMode = CropImageView.Guidelines

/**
 * The cropper's options for a pick-and-crop request with [cropMode] guidelines; everything else
 * keeps the cropper's defaults.
 */
fun CropOptions(cropMode: CropMode): CropImageOptions = CropImageOptions(guidelines = cropMode)

/**
 * A request for the cropper's activity (CropImageContract): crop [uri], or let the user pick the
 * image first when it is null, with [cropOptions].
 */
fun CropRequest(uri: Uri? = null, cropOptions: CropImageOptions): CropImageContractOptions =
    CropImageContractOptions(uri, cropOptions)
