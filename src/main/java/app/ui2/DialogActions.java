/*
 * Callback pair that a dialog invokes when it is cancelled or confirmed.
 */
package app.ui2;

public interface DialogActions {
    void onCancel();

    void onConfirm();
}
