package app.brinodor

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi

/** Reading the list a filter screen hands back in its fragment result. */
object BundleUtils {

    /** The "EXTRA_SERIALIZABLE" list, read with the typed getter of Android 13 and later. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @JvmStatic
    fun getSerializableList(bundle: Bundle): ArrayList<*>? =
        bundle.getSerializable("EXTRA_SERIALIZABLE", ArrayList::class.java)
}
