/*
 * Immutable holder of one arbitrary value, exposed as a TokenHolder.
 */
package push.config;

public final class TokenData
implements TokenHolder {
    public final Object value;

    public TokenData(Object value) {
        this.value = value;
    }
}
