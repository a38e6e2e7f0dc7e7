/*
 * Runs a full-screen player that binds to MusicService through a MediaBrowserCompat and mirrors
 * the session's metadata and playback state onto the title, artist, background, seekbar and play
 * button. onStart registers with EventBus and connects the browser. onConnected builds a
 * MediaControllerCompat and attaches it to the activity, and buildTransportControls then registers
 * controllerCallback and draws the initial state. Button presses and seekbar drags go back to the
 * session as transport controls, while repeat and shuffle flip flags on the QueueManager singleton
 * directly. While playing, a single-thread scheduler posts a tick to the main thread about once a
 * second, and each tick estimates the position from the last stored PlaybackStateCompat.
 */
package com.jalmedor.konkanikantaram.main.player;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.AbstractActivity;
import com.jalmedor.konkanikantaram.base.view.BaseActivity;
import com.jalmedor.konkanikantaram.base.view.SingleListFragment;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.listener.IOnMenuItemClick;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.player.MusicService;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.jalmedor.konkanikantaram.util.AppUtil;
import com.jalmedor.konkanikantaram.util.BindingUtil;
import com.jalmedor.konkanikantaram.util.ImageUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaySongActivity extends BaseActivity implements View.OnClickListener {

    // seekbar progress update intervals
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    private static final long PROGRESS_UPDATE_INTERVAL = 1000;

    // view

    private LinearLayout dragView;
    private TextView tvTitlePlayer, tvArtists;
    private ViewPager vpgMusicPlayer;
    private SeekBar seekBarPlayMusic;
    private TextView tvStartTime, tvEndTime;

    private ImageButton btnShuffer, btnPrev, btnPlay, btnRepeat, btnNext, btnBackPlayer, btnActionPlayer;
    private CircleIndicator circleIndicator;
    private ImageView pImgBg;

    /**
     * Set to true only when actionPlayPause pauses, and back to false only when it resumes from
     * STATE_PAUSED.
     */
    private boolean pausedByUser = false;
    /**
     * Holds the last non-null state passed to updatePlaybackState; while it is null,
     * updateProgress does nothing.
     */
    private PlaybackStateCompat playbackStateCompat;

    /**
     * Built in initViewPlayer and connected or disconnected in onStart and onStop, so it must
     * exist before onStart runs.
     */
    private MediaBrowserCompat mMediaBrowser;
    /**
     * This thread only keeps time and never touches views; each tick is handed to mHandler.
     * onDestroy shuts it down, and scheduleSeekbarUpdate checks for that.
     */
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity (the
     * main thread), so updateProgress can touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Handle of the current repeating tick; it is null until the first schedule, and cancelling it
     * stops the updates.
     */
    private ScheduledFuture<?> mScheduleFuture;

    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Both fields are filled by ViewPagerAdapter when it creates or restores pages 1 and 2; they
     * are null before that.
     */
    NowPlayingFragment fragmentNowPlaying;
    LyricFragment lyricFragment;

    /**
     * The connection result arrives here asynchronously after mMediaBrowser.connect(); only
     * onConnected does any work, and failure or suspension is only logged.
     */
    private final MediaBrowserCompat.ConnectionCallback mConnectionCallbacks =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    connectToSession();
                }

                @Override
                public void onConnectionFailed() {
                    Log.e("MediaBrowserCompat", "onConnectionFailed");
                }

                @Override
                public void onConnectionSuspended() {
                    Log.e("MediaBrowserCompat", "onConnectionSuspended");
                }
            };

    /**
     * Runs only after a successful connection, when the session token is valid. If building the
     * controller throws a RuntimeException, the trace is printed, the activity gets no controller,
     * and buildTransportControls still runs.
     */
    private void connectToSession() {
        MediaSessionCompat.Token token = mMediaBrowser.getSessionToken();

        MediaControllerCompat mediaController = null;
        try {
            mediaController = new MediaControllerCompat(this, token);
            MediaControllerCompat.setMediaController(this, mediaController);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // Finish building the UI
        buildTransportControls();
    }

    /**
     * Registered in buildTransportControls and unregistered in onStop. On new metadata,
     * updateMediaDescription sets the title and artist first, then updateMediaSong overwrites the
     * title with the current queue item's title.
     */
    MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(final MediaMetadataCompat metadata) {
            if (metadata != null) {
                updateMediaDescription(metadata.getDescription());
                updateMediaSong();
                updateDuration(metadata);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            updatePlaybackState(state);
        }

    };

    @Override
    protected void onPrepareCreateView() {

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. The handler receives events only
     * between onStart and onStop, while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemChanged message) {
        updateMediaSong();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.HomeSongItemClicked message) {
        // This needs a connected controller; before onConnected runs, getMediaController returns
        // none for this activity, and nothing is played.
        if (MediaControllerCompat.getMediaController(this) != null)
            MediaControllerCompat.getMediaController(this).getTransportControls().playFromMediaId("t", null);
        // The pager switches to the now-playing page whether or not a play command was sent.
        showNowPlayingScreen(true);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.layout_player_content;
    }

    /**
     * Expects the activity's controller to be set by connectToSession. The callback is registered
     * before the current state is read. updatePlaybackState may already have started ticks for
     * STATE_PLAYING, but scheduleSeekbarUpdate cancels any earlier task, so only one stays active.
     */
    private void buildTransportControls() {

        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
        mediaController.registerCallback(controllerCallback);

        // Display the initial state
        PlaybackStateCompat stateCompat = mediaController.getPlaybackState();
        updatePlaybackState(stateCompat);

        // Display the initial state
        MediaMetadataCompat metadata = mediaController.getMetadata();
        if (metadata != null) {
            updateMediaDescription(metadata.getDescription());
            updateDuration(metadata);
        }

        // update progress
        updateProgress();
        if (stateCompat != null && (stateCompat.getState() == PlaybackStateCompat.STATE_PLAYING ||
                stateCompat.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
            scheduleSeekbarUpdate();
        }
    }

    /**
     * Only true moves to page 1, the now-playing page; false changes nothing.
     */
    private void showNowPlayingScreen(boolean isShow) {
        if (isShow) {
            vpgMusicPlayer.setCurrentItem(1);
        }
    }

    /**
     * Title and artist come from the session description, but the background comes from
     * QueueManager's current Song. If there is no current song, the background stays as it was.
     */
    private void updateMediaDescription(MediaDescriptionCompat description) {
        if (description == null) {
            return;
        }

        tvArtists.setText(description.getSubtitle());
        tvTitlePlayer.setText(description.getTitle());

        Song song = QueueManager.getInstance().getCurrentItem();
        if (song != null) {

            // update background image
            if (song.image != null && !song.image.isEmpty()) {

                BindingUtil.setImageResizeSquare(pImgBg, song.image);

            } else {
                setDefaultBgNowPlaying();
            }
        }
    }

    /**
     * Only the title is set here, from the queue's current Song; the artist text is left
     * unchanged.
     */
    private void updateMediaSong() {
        Song song = QueueManager.getInstance().getCurrentItem();
        if (song != null) {
            tvTitlePlayer.setText(song.getTitle());

            // update background image
            if (song.image != null && !song.image.isEmpty()) {

                BindingUtil.setImageResizeSquare(pImgBg, song.image);

            } else {
                setDefaultBgNowPlaying();
            }
        }

    }

    private void setDefaultBgNowPlaying() {
        // Each call decodes the bundled drawable and blurs it again; nothing is cached.
        pImgBg.setImageBitmap(ImageUtil.blur(this, BitmapFactory.decodeResource(getResources(), R.drawable.bg_player_default)));
    }

    /**
     * The duration is in milliseconds, so the seekbar range matches playback positions. For
     * example, 245000 gives max 245000 and end text formatElapsedTime(245) = "04:05". A missing
     * duration key reads as 0.
     */
    private void updateDuration(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }

        int duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        seekBarPlayMusic.setMax(duration);
        tvEndTime.setText(DateUtils.formatElapsedTime(duration / 1000));
    }

    /**
     * A view keeps only one click listener, so the anonymous listeners set below for next and prev
     * replace this activity's listener, and onClick never receives those two buttons.
     */
    private void initViewPlayer() {
        dragView = findViewById(R.id.dragView);
        tvTitlePlayer = findViewById(R.id.c_tv_title);
        tvArtists = findViewById(R.id.c_tv_artists);
        tvArtists.setVisibility(View.VISIBLE);
        vpgMusicPlayer = findViewById(R.id.viewPager);

        seekBarPlayMusic = findViewById(R.id.srb_progress);
        tvStartTime = findViewById(R.id.txt_start_time);
        tvEndTime = findViewById(R.id.txt_total_time);
        btnShuffer = findViewById(R.id.btn_shuffer);
        btnPlay = findViewById(R.id.btn_play);
        btnRepeat = findViewById(R.id.btn_repeat);
        btnNext = findViewById(R.id.btn_next);
        btnPrev = findViewById(R.id.btn_prev);

        btnBackPlayer = findViewById(R.id.c_btn_back);
        btnActionPlayer = findViewById(R.id.c_btn_action);

        circleIndicator = findViewById(R.id.circleIndicator);
        pImgBg = findViewById(R.id.player_img_bg);

        btnShuffer.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        btnRepeat.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        btnBackPlayer.setOnClickListener(this);
        btnActionPlayer.setOnClickListener(this);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaControllerCompat.getMediaController(PlaySongActivity.this) == null) return;
                MediaControllerCompat.getMediaController(PlaySongActivity.this).getTransportControls().skipToNext();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaControllerCompat.getMediaController(PlaySongActivity.this) == null) return;
                MediaControllerCompat.getMediaController(PlaySongActivity.this).getTransportControls().skipToPrevious();
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionPlayPause();

            }
        });
        // This fires for user drags and also for setProgress from updateProgress. Progress is in
        // milliseconds, so 65000 shows "01:05" as elapsed time.
        seekBarPlayMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvStartTime.setText(DateUtils.formatElapsedTime(progress / 1000));
                // lyricFragment is assigned when the pager creates or restores page 2; a progress
                // restored with the screen comes before that.
                if (lyricFragment != null) lyricFragment.updateTime(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Ticks stop during a drag so a scheduled update does not pull the thumb back to
                // the playing position.
                stopSeekbarUpdate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The position is sent in milliseconds, then ticks restart. With no controller
                // this returns early, and ticks stay stopped.
                if (MediaControllerCompat.getMediaController(PlaySongActivity.this) == null) return;
                MediaControllerCompat.getMediaController(PlaySongActivity.this)
                        .getTransportControls()
                        .seekTo(seekBar.getProgress());
                scheduleSeekbarUpdate();
            }
        });

        // The browser targets the MusicService component inside this app; creating it does not
        // connect, and onStart does that.
        mMediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, MusicService.class),
                mConnectionCallbacks,
                null); // optional Bundle

    }

    @Override
    protected void initView() {
        // Views and mMediaBrowser are created here, ahead of onStart, which connects the browser.
        initViewPlayer();
        if (pausedByUser) {
            actionPlayPause();
        }
    }

    @Override
    protected void onViewCreated() {
        // The pager is built only after the views are looked up, since it uses vpgMusicPlayer, the
        // text views and pImgBg.
        initPagerPlayer();
    }

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NONE;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration comes before connecting, so events that arrive while the connection is
        // pending still reach the handlers.
        EventBus.getDefault().register(this);
        mMediaBrowser.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // The callback is removed before disconnecting, so the stopped activity gets no further
        // metadata or state updates; a new callback is registered on the next connection.
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat != null) {
            controllerCompat.unregisterCallback(controllerCallback);
        }
        mMediaBrowser.disconnect();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ticks are cancelled first, then the executor is shut down, and after that
        // scheduleSeekbarUpdate schedules nothing.
        stopSeekbarUpdate();
        mExecutorService.shutdown();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity; play, next and prev never arrive here because they have
        // their own listeners.
        if (v == btnBackPlayer) {
            finish();
        } else if (v == btnRepeat) {
            actionRepeat();
        } else if (v == btnShuffer) {
            actionShuffer();
        } else if (v == btnActionPlayer) {
            showMenuActionPlayer();
        }
    }

    /**
     * pausedByUser records that the user paused playback; initView uses it to resume playback when
     * the view is rebuilt. Nothing happens before a controller is attached.
     */
    private void actionPlayPause() {
        if (MediaControllerCompat.getMediaController(this) == null) return;
        PlaybackStateCompat stateCompat = MediaControllerCompat.getMediaController(this).getPlaybackState();
        if (stateCompat != null) {
            MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(this).getTransportControls();
            // Example: pressing the button while buffering sends pause. STATE_NONE and states
            // other than paused, buffering, playing and stopped are only logged.
            switch (stateCompat.getState()) {

                case PlaybackStateCompat.STATE_PAUSED:
                    pausedByUser = false;
                    controls.play();
                    scheduleSeekbarUpdate();
                    break;

                case PlaybackStateCompat.STATE_BUFFERING:
                case PlaybackStateCompat.STATE_PLAYING:

                    controls.pause();
                    pausedByUser = true;
                    stopSeekbarUpdate();
                    break;
                // A stopped session is restarted with a plain play command, which leaves
                // pausedByUser unchanged.
                case PlaybackStateCompat.STATE_STOPPED:
                    controls.play();
                    scheduleSeekbarUpdate();
                    break;
                default:
                    Log.d("onClick with state ", " " + stateCompat.getState());
                    break;
            }
        }
    }

    /**
     * Only the button icon changes; playback itself is untouched.
     */
    private void updateUIState(boolean isPlaying) {
        if (isPlaying) {
            btnPlay.setImageResource(R.drawable.ic_pause_white_24dp);
        } else {
            btnPlay.setImageResource(R.drawable.ic_play_white);
        }
    }

    private void scheduleSeekbarUpdate() {
        // Cancelling first keeps at most one repeating task, even when several state changes each
        // ask for a schedule.
        stopSeekbarUpdate();
        // After onDestroy shuts the executor down, nothing is scheduled any more.
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            // This runs on the executor thread, so the view update is posted to
                            // the main thread instead of done here.
                            mHandler.post(mUpdateProgressTask);
                        }
                    }, PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
        }
    }

    private void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) lets a tick already running finish without interrupting it. The future
            // stays non-null, and cancelling it again does nothing.
            mScheduleFuture.cancel(false);
        }
    }

    /**
     * While playing, the position is extrapolated. Example: stored position 30000 ms at
     * elapsedRealtime 100000, now 102500, speed 1.0, giving 32500. In any other state the stored
     * position is used as it is.
     */
    private void updateProgress() {

        if (playbackStateCompat == null) {
            return;
        }
        long currentPosition = playbackStateCompat.getPosition();
        if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // Calculate the elapsed time between the last position update and now and unless
            // paused, we can assume (delta * speed) + current position is approximately the
            // latest position. This ensure that we do not repeatedly call the getPlaybackState()
            // on MediaControllerCompat.
            long timeDelta = SystemClock.elapsedRealtime() -
                    playbackStateCompat.getLastPositionUpdateTime();
            currentPosition += (int) timeDelta * playbackStateCompat.getPlaybackSpeed();
        }
        seekBarPlayMusic.setProgress((int) currentPosition);
    }

    private void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }

        // The state is stored before the switch, so updateProgress uses it even for states the
        // switch only logs.
        playbackStateCompat = state;

        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);

        if (controllerCompat != null) {
            controllerCompat.getExtras();
        }

        // Playing starts ticks and the cover animation; paused stops both. None and stopped reset
        // the icon, while buffering only stops ticks and keeps the current icon.
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:

                updateUIState(true);
                startAnimCircleImagePlaying(true);
                scheduleSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                updateUIState(false);
                startAnimCircleImagePlaying(false);
                stopSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_NONE:
            case PlaybackStateCompat.STATE_STOPPED:
                updateUIState(false);
                stopSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                stopSeekbarUpdate();
                break;
            default:
                Log.d("updatePlaybackState", "Unhandled state " + state.getState());
        }
    }

    private void initPagerPlayer() {
        // The texts are cleared and the default background is set, so the screen shows no stale
        // song before the first metadata arrives.
        tvArtists.setText("");
        tvTitlePlayer.setText("");

        setDefaultBgNowPlaying();


        // The pager uses the activity's support FragmentManager, which can reattach fragments kept
        // from an earlier instance; instantiateItem handles that.
        vpgMusicPlayer.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        circleIndicator.setViewPager(vpgMusicPlayer);

        // The pager opens on page 1, the now-playing page, rather than the queue.
        vpgMusicPlayer.setCurrentItem(1);
    }


    /**
     * Page 0 is the queue list, page 1 is now playing and page 2 is the lyrics page. The fragment
     * fields are set when the adapter builds or restores a page, so they stay null until then.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each call builds a new fragment, and pages 1 and 2 also store their fragment in the
            // activity fields.
            if (position == 0) {
                return SingleListFragment.newInstance(QueueSongVM.class, R.layout.layout_list_playing, R.layout.item_song_queue, ItemSongQueueVM.class);
            } else if (position == 1) {
                fragmentNowPlaying = NowPlayingFragment.newInstance();
                return fragmentNowPlaying;
            } else if (position == 2) {
                lyricFragment = LyricFragment.newInstance();
                return lyricFragment;
            }
            // Positions beyond 2 give null, and getCount keeps the pager from asking for them.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page is reattached without getItem, so the fields are taken from here.
            Object item = super.instantiateItem(container, position);
            if (position == 1) fragmentNowPlaying = (NowPlayingFragment) item;
            if (position == 2) lyricFragment = (LyricFragment) item;
            return item;
        }

        @Override
        public int getCount() {
            // The count must match the three positions getItem handles.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "";
            }
            return "";
        }
    }


    /**
     * Does nothing until the now-playing fragment exists, so a state that arrives earlier does not
     * start its animation.
     */
    public void startAnimCircleImagePlaying(boolean isAnimation) {
        if (fragmentNowPlaying == null) {
            return;
        }
        if (isAnimation) {
            fragmentNowPlaying.startAnimation();
        } else {
            fragmentNowPlaying.stopAnimation();
        }
    }

    /**
     * The current mode is read from QueueManager's public isRepeat field, then flipped. The icon
     * and the toast show the new mode.
     */
    private void actionRepeat() {
        // toogle repeat values
        QueueManager queueManager = QueueManager.getInstance();
        boolean isRepeat = queueManager.isRepeat;

        if (isRepeat) {
            queueManager.setRepeat(false);
            btnRepeat.setImageResource(R.drawable.ic_player_repeat_all);
            AppUtil.showToast(this, R.string.no_repeat);
        } else {
            queueManager.setRepeat(true);
            btnRepeat.setImageResource(R.drawable.ic_player_repeat_all_pressed);
            AppUtil.showToast(this, R.string.repeat);
        }
    }

    /**
     * Works like actionRepeat, on QueueManager's isShuffle flag and the shuffle button icon.
     */
    private void actionShuffer() {

        QueueManager queueManager = QueueManager.getInstance();
        boolean isShuffle = queueManager.isShuffle;
        if (isShuffle) {
            queueManager.setShuffle(false);
            btnShuffer.setImageResource(R.drawable.ic_player_shuffle);
            AppUtil.showToast(this, R.string.no_shuffe);
        } else {
            queueManager.setShuffle(true);
            btnShuffer.setImageResource(R.drawable.ic_player_shuffle_selected);
            AppUtil.showToast(this, R.string.shuffer);
        }

    }

    /**
     * Of the menu items, only the volume entry is handled.
     */
    private void showMenuActionPlayer() {

        Global.showPopupMenu(this, btnActionPlayer, R.menu.menu_action_player, new IOnMenuItemClick() {
            @Override
            public void onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_volumn) {
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    // ADJUST_SAME with FLAG_SHOW_UI shows the system volume panel for the music
                    // stream without changing its level.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                }
            }
        });
    }
}
