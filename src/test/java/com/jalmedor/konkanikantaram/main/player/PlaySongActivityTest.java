/*
 * Drives the music flow end to end under Robolectric, starting from MainActivity2: each test
 * starts the backend, resets the media-session host, binds a MusicService and builds
 * MainActivity2, then taps rows and buttons and checks the player screen, the footer and the
 * session's published state. The shared QueueManager singleton is cleared and set to shuffle off,
 * repeat on before each test, so each test starts from the same queue settings. Waits go through
 * run, which hands the service and a condition to MediaSessionHost.runUntil. hold and skip pause
 * the playback looper so a clip cannot end while a control is clicked.
 */
package com.jalmedor.konkanikantaram.main.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.library.LrcView;
import com.jalmedor.konkanikantaram.main.main2.MainActivity2;
import com.jalmedor.konkanikantaram.player.MediaSessionHost;
import com.jalmedor.konkanikantaram.player.MusicService;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayerImpl;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * From MainActivity2 against the backend stand-in: a tapped song opens the player screen and
 * plays through MusicService; its title, artist, duration, moving seek bar, turning picture,
 * play/pause, next/prev, shuffle and repeat; the footer mini player follows and drives it. An
 * album's song plays with its timed lyrics following the seek bar, and a queue row plays
 * another song (plain lyrics); the seek bar still moves once the turned screen is made again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp", shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controller.class, MediaSessionHost.Controls.class})
public class PlaySongActivityTest {
    // The same singleton the service and the screens use, so its contents, shuffle and repeat are
    // reset in setUp rather than per instance.
    private final QueueManager queue = QueueManager.getInstance();
    private MusicService service;
    private ActivityController<MainActivity2> controller;
    // Null until tap builds the player screen, which is why tearDown checks it before destroying.
    private ActivityController<PlaySongActivity> playerController;
    private MainActivity2 main;

    @Before
    public void setUp() throws Exception {
        // The backend and the session host are readied first, then MusicService is bound, and only
        // then is MainActivity2 built and taken through setup.
        Backend.start();
        MediaSessionHost.reset();
        service = MediaSessionHost.bindMusicService();
        queue.clear();
        // Shuffle off keeps next and prev in list order, so next after "Bride's Farewell" is
        // "Wedding Drums"; repeat on is the setting that skip and the toggles leave and restore.
        queue.setShuffle(false);
        queue.setRepeat(true);
        controller = Robolectric.buildActivity(MainActivity2.class).setup();
        main = controller.get();
        // The home sections bind asynchronously; row returns null until a section titled "New
        // Songs" is bound, so nothing can be tapped before this wait ends.
        run(() -> row("New Songs") != null);
    }

    @After
    public void tearDown() {
        // Tears down the player screen, then the main screen, then the service, each only if it
        // was created.
        if (playerController != null) playerController.pause().stop().destroy();
        if (controller != null) controller.pause().stop().destroy();
        if (service != null) service.onDestroy();
    }

    private void run(BooleanSupplier done) throws InterruptedException {
        MediaSessionHost.runUntil(service, done);
    }

