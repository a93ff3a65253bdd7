/*
 * Names two token sources: FCM and an OEM-provided token.
 */
package push.config;

public enum TokenType {
    FCM,
    OEM_TOKEN
}
