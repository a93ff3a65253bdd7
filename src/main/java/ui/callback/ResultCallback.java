/*
 * Callback interface that receives a single StyleValue through onResult.
 */
package ui.callback;

import style.StyleValue;

public interface ResultCallback {
    public void onResult(StyleValue value);
}
