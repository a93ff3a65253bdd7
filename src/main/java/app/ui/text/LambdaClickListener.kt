package app.ui.text

import android.view.View

class LambdaClickListener(
    debounceMillis: Long,
    private val action: (View) -> Unit
) : DebouncedClickListener(debounceMillis) {
    override fun onClick(view: View) = action(view)
}
