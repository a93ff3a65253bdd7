/*
 * Empty marker interface with no members, so implementers have nothing to supply.
 */
package app.dashboard3;

public interface ScreenMarker {
}
