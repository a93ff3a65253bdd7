package screens

/** An action a screen is asked to run, by its id; the screen's dispatchAction handles it. */
class ScreenAction(val id: Int)
