/*
 * Runs playback as a media browser service: a media session receives transport controls and
 * media-button intents, its callback moves the shared QueueManager and drives a SuuPlayer, and the
 * player's events flow back to publish playback state, metadata and the notification. onCreate
 * builds these parts in a fixed order because later steps read earlier ones, and onDestroy
 * releases them. Song changes are also posted on the EventBus as Global.NewSongSelected, and
 * ringing or active phone calls pause playback through a telephony listener.
 */
package com.jalmedor.konkanikantaram.player;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayer;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayerImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicService extends MediaBrowserServiceCompat implements SuuPlayer.EventListener {
    public static final String CMD_PAUSE = "CMD_PAUSE";
    public static final String CMD_NAME = "CMD_NAME";
    public static final String ACTION_CMD = "com.android.music.ACTION_CMD";
    public static final String MEDIA_ID_ROOT = "__ROOT__";
    public static final String MEDIA_ID_EMPTY_ROOT = "__EMPTY_ROOT__";
    public SuuPlayer mPlayer;
    private boolean ringPhone = false;
    private static final String TAG = MusicService.class.getSimpleName();
    private PlaybackStateCompat.Builder mStateBuilder;
    private MediaSessionCompat mSession;
    private MediaNotificationManager mMediaNotificationManager;
    private QueueManager queueManager;
    private Handler handler = new Handler();
    private static final int DELAY = 1000;
    private boolean isPlayed;
    private PhoneStateListener phoneStateListener;
    public int lengthSong;

    public MusicService() {
    }

    /**
     * Formats milliseconds as minutes and seconds: 125000 gives 2 minutes and 125 % 60 = 5
     * seconds, so "02:05". Minutes do not wrap at an hour, so 3600000 gives "60:00".
     */
    private static String getTime(int time) {
        return String.format("%02d:%02d", time / 60000, (time / 1000) % 60);
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every client gets the empty root, so browsing this service yields no items.
        return new BrowserRoot(MEDIA_ID_EMPTY_ROOT, null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // The empty root answers null and any other id gets an empty list, so no media items are
        // ever listed.
        if (TextUtils.equals(MEDIA_ID_EMPTY_ROOT, parentId)) {
            result.sendResult(null);
            return;
        }
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        if (MEDIA_ID_EMPTY_ROOT.equals(parentId)) {
            result.sendResult(mediaItems);
        } else {
            result.sendResult(mediaItems);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The order matters: initMediaSession publishes a playback state that reads mPlayer, so
        // the player must exist first, while the queue listener touches mSession and mPlayer only
        // when it fires later.
        checkCall();
        initQueueManager();
        initPlayer();
        initMediaSession();
        initNotification();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            String cmd = intent.getStringExtra(CMD_NAME);
            // An explicit pause command goes straight to the player, bypassing handlePause, so the
            // session stays active and foreground is not stopped; any other intent is treated as a
            // media-button intent and dispatched to the session callback.
            if (ACTION_CMD.equals(action)) {
                if (CMD_PAUSE.equals(cmd)) {
                    mPlayer.pause();
                }

            } else {
                MediaButtonReceiver.handleIntent(mSession, intent);
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent, which the check above allows.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what onCreate built and unregisters the call listener with LISTEN_NONE, so
        // call-state changes no longer reach it after the service is gone.
        mMediaNotificationManager.stopNotification();
        mSession.release();
        mPlayer.releasePlayer();
        stopForeground(true);
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Turns transport controls into queue moves and player calls; each skip first moves the queue
     * index and loads the new song, then plays it.
     */
    class callback extends MediaSessionCompat.Callback {
        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            handlePrepare();
            // a chosen song plays, also after a pause
            handlePlay();
        }

        @Override
        public void onPlay() {
            // isPlayed turns true once a song has been prepared or started, so later plays resume
            // the loaded song while the first play loads the current queue item. This class never
            // sets it back to false.
            if (isPlayed) {
                handlePlay();
            } else {
                handlePrepare();
                handlePlay();
            }
        }

        @Override
        public void onPause() {
            handlePause();
        }

        @Override
        public void onSkipToNext() {
            handleNext();
            handlePlay();
        }

        @Override
        public void onSkipToPrevious() {
            handlePrev();
            handlePlay();

        }

        @Override
        public void onSeekTo(long pos) {
            handleSeekTo(pos);
        }
    }

    private void getMetaData() {
    }


    private void initQueueManager() {
        queueManager = QueueManager.getInstance();
        // QueueManager is a shared singleton, so each new service replaces its listener. It fires
        // after songs are added and republishes the current item's metadata with whatever duration
        // the player reports at that moment.
        queueManager.setListener(new QueueManager.IQueueChangeListener() {
            @Override
            public void onItemSet() {

                mSession.setMetadata(queueManager.getMetadataCurrentItem(mPlayer.getDuration()));
                notificationChangeSong();
            }
        });
    }

    private void initPlayer() {
        if (mPlayer == null) {
            mPlayer = new SuuPlayerImpl(this);
            // Auto-play is off, so prepare only loads a source and play must be called to start
            // it, as handlePlay does.
            mPlayer.setShouldAutoPlay(false);
            mPlayer.addEventListener(this);
        }
    }

    private void initNotification() {
        try {
            mMediaNotificationManager = new MediaNotificationManager(this);
        } catch (RemoteException e) {
            // A failed notification setup aborts onCreate with an unchecked exception rather than
            // leaving the manager null.
            throw new IllegalStateException("Could not create a MediaNotificationManager", e);
        }
    }

    private void initMediaSession() {
        mSession = new MediaSessionCompat(this, TAG);
        // Publishing the token lets browser clients connect to this session, and the flags let it
        // receive media buttons and transport controls. The state is set before the callback so
        // clients see a state from the start.
        setSessionToken(mSession.getSessionToken());
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        updatePlaybackState();
        mSession.setCallback(new callback());

    }


    private void updatePlaybackState() {
        // A fresh builder is made on each call, and the allowed actions swap pause for play
        // depending on whether the player is playing.
        mStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(getAvailableActions());
        int state = getState();
        long seekPos = mPlayer != null ? mPlayer.getCurrentPosition() : 0;
        // Speed 1 with the current elapsedRealtime lets clients extrapolate the position while the
        // song plays.
        mStateBuilder.setState(state,
                seekPos,
                1,
                SystemClock.elapsedRealtime());

        mSession.setPlaybackState(mStateBuilder.build());

        // Playing starts the notification; paused does so only when the notification manager
        // exists, which is not yet the case when initMediaSession calls this during onCreate.
        if (state == PlaybackStateCompat.STATE_PLAYING
                || state == PlaybackStateCompat.STATE_PAUSED && mMediaNotificationManager != null) {
            onNotificationRequired();
        }
    }

    private long getAvailableActions() {
        return mPlayer.isPlaying() ? (PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH) : (PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH);
    }


    public int getState() {
        if (mPlayer == null) {
            return PlaybackStateCompat.STATE_NONE;
        }
        // IDLE and ENDED both show as paused and READY splits on isPlaying, so a loaded but
        // stopped song reads as paused.
        switch (mPlayer.getState()) {
            case Player.STATE_IDLE:
                return PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_BUFFERING:
                return PlaybackStateCompat.STATE_BUFFERING;
            case Player.STATE_READY:
                return mPlayer.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_PAUSED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    private void onNotificationRequired() {
        mMediaNotificationManager.startNotification();
    }

    private void notificationChangeSong() {
        // Lets EventBus subscribers react to a song change; the queue listener also posts it after
        // songs are added.
        EventBus.getDefault().post(new Global.NewSongSelected());
    }

    private void handlePrepare() {
        // Set before the queue is checked, so onPlay will not prepare again even when nothing was
        // loaded.
        isPlayed = true;
        Song song = queueManager.getCurrentItem();
        notificationChangeSong();
        if (song != null) {
            final Intent serviceIntent = new Intent(getApplicationContext(), MusicService.class);
            // Starting the service keeps it running after clients unbind, which binding alone
            // would not do.
            startService(serviceIntent);
            // Uses the item's song_file as the source; an empty queue skips loading but still
            // posts the song-changed event. The player goes on as it was (a track's end keeps
            // playing, a pause stays paused); the user's play and skips start it.
            mPlayer.prepare(song.getSong_file(), SuuPlayer.TYPE_OTHER);
        }

    }

    private void handlePause() {
        // Deactivating the session and leaving the foreground while keeping the notification lets
        // the system stop the service while paused.
        mSession.setActive(false);
        stopForeground(false);
        mPlayer.pause();

    }

    private void handlePlay() {
        // The session is activated and the service started before playing, so media buttons reach
        // it and it outlives unbinding.
        mSession.setActive(true);
        final Intent serviceIntent = new Intent(getApplicationContext(), MusicService.class);

        startService(serviceIntent);
        mPlayer.play();
    }

    private void handlePrev() {
        // Skips only move the index and load the song; callers decide whether to play.
        queueManager.prevSong();
        handlePrepare();
    }

    private void handleNext() {
        queueManager.nextSong();
        handlePrepare();
    }

    private void handleSeekTo(long pos) {
        mPlayer.seekTo(pos);
    }

    @Override
    public void onPlaying() {
        Log.d(TAG, "onPlaying: ");
        isPlayed = true;
        // Metadata is set again here, using the duration the player reports now that it is
        // playing.
        mSession.setMetadata(queueManager.getMetadataCurrentItem(mPlayer.getDuration()));
        updatePlaybackState();
    }

    @Override
    public void onPaused() {
        updatePlaybackState();
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean isBuffering) {

    }


    @Override
    public void onCompletion() {
        // With repeat on and shuffle off, nextSong keeps the index, so the same song is loaded
        // again.
        handleNext();


    }

    @Override
    public void onPlayerError(ExoPlaybackException exception) {
        // Only the state is republished; the queue does not advance on an error.
        updatePlaybackState();
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }


    private void checkCall() {
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Ringing and off-hook both pause a playing song and set ringPhone; returning to
                // idle neither resumes playback nor clears the flag.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (mPlayer != null && mPlayer.isPlaying())
                        mPlayer.pause();
                    ringPhone = true;

                } else if (state == TelephonyManager.CALL_STATE_IDLE) {

                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    if (mPlayer != null && mPlayer.isPlaying())
                        mPlayer.pause();
                    ringPhone = true;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // Without a telephony service no listener is registered, and calls do not pause playback.
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public String getLengSong() {
        // Formats the public lengthSong field, in milliseconds, through getTime.
        return getTime(lengthSong);
    }
}
