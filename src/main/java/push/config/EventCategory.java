/*
 * Lists four event categories: general, timestamp, location and device.
 */
package push.config;

public enum EventCategory {
    GENERAL,
    TIMESTAMP,
    LOCATION,
    DEVICE
}
