package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import V.ComposeCalls

/** Small compiled-form steps the dialogs' content repeats. */
object ChainHelper {
    /**
     * The string resource [resId], read inside a replace group keyed [key] (so the two branches
     * that pick one of two texts keep their own slots). The second composer and [flag] are the
     * compiled call's extra arguments and change nothing.
     */
    @JvmStatic
    fun groupedString(composer: Composer, key: Int, resId: Int, sameComposer: Composer, flag: Boolean): String {
        composer.startReplaceGroup(key)
        var text = ""
        ComposeCalls.run(composer) { text = stringResource(resId) }
        composer.endReplaceGroup()
        return text
    }
}
