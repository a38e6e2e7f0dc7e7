package com.jalmedor.konkanikantaram.suuplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalmedor.konkanikantaram.R;

/**
 * Video view driven by SuuPlayerImpl: the player renders into a SurfaceView filling this frame, and
 * a corner button switches between the laid-out height and full screen, telling the listener.
 */
public class SuuPlayerView extends FrameLayout {

    public interface SuuPlayerFullScreenListener {
        void onFullScreen(boolean isFullScreen);
    }

    private final SurfaceView surfaceView;
    private final ImageView fullScreenButton;
    private SimpleExoPlayer player;
    private SuuPlayerFullScreenListener fullScreenListener;
    private boolean isFullScreen;
    private int normalHeight;

    public SuuPlayerView(Context context) {
        this(context, null);
    }

    public SuuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        // FrameLayout draws children in the order they were added, so the button, added after the
        // surface, stays on top of the video.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(R.drawable.ic_player_fullscreen);
        fullScreenButton.setContentDescription(context.getString(R.string.label_fullscreen));
        fullScreenButton.setOnClickListener(v -> setFullScreen(!isFullScreen));
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Moves the player's video output to this view's surface (null detaches it).
     */
    public void setPlayer(SimpleExoPlayer player) {
        // The same player is left as it is, rather than being detached and attached again.
        if (this.player == player) return;
        // The old player is detached first, so two players never render into one surface.
        if (this.player != null) this.player.clearVideoSurfaceView(surfaceView);
        this.player = player;
        if (player != null) player.setVideoSurfaceView(surfaceView);
    }

    public void setFullScreenListener(SuuPlayerFullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /**
     * Full screen stretches the view to its parent's height; leaving it restores the laid-out one.
     */
    public void setFullScreen(boolean fullScreen) {
        // Repeating the current state does nothing and does not notify the listener.
        if (isFullScreen == fullScreen) return;
        isFullScreen = fullScreen;
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view with no layout params yet keeps its height; only the state, the icon and the
        // listener change.
        if (params != null) {
            // The height is saved only when entering full screen, so leaving restores whatever was
            // laid out, whether pixels or a WRAP_CONTENT or MATCH_PARENT constant.
            if (fullScreen) normalHeight = params.height;
            params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : normalHeight;
            setLayoutParams(params);
        }
        fullScreenButton.setImageResource(fullScreen ? R.drawable.ic_player_fullscreen_exit : R.drawable.ic_player_fullscreen);
        if (fullScreenListener != null) fullScreenListener.onFullScreen(fullScreen);
    }
}
