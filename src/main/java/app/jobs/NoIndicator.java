/*
 * Stateless badge visual with no data, used through one shared INSTANCE.
 */
package app.jobs;

public final class NoIndicator implements BadgeVisual {
    public static final NoIndicator INSTANCE = new NoIndicator();
}
