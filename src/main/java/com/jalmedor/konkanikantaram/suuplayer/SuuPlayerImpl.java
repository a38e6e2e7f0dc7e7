/*
 * Drives ExoPlayer playback for the app. initializePlayer builds a SimpleExoPlayer, registers this
 * object as its listener and, when a view was given, binds it to SuuPlayerView. prepare turns a
 * path and a type into a DASH, SmoothStreaming, HLS or progressive media source. Play, pause and
 * toggle only change play-when-ready, which is also what isPlaying reports. ExoPlayer state
 * changes come back through onPlayerStateChanged and are mapped onto the one registered
 * EventListener. shouldAutoPlay is the state carried from releasePlayer to the next
 * initializePlayer.
 */
package com.jalmedor.konkanikantaram.suuplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jalmedor.konkanikantaram.util.AppUtil;

/**
 * Wraps one SimpleExoPlayer and turns its events into SuuPlayer.EventListener calls. After
 * releasePlayer(), only getDuration and getCurrentPosition tolerate the null player until
 * initializePlayer() makes a new one; the other methods would throw.
 */
public class SuuPlayerImpl implements SuuPlayer, Player.EventListener, SuuPlayerView.SuuPlayerFullScreenListener {

    /**
     * Null between releasePlayer and the next initializePlayer.
     */
    public SimpleExoPlayer player;
    private Context context;
    /**
     * Static, so every instance reports its loads to this one meter and the bandwidth estimate is
     * shared.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private SuuPlayerView playerView;
    /**
     * The play-when-ready value given to each new player: true from the view constructor, false by
     * default from the context-only one, and overwritten by releasePlayer with the released
     * player's value.
     */
    private boolean shouldAutoPlay;
    /**
     * Only one listener is kept; addEventListener replaces any earlier one, and every callback
     * checks it for null.
     */
    private SuuPlayer.EventListener listener;
    /**
     * Set by prepare and cleared once onStarted has fired.
     */
    private boolean isStartedPlay;

    /**
     * shouldAutoPlay is set before initializePlayer so that the first player starts as soon as
     * media is ready.
     */
    public SuuPlayerImpl(Context context, SuuPlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
        shouldAutoPlay = true;
        initializePlayer();
        initPlayerView();
    }

    /**
     * Without a view, hideSystemUi and setFullScreen throw NullPointerException. shouldAutoPlay
     * stays false, so media waits for play().
     */
    public SuuPlayerImpl(Context context) {
        this.context = context;
        initializePlayer();
    }

    public void initializePlayer() {
        player = new SimpleExoPlayer.Builder(context,
                new DefaultRenderersFactory(context))
                .setTrackSelector(new DefaultTrackSelector())
                .setLoadControl(new DefaultLoadControl()).build();
        // Starts playback as soon as media is ready only with shouldAutoPlay; a player made again
        // after releasePlayer goes on as the released one was, in the same view.
        player.setPlayWhenReady(shouldAutoPlay);
        // Routes ExoPlayer events to the Player.EventListener methods below.
        player.addListener(this);
        if (playerView != null) initPlayerView();
    }

    private void initPlayerView() {
        playerView.setPlayer(player);//set player to view
        // Makes fullscreen changes in the view reach onFullScreen, which forwards them to the
        // listener.
        playerView.setFullScreenListener(this);
    }

    @Override
    public void prepare(String path, int type) {
        // Marks the next READY-and-playing state as the start, so onStarted fires once.
        isStartedPlay = true;
        // An unknown type throws here, after isStartedPlay is already set and before the player is
        // touched.
        MediaSource mediaSource = buildMediaSource(Uri.parse(path), type);
        // resetPosition true starts at the new source's default position; resetState false keeps
        // the player's other state until the new source reports its own.
        player.prepare(mediaSource, true, false);
    }

    @Override
    public void setShouldAutoPlay(boolean shouldAutoPlay) {
        // Also stored in the field, so a player rebuilt after releasePlayer gets the same value.
        this.shouldAutoPlay = shouldAutoPlay;
        player.setPlayWhenReady(shouldAutoPlay);
    }

    @Override
    public boolean isPlaying() {
        // True once playback is wanted, even before prepare or while buffering.
        return player.getPlayWhenReady();
    }

