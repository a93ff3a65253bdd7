/*
 * An empty Callback2: run returns at once and changes nothing.
 */
package app.otp;

import tabFragments.Callback2;

public final class NoOpCallback implements Callback2 {
    @Override
    public final void run() {
    }
}
