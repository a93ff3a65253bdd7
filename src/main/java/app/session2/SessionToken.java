/*
 * Parcelable token that pairs a string key with a counter. A new token starts its count at zero,
 * and one read from a Parcel restores the saved count.
 */
package app.session2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

import parcel.ParcelableCreatorFactory;

public final class SessionToken
        implements
        Parcelable {

    public static final Creator<SessionToken> CREATOR = new ParcelableCreatorFactory(9);

    public final String key;

    public final AtomicLong counter;

    public SessionToken(String key) {
        this.key = key;

        this.counter = new AtomicLong(0);
    }

    public SessionToken(Parcel in) {

        this.key = in.readString();

        // Reads in the same order that writeToParcel writes: the key first, then the long counter
        // value.
        this.counter = new AtomicLong(in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
            Parcel dest,
            int flags) {

        dest.writeString(this.key);
        // Only the counter's current value is written, and the restored token wraps it in a new
        // AtomicLong.
        dest.writeLong(this.counter.get());
    }
}
