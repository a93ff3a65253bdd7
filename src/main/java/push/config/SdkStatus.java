/*
 * Immutable value wrapping a single flag for whether the SDK is enabled. Equality, hashing and the
 * text form are all derived from that one flag.
 */
package push.config;

public final class SdkStatus {
    public final boolean isEnabled;

    public SdkStatus(boolean bl) {
        this.isEnabled = bl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SdkStatus)) {
            return false;
        }
        SdkStatus sdkStatus = (SdkStatus)object;
        if (this.isEnabled != sdkStatus.isEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when enabled and 0 when disabled, so equal statuses always hash alike. The
        // second assignment gives the same value as the first.
        boolean bl = this.isEnabled;
        int n = bl ? 1 : 0;
        n = bl ? 1 : 0;
        return n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SdkStatus(isEnabled=");
        stringBuilder.append(this.isEnabled);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
