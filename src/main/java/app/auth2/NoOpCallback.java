/*
 * A Callback2 whose call does nothing, for places that require a callback but need no action.
 */
package app.auth2;

import tabFragments.Callback2;

public final class NoOpCallback implements Callback2 {
   @Override
   public final void call() {
   }
}