    @Override
    public void togglePlay() {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        } else {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void play() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public long getDuration() {
        // A missing player gives 0. While the duration is still unknown, ExoPlayer returns
        // C.TIME_UNSET, a negative value.
        if (player == null) return 0;
        return player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        if (player == null) return 0;
        return player.getCurrentPosition();
    }

    @Override
    public int getState() {
        // The same Player.STATE_ constants that onPlayerStateChanged matches.
        return player.getPlaybackState();
    }

    @Override
    public void seekTo(long position) {
        // Position in milliseconds within the current window.
        player.seekTo(position);
    }

    @Override
    public void releasePlayer() {
        if (player != null) {
            // Stores the play intent before release; the view is kept for the next player.
            shouldAutoPlay = player.getPlayWhenReady();
            player.release();
            // Nulling lets getDuration and getCurrentPosition return 0, and makes a second
            // releasePlayer do nothing.
            player = null;
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void hideSystemUi() {
        // Hides the status and navigation bars in sticky immersive mode. LAYOUT_STABLE and
        // LAYOUT_HIDE_NAVIGATION keep the content from resizing as the bars show and hide.
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void setFullScreen(boolean isFullscreen) {
        playerView.setFullScreen(isFullscreen);
    }

    @Override
    public void addEventListener(SuuPlayer.EventListener listener) {
        // Replaces any previous listener rather than adding another.
        this.listener = listener;
    }

    /**
     * DASH and SmoothStreaming use a metered factory for media chunks and an unmetered one for the
     * manifest. HLS and progressive loads are all metered.
     */
    private MediaSource buildMediaSource(Uri uri, int type) {
        switch (type) {
            case TYPE_DASH:
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(buildDataSourceFactory(true)), buildDataSourceFactory(false)).createMediaSource(uri);
            case TYPE_SS:
                return new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(buildDataSourceFactory(true)), buildDataSourceFactory(false)).createMediaSource(uri);
            case TYPE_HLS:
                return new HlsMediaSource.Factory(buildDataSourceFactory(true)).createMediaSource(uri);
            case TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(buildDataSourceFactory(true), new DefaultExtractorsFactory()).createMediaSource(uri);
            default:
                // Example: a type of 4 matches no constant and ends up here.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * DefaultDataSourceFactory serves non-HTTP URIs such as files and assets itself, and hands
     * HTTP loads to the inner factory, whose user agent is built from "SUU".
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // The flag decides for both the outer factory and the HTTP layer whether loads report to
        // the meter.
        return new DefaultDataSourceFactory(context, useBandwidthMeter ? BANDWIDTH_METER : null,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "SUU"), useBandwidthMeter ? BANDWIDTH_METER : null));
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // Only logs the period count; no listener is told.
        Log.e("onTimelineChanged", "value: "+timeline.getPeriodCount());
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.e("onTracksChanged", "");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.e("onLoadingChanged", ""+isLoading);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Example after prepare with auto-play: BUFFERING gives onBuffering(true), then READY
        // gives onStarted and onPlaying; a later pause gives READY with playWhenReady false, which
        // calls onPaused. onBuffering receives playWhenReady, not a buffering flag. IDLE also
        // calls onPaused.
        if (listener != null) {
            if (playbackState == Player.STATE_READY) {
                if (playWhenReady) {
                    // Because this sits inside the listener check, a READY state reached with no
                    // listener leaves the flag set for the next READY.
                    if (isStartedPlay){
                        listener.onStarted();
                        isStartedPlay = false;
                    }
                    listener.onPlaying();
                } else
                    listener.onPaused();
            } else if (playbackState == Player.STATE_ENDED) {
                listener.onCompletion();
            } else if (playbackState == Player.STATE_BUFFERING) {
                listener.onBuffering(playWhenReady);
            } else if (playbackState == Player.STATE_IDLE) {
                listener.onPaused();
            }
        }
        // Logged whether or not a listener is set.
        Log.d("onPlayerStateChanged", ""+playWhenReady);

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        if (listener != null) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (listener != null) {
            listener.onPlayerError(error);
        }
        // The toast shows even when no listener is registered.
        AppUtil.showToast(context,error.getMessage());
        Log.e("onPlayerError", ""+error.getMessage());
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.d("onPositionDiscontinuity", "");
    }

    /**
     * Speed and pitch changes are ignored.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
        // Called by the view through SuuPlayerFullScreenListener, once initPlayerView has
        // registered this object.
        if (listener != null) {
            listener.onFullScreen(isFullScreen);
        }
    }

}
