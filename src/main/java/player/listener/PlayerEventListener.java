/*
 * Declares the callbacks an implementation receives for ExoPlayer playback events: decoder setup
 * and teardown, media loading, seeking, playback state and errors, track and format changes, and
 * video rendering. Every callback takes an EventTime first as the shared timing context. The data
 * specific to that event follows it, such as a Format, LoadEventInfo with MediaLoadData, an
 * exception or a size. The interface holds no state and fixes no call order itself.
 */
package player.listener;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

public interface PlayerEventListener {

    /**
     * Timing context for an event: wall-clock time, the timeline with its window index and media
     * period, the event's position, the current playback position and the total buffered duration,
     * the last three in milliseconds.
     */
    public final class EventTime {
        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long eventPositionMs, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
        }
    }

    void onAudioDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs);

    void onAudioDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters);

    void onAudioInputFormatChanged(EventTime eventTime, int trackType, Format format);

    void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId);

    void onBufferedPositionChanged(EventTime eventTime, int type, long positionMs, long bufferedPositionMs);

    void onCues(EventTime eventTime);

    void onDrmKeysRemoved(EventTime eventTime);

    void onDrmSessionAcquired(EventTime eventTime);

    void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    void onIdle(EventTime eventTime);

    void onIsPlayingChanged(EventTime eventTime, boolean isPlaying);

    /**
     * The four load callbacks share LoadEventInfo, which describes the load request, and
     * MediaLoadData, which describes the media being loaded; onLoadError also carries the
     * IOException raised and whether the load was canceled.
     */
    void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadingChanged(EventTime eventTime, boolean isLoading);

    void onMetadata(EventTime eventTime, Metadata metadata);

    void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters);

    void onPlaybackStateChanged(EventTime eventTime, int state);

    void onPlayerError(EventTime eventTime, ExoPlaybackException error);

    void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason);

    void onPlayerReleased(EventTime eventTime);

    void onPositionDiscontinuity(EventTime eventTime, int reason);

    void onRenderedFirstFrame(EventTime eventTime, Surface surface);

    void onRendererError(EventTime eventTime, Exception error);

    void onRepeatModeChanged(EventTime eventTime, int repeatMode);

    void onSeekCompleted(EventTime eventTime);

    void onSeekProcessed(EventTime eventTime, int type, long startMs, long endMs);

    void onSeekStarted(EventTime eventTime);

    void onSkipSilenceChanged(EventTime eventTime);

    void onSurfaceSizeChanged(EventTime eventTime, int width, int height);

    /**
     * Gives the available track groups together with the current selection made from them.
     */
    void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

    void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData);

    void onVideoDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters);

    void onVideoEnabled(EventTime eventTime);

    /**
     * Reports the new video width and height in pixels, the clockwise rotation in degrees and the
     * pixel width-to-height ratio.
     */
    void onVideoSizeChanged(EventTime eventTime, int width, int height, int rotationDegrees, float pixelRatio);
}
