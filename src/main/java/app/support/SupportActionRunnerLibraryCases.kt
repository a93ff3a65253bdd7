package app.support

import android.content.Context
import app.rive.runtime.kotlin.core.CDNAssetLoader

// Cases of SupportActionRunner that only library internals reach (the real library does this
// work); kept aside, out of the build: kind 0 hands out Rive's CDN asset loader (Rive is not
// served), and no code builds it. The app builds kind 7 (MultiEventReceiver).

class SupportActionRunnerLibraryCases(val context: Context, val actionId: Int) {
    fun invoke(): Any? {
        when (actionId) {
            0 -> return CDNAssetLoader.a(context)
        }
        return Unit
    }
}
