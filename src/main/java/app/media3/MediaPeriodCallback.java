/*
 * Callback passed to MediaPeriod.prepare; onPrepared receives the prepared period.
 */
package app.media3;

public interface MediaPeriodCallback extends SequenceableLoaderCallback {
    void onPrepared(MediaPeriod mediaPeriod);
}
