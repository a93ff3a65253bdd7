/*
 * Contract for one period of media. It is prepared with a callback that later receives onPrepared,
 * it reports its track groups, and it binds selected tracks to sample streams. Seeking and buffer
 * discarding work from positionUs values. Loading calls are inherited from SequenceableLoader.
 */
package app.media3;

import app.player.SeekParameters;

import app.trackselection.TrackSelection;

public interface MediaPeriod extends SequenceableLoader {
    void discardBuffer(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    TrackGroupArray getTrackGroups();

    void maybeThrowPrepareError();

    void prepare(MediaPeriodCallback mediaPeriodCallback, long positionUs);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);
}
