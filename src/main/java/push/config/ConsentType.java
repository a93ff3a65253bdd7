/*
 * Lists two consent kinds: GDPR and every other kind.
 */
package push.config;

public enum ConsentType {
    GDPR,
    OTHER
}
