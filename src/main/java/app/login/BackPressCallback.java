package app.login;

public final 
class BackPressCallback extends c.t_2 {
    public final int level;
    public BackPressCallback(boolean z, int i) {
        super(z);
        this.level = i;
    }

    private final void onBackCancelled() {
    }

    private final void onBackProgressed() {
    }

    private final void onStartBack() {
    }

    /**
     * Back presses do nothing, because b() only reads level and the three private hooks are empty.
     */
    @Override
    public final void b() {
        int level = this.level;
    }
}
