package app.model;

public final class DialogOptions {

    public final boolean showTitle;
    public final boolean secondOption;

    public final boolean dismissible;

    // Bits of the mask select the defaults: 1 and 2 reset the flags to false, 4 makes the dialog dismissible.
    public DialogOptions(int mask, boolean showTitle, boolean secondOption) {
        boolean resolvedShowTitle = (mask & 1) != 0 ? false : showTitle;
        boolean resolvedSecondOption = (mask & 2) != 0 ? false : secondOption;
        // Only bit 4 sets dismissible, and no parameter feeds it. For example, mask 5 forces
        // showTitle false and dismissible true, and keeps secondOption as passed.
        boolean resolvedDismissible = (mask & 4) != 0;
        this.showTitle = resolvedShowTitle;
        this.secondOption = resolvedSecondOption;
        this.dismissible = resolvedDismissible;
    }

    public final boolean getShowTitle() {
        return this.showTitle;
    }

    public final boolean getDismissible() {
        return this.dismissible;
    }
}
