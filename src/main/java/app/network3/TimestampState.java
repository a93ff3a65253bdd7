/*
 * Process-wide static count and last-update Date, shared by every user.
 */
package app.network3;

import java.util.Date;

public abstract class TimestampState {

    public static int count;

    public static Date lastUpdated;
}
