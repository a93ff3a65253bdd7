/*
 * Marker type shared by ColorDot, IconIndicator and NoIndicator as a badge's visual.
 */
package app.jobs;

public interface BadgeVisual {
}
