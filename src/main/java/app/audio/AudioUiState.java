/*
 * Holds a five-field snapshot of audio playback for the UI, with value-based equals, hashCode and
 * toString. copy builds a new instance from an existing one and can replace only isPlaying,
 * lengthMillis and currentTime. isAudioVisible and isResumeAvailable always carry over from the
 * source state.
 */
package app.audio;

/** Immutable UI state for audio playback. */
public final class AudioUiState {
    public final boolean isAudioVisible;
    public final boolean isPlaying;
    public final long lengthMillis;
    public final long currentTime;
    public final boolean isResumeAvailable;

    public AudioUiState(final boolean isAudioVisible, final boolean isPlaying, final long lengthMillis, final long currentTime, final boolean isResumeAvailable) {
        this.isAudioVisible = isAudioVisible;
        this.isPlaying = isPlaying;
        this.lengthMillis = lengthMillis;
        this.currentTime = currentTime;
        this.isResumeAvailable = isResumeAvailable;
    }

    /** Copies the state; bits 2, 4 and 8 of mask keep the state's own isPlaying, lengthMillis and currentTime. */
    public static AudioUiState copy(final AudioUiState state, final boolean isPlaying, final long lengthMillis, final long currentTime, final int mask) {
        final boolean isAudioVisible = state.isAudioVisible;
        // Example: with mask 6 and arguments isPlaying=true, lengthMillis=5000 and
        // currentTime=1200, bits 2 and 4 are set, so the state's own isPlaying and lengthMillis
        // are kept. Bit 8 is clear, so currentTime becomes 1200.
        final boolean playing = (mask & 2) != 0 ? state.isPlaying : isPlaying;
        final long length = (mask & 4) != 0 ? state.lengthMillis : lengthMillis;
        final long time = (mask & 8) != 0 ? state.currentTime : currentTime;
        final boolean isResumeAvailable = state.isResumeAvailable;
        return new AudioUiState(isAudioVisible, playing, length, time, isResumeAvailable);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioUiState)) {
            return false;
        }
        final AudioUiState that = (AudioUiState) other;
        // Every field that hashCode mixes is compared here, so equal states always hash alike. A
        // field added to one method must be added to the other.
        if (this.isAudioVisible != that.isAudioVisible) {
            return false;
        }
        if (this.isPlaying != that.isPlaying) {
            return false;
        }
        if (this.lengthMillis != that.lengthMillis) {
            return false;
        }
        if (this.currentTime != that.currentTime) {
            return false;
        }
        return this.isResumeAvailable == that.isResumeAvailable;
    }

    @Override
    public final int hashCode() {
        // Booleans map to 1231 and 1237, the values Boolean.hashCode uses, and each long is folded
        // by XOR of its high and low 32 bits, as Long.hashCode does. The results are combined with
        // the usual multiply-by-31 mix.
        int result = this.isAudioVisible ? 1231 : 1237;
        result = result * 31 + (this.isPlaying ? 1231 : 1237);
        result = result * 31 + (int) (this.lengthMillis ^ this.lengthMillis >>> 32);
        result = result * 31 + (int) (this.currentTime ^ this.currentTime >>> 32);
        result = result * 31 + (this.isResumeAvailable ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("AudioUiState(isAudioVisible=").append(this.isAudioVisible).append(", isPlaying=").append(this.isPlaying).append(", lengthMillis=").append(this.lengthMillis).append(", currentTime=").append(this.currentTime).append(", isResumeAvailable=").append(this.isResumeAvailable).append(')').toString();
    }
}
