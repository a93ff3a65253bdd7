/*
 * Wraps one public token string and gives it value semantics. Two instances are equal when their
 * tokens match, null included, and the hash comes from the token alone, so equal instances hash
 * alike.
 */
package app.auth3;

import app.util.ActionHandler;


import java.util.Arrays;

public final class AuthToken {
    public String token;

    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken authToken = (AuthToken) obj;
        return com.google.android.gms.common.internal.Objects.equal(this.token, authToken.token);
    }

    public final int hashCode() {
        // With a null token this is 31, from one step of Arrays.hashCode: 1 * 31 + 0.
        return Arrays.hashCode(new Object[]{this.token});
    }

    public final String toString() {
        ActionHandler actionHandler = new ActionHandler(this, 3);
        actionHandler.add(this.token, "token");
        return actionHandler.toString();
    }
}
