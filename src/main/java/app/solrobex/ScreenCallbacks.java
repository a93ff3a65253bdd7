/*
 * Empty marker type that InjectableFragment casts its component to before injecting.
 */
package app.solrobex;

public interface ScreenCallbacks {}
