/*
 * Declares the playback contract that SuuPlayerImpl implements: play and pause control, preparing
 * a path with a stream type, position and state queries, one event listener, creating and
 * releasing the underlying player, and fullscreen handling.
 */
package com.jalmedor.konkanikantaram.suuplayer;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface SuuPlayer {

    void play();

    void pause();

    void togglePlay();

    void setShouldAutoPlay(boolean shouldAutoPlay);

    /**
     * Type must be one of the TYPE_ constants below; SuuPlayerImpl throws IllegalStateException
     * for any other value.
     */
    public void prepare(String path, int type);

    public long getDuration();

    public long getCurrentPosition();

    /**
     * In SuuPlayerImpl this is the ExoPlayer Player.STATE_ value.
     */
    public int getState();

    public void seekTo(long position);

    /**
     * In SuuPlayerImpl this reports the play-when-ready flag, so it is also true while buffering.
     */
    public boolean isPlaying();

    /**
     * Callbacks mapped from ExoPlayer state changes; onStarted fires once per prepare, before the
     * first onPlaying.
     */
    interface EventListener {
        public void onStarted();

        public void onPlaying();

        public void onPaused();

        public void onBuffering(boolean isBuffering);

        public void onCompletion();

        public void onStopped();

        public void onPlayerError(ExoPlaybackException error);

        public void onRepeatModeChanged(int repeatMode);

        public void onFullScreen(boolean isFullScreen);
    }

    public void addEventListener(SuuPlayer.EventListener listener);

    public void releasePlayer();

    public void hideSystemUi();

    public void setFullScreen(boolean isFullscreen);

    public void initializePlayer();

    /**
     * Each value selects a media source factory in SuuPlayerImpl: DASH, SmoothStreaming, HLS, or
     * progressive for TYPE_OTHER.
     */
    int TYPE_DASH = 0;
    int TYPE_SS = 1;
    int TYPE_HLS = 2;
    int TYPE_OTHER = 3;
}
