/*
 * Forwards each debounced click's view to the supplied lambda.
 */
package app.ui.text

import android.view.View

class LambdaClickListener(
    debounceMillis: Long,
    private val action: (View) -> Unit
) : DebouncedClickListener(debounceMillis) {
    override fun onDebouncedClick(view: View) = action(view)
}