    // Scans only the home list's currently bound children and matches the section title exactly; a
    // section not bound yet gives null. It returns that section's inner list, not the section
    // view.
    private RecyclerView row(String name) {
        RecyclerView home = main.findViewById(R.id.rcv_Collection);
        for (int i = 0; i < home.getChildCount(); i++) {
            TextView title = home.getChildAt(i).findViewById(R.id.tv_name);
            if (title != null && name.contentEquals(title.getText())) return home.getChildAt(i).findViewById(R.id.rcv_data);
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The last state the session published: "3 title duration" while playing, "2 ..." paused. */
    private static String state() {
        // Size and get run under one lock so they read the same list; an empty history gives "",
        // which equals no state a test waits for.
        List<String> history = MediaSessionHost.HISTORY;
        synchronized (history) {
            return history.isEmpty() ? "" : history.get(history.size() - 1);
        }
    }

    private static int icon(Activity activity, int id) {
        // Reads the resource id the drawable was created from, as Robolectric's shadow records it,
        // so a test can tell which icon a button shows.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the row; MainActivity2 plays it and starts the player screen, which is opened. */
    private PlaySongActivity tap(View row) {
        // Idling runs the work the click posted, so the start intent is recorded; that intent then
        // builds the real player screen, kept in playerController for recreate and tearDown.
        row.performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaySongActivity.class.getName(), next.getComponent().getClassName());
        playerController = Robolectric.buildActivity(PlaySongActivity.class, next).setup();
        return playerController.get();
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after each click lets posted handlers and toasts run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Holds the player's looper until the caller unpauses it, so no song ends meanwhile (under the
     * host a paused song ends too); an end it had already posted is handled first.
     */
    private ShadowLooper hold() {
        // Reaches through the service's SuuPlayerImpl to its ExoPlayer's playback looper; pausing
        // that shadow looper freezes playback while the main looper still runs.
        ShadowLooper playback = shadowOf(((SuuPlayerImpl) service.mPlayer).player.getPlaybackLooper());
        playback.pause();
        shadowOf(getMainLooper()).idle();
        return playback;
    }

    /** Clicks a skip with repeat off and the player held, so the queue moves once, by the skip alone. */
    private void skip(Activity activity, int id) {
        ShadowLooper playback = hold();
        // Repeat goes back on before the looper is unpaused, so the queue ends up configured as
        // setUp left it.
        queue.setRepeat(false);
        click(activity, id);
        queue.setRepeat(true);
        playback.unPause();
    }

    @Test
    public void aHomeSongPlaysWithItsControlsAndTheFooterFollows() throws Exception {
        // Child 1 of "New Songs" is "Bride's Farewell" by Savio Gomes, which the session reports
        // with a 1500 ms duration.
        PlaySongActivity player = tap(row("New Songs").getChildAt(1));
        View picture = player.findViewById(R.id.img_video_cate);
        SeekBar seekBar = player.findViewById(R.id.srb_progress);
        // Playing code 3, title and 1500 must all be published, and the nonzero progress and
        // rotation show that both the seek updater and the picture animation have run.
        run(() -> state().equals("3 Bride's Farewell 1500") && "Bride's Farewell".equals(text(player, R.id.c_tv_title))
                && seekBar.getProgress() > 0 && picture.getRotation() > 0);
        assertEquals("Savio Gomes", text(player, R.id.c_tv_artists));
        // 1500 ms shown as minutes and seconds truncates to "00:01", while the seek bar's max
        // keeps the full milliseconds.
        assertEquals("00:01", text(player, R.id.txt_total_time));
        assertEquals(1500, seekBar.getMax());
        assertEquals(R.drawable.ic_pause_white_24dp, icon(player, R.id.btn_play));

        click(player, R.id.btn_play);
        run(() -> state().startsWith("2 "));
        assertEquals(R.drawable.ic_play_white, icon(player, R.id.btn_play));
        // A whole second of main-looper time after pausing must leave the rotation exactly equal,
        // so the animation has stopped rather than slowed.
        float angle = picture.getRotation();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the picture stops with the song", angle, picture.getRotation(), 0);

        // The playback looper is held across all four toggles so the song cannot end while repeat
        // is off between the two repeat clicks.
        ShadowLooper playback = hold(); // repeat is off for a while
        click(player, R.id.btn_repeat);
        assertEquals(player.getString(R.string.no_repeat), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_player_repeat_all, icon(player, R.id.btn_repeat));
        assertFalse(queue.isRepeat());
        // Two shuffle clicks bring shuffle back to off, keeping the later skips in list order.
        click(player, R.id.btn_shuffer);
        assertEquals(player.getString(R.string.shuffer), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_player_shuffle_selected, icon(player, R.id.btn_shuffer));
        click(player, R.id.btn_shuffer);
        assertEquals(player.getString(R.string.no_shuffe), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_player_shuffle, icon(player, R.id.btn_shuffer));
        click(player, R.id.btn_repeat);
        assertEquals(player.getString(R.string.repeat), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_player_repeat_all_pressed, icon(player, R.id.btn_repeat));
        playback.unPause();

        // With the looper held and repeat off for the click, the queue moves one step: "Bride's
        // Farewell" to "Wedding Drums", then prev brings it back.
        skip(player, R.id.btn_next); // plays the next song, also after a pause
        run(() -> "Wedding Drums".equals(text(player, R.id.tv_namesong)) && state().startsWith("3 Wedding Drums"));
        skip(player, R.id.btn_prev);
        run(() -> "Bride's Farewell".equals(text(player, R.id.tv_namesong)) && state().startsWith("3 Bride's Farewell"));
        // Back finishes the player screen while the song keeps playing, as the footer's pause icon
        // below confirms.
        click(player, R.id.c_btn_back);
        assertTrue(player.isFinishing());

        // the footer mini player
        assertEquals("Bride's Farewell", text(main, R.id.tv_songname_footer));
        assertEquals("Savio Gomes", text(main, R.id.tv_artist_name_footer));
        assertEquals(R.drawable.ic_pause_white_24dp, icon(main, R.id.btn_player_footer));
        // The footer button toggles the same session: the first tap publishes a "2 " state and
        // shows the play icon, the second resumes the same song.
        click(main, R.id.btn_player_footer);
        run(() -> state().startsWith("2 ") && icon(main, R.id.btn_player_footer) == R.drawable.ic_play_white);
        click(main, R.id.btn_player_footer);
        run(() -> state().startsWith("3 Bride's Farewell") && icon(main, R.id.btn_player_footer) == R.drawable.ic_pause_white_24dp);
        skip(main, R.id.btn_next_bottom);
        run(() -> state().startsWith("3 Wedding Drums") && "Wedding Drums".equals(text(main, R.id.tv_songname_footer)));
        // Tapping the footer bar only records a start of the player screen; it is not built here.
        click(main, R.id.llPlayerBottom);
        assertEquals(PlaySongActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAlbumSongPlaysWithItsLyricsFollowingTheSeekBarAndAQueueRowPlaysAnother() throws Exception {
        // The first album opens its song list inside framelayout2; ten rows are awaited, matching
        // the queue size asserted after the tap.
        row("Top Albums").getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView songs = main.findViewById(R.id.framelayout2).findViewById(R.id.rcv_data);
        run(() -> songs.getChildCount() == 10);
        PlaySongActivity player = tap(songs.getChildAt(0));
        // Tapping the first album song fills the queue with the album's ten songs and plays
        // "Devotional Hymn 01".
        run(() -> state().equals("3 Devotional Hymn 01 1500"));
        assertEquals(10, queue.getPlayingQueue().size());
        LrcView lyrics = player.findViewById(R.id.lyrics);
        assertTrue(lyrics.hasLrc());
        // Pausing first keeps playback from moving the seek bar; then 1200 ms puts the lyric
        // view's private currentLine, read by reflection, at index 2, with "00:01" as elapsed
        // time.
        click(player, R.id.btn_play);
        ((SeekBar) player.findViewById(R.id.srb_progress)).setProgress(1200);
        assertEquals(2, (int) ReflectionHelpers.getField(lyrics, "currentLine"));
        assertEquals("00:01", text(player, R.id.txt_start_time));
        playerController.recreate(); // turned: the pages come back without the adapter's getItem
        shadowOf(getMainLooper()).idle();
        PlaySongActivity turned = playerController.get();
        ((SeekBar) turned.findViewById(R.id.srb_progress)).setProgress(700);
        assertEquals(1, (int) ReflectionHelpers.getField(turned.findViewById(R.id.lyrics), "currentLine"));

        RecyclerView queuePage = turned.findViewById(R.id.rcv_data);
        // The queue page is measured and laid out by hand at 360 by 1000 px so that all ten rows
        // are bound as children.
        queuePage.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        queuePage.layout(0, 0, 360, 1000);
        assertEquals(10, queuePage.getChildCount());
        // Row index 3 is "Devotional Hymn 04"; once it plays, the lyrics container view_lyrics
        // must be GONE.
        queuePage.getChildAt(3).performClick();
        run(() -> state().startsWith("3 Devotional Hymn 04") && "Devotional Hymn 04".equals(text(turned, R.id.c_tv_title)));
        assertEquals(View.GONE, turned.findViewById(R.id.view_lyrics).getVisibility());
    }
}
