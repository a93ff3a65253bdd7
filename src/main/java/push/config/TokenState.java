/*
 * Immutable pair of flags recording whether the FCM token and a secondary token have been sent.
 * Both fields take part in equality, hashing and the text form.
 */
package push.config;

public final class TokenState {
    public final boolean hasSentFcmToken;
    public final boolean hasSentSecondaryToken;

    public TokenState(boolean bl, boolean bl2) {
        this.hasSentFcmToken = bl;
        this.hasSentSecondaryToken = bl2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TokenState)) {
            return false;
        }
        TokenState tokenState = (TokenState)object;
        if (this.hasSentFcmToken != tokenState.hasSentFcmToken) {
            return false;
        }
        if (this.hasSentSecondaryToken != tokenState.hasSentSecondaryToken) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean bl = this.hasSentFcmToken;
        int n = bl ? 1 : 0;
        bl = this.hasSentSecondaryToken;
        int n2 = bl ? 1 : 0;
        // Combines the flags as fcm*31 + secondary, so the four states get distinct hashes:
        // false/false 0, false/true 1, true/false 31, true/true 32.
        return n * 31 + n2;
    }

    @Override
    public final String toString() {
        // Prints, for example, as TokenState(hasSentFcmToken=true, hasSentSecondaryToken=false).
        StringBuilder stringBuilder = new StringBuilder("TokenState(hasSentFcmToken=");
        stringBuilder.append(this.hasSentFcmToken);
        stringBuilder.append(", hasSentSecondaryToken=");
        stringBuilder.append(this.hasSentSecondaryToken);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
