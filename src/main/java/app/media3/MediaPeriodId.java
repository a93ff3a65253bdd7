/*
 * Identifies a media period by its uid, ad group and ad indices, window sequence number and next
 * ad group index. Every constructor delegates storage to MediaPeriodIdBase.
 */
package app.media3;

public final class MediaPeriodId extends MediaPeriodIdBase {
    public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        super(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    /**
     * Returns a copy carrying the given uid. If the uid equals the current one, the copy is built
     * from this instance. Otherwise a new base is built with the new uid and the other four fields
     * kept, and the copy constructor wraps it.
     */
    public final MediaPeriodId copyWithPeriodUid(Object periodUid) {
        return new MediaPeriodId(this.periodUid.equals(periodUid) ? this : new MediaPeriodIdBase(periodUid, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex));
    }

    public MediaPeriodId(Object periodUid) {
        super(periodUid);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        super(periodUid, windowSequenceNumber);
    }

    public MediaPeriodId(MediaPeriodIdBase mediaPeriodId) {
        super(mediaPeriodId);
    }
}
