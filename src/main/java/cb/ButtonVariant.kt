package cb

/** The app button's looks (com.bumptech.glide.d_2.c), as the verification screen names them. */
typealias ButtonVariant = app.ui.buttons.ButtonVariant
