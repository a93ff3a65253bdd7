package app.login;

public final 
class BackPressCallback extends androidx.activity.OnBackPressedCallback {
    public final int level;
    public BackPressCallback(boolean z, int i) {
        super(z);
        this.level = i;
    }

    /** Level 0: the dashboard's callback, enabled while the pending route asks to hold Back. */
    public BackPressCallback(boolean z) {
        this(z, 0);
    }

    private final void onBackCancelled() {
    }

    private final void onBackProgressed() {
    }

    private final void onStartBack() {
    }

    /**
     * Back presses do nothing, because handleOnBackPressed() only reads level and the three private hooks are empty.
     */
    @Override
    public final void handleOnBackPressed() {
        int level = this.level;
    }
}
