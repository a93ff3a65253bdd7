package app.ui.buttons

/**
 * The looks of the app's button (com.bumptech.glide.d_2.c): [PRIMARY] filled in the primary
 * colour, [SECONDARY] filled in the muted colour, [OUTLINE] outlined.
 */
enum class ButtonVariant {
    PRIMARY,
    SECONDARY,
    OUTLINE
}
