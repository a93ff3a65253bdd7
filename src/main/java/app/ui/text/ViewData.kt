package app.ui.text

import android.view.View

/**
 * The value a form label stands for (the post form marks a label with "data" once its field
 * holds a value, null while it is empty); kept as the view's tag.
 */
var View.data: String?
    get() = tag as? String
    set(value) {
        tag = value
    }
