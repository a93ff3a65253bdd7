package cb

/** The app button's look (app.ui.buttons.ButtonVariant) under its scrambled name. */
typealias a_2 = app.ui.buttons.ButtonVariant
