/*
 * Wraps one arbitrary value as a TokenHolder, fixed at construction.
 */
package push.config;

public final class TokenEvent
implements TokenHolder {
    public final Object value;

    public TokenEvent(Object value) {
        this.value = value;
    }
}
