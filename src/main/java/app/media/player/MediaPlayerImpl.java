/*
 * Adds nothing to CloseJobCallback except a public constructor. That constructor takes eleven
 * values (a PayloadHolder, listener, observer, style value, two booleans, a DocumentKey, an
 * IdleState, sheet content, a PlaybackSource and a Pair) and passes them on. The class is final,
 * so callers create it directly and cannot extend it.
 */
package app.media.player;

import app.media.base.IdleState;
import app.media.base.PayloadHolder;
import app.media.base.PlaybackSource;
import app.media.base.ScreeningSheetContent;
import app.media.base.ScreeningStateObserver;
import app.media.base.StyleValue;

import app.media.listener.CloseIconListener;

import app.util3.DocumentKey;

import kotlin.Pair;

public final class MediaPlayerImpl extends CloseJobCallback {

    public MediaPlayerImpl(PayloadHolder cameraProvider,
                    CloseIconListener videoDataSourceFactory,
                    ScreeningStateObserver extractorsFactory,
                    StyleValue bandwidthMeter,
                    boolean playWhenReady,
                    DocumentKey enableDecoderFallback,
                    IdleState renderersFactory,
                    ScreeningSheetContent packageManager,
                    PlaybackSource surface,
                    boolean fileStreamingSupport,
                    Pair skipIds) {
        // Forwards every argument unchanged and in the same order; the parameter names do not
        // follow their types, so match arguments by position and type, not by name.
        super(cameraProvider, videoDataSourceFactory, extractorsFactory, bandwidthMeter, playWhenReady, enableDecoderFallback, renderersFactory, packageManager, surface, fileStreamingSupport, skipIds);
    }
}
