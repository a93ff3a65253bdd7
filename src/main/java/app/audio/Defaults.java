package app.audio;

/** Holds the composable lambda wrapping {@link PauseIconContent}. */
public abstract class Defaults {
    /**
     * Built once when the class loads and shared by every use.
     */
    public static final n0.b_2 defaultState = new n0.b_2(
            PauseIconContent.INSTANCE, -461200667, false);
}
