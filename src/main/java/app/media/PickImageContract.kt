package app.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks one image: launched with an image MIME type, answers the picked content's Uri (null
 * when cancelled), as ActivityResultContracts.GetContent does. [kind] is the screens' case number.
 */
class PickImageContract(private val kind: Int) : ActivityResultContract<String, Uri?>() {
    private val getContent = ActivityResultContracts.GetContent()

    override fun createIntent(context: Context, input: String): Intent = getContent.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = getContent.parseResult(resultCode, intent)
}
