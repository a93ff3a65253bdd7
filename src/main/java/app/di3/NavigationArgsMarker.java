/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package app.di3;

public interface NavigationArgsMarker {
}
