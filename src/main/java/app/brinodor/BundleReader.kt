package app.brinodor

import android.os.Bundle
import androidx.annotation.RequiresApi
import com.lanletra.recruiter.base.entitiesv2.AppUpdate

/** The typed bundle lookups of API 33 and up, for the update sheet's arguments. */
internal object BundleReader {

    /** The AppUpdate under "Data", or null when there is none. */
    @RequiresApi(33)
    fun getSerializableData(bundle: Bundle): AppUpdate? =
        bundle.getSerializable("Data", AppUpdate::class.java)
}
