/*
 * Lists three device form factors: mobile, tablet and TV.
 */
package push.config;

public enum DeviceType {
    MOBILE,
    TABLET,
    TV
}
