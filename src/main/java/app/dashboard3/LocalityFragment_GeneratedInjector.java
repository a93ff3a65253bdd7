/*
 * An empty interface: it declares no members and extends nothing.
 */
package app.dashboard3;

public interface LocalityFragment_GeneratedInjector {
}
