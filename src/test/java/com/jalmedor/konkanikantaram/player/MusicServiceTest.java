/*
 * Drives MusicService along the path an outside client takes. setUp binds the service, connects a
 * MediaBrowserCompat and builds transport controls from the browser's session token; the
 * MediaSessionHost shadows route these controls to the service's session. The tests fill the
 * QueueManager singleton with two songs served under /files/ on port 18080, press controls, and
 * let MediaSessionHost.runUntil drive the loopers until the session's HISTORY shows the awaited
 * states. Assertions read HISTORY through playing(), so they check the titles and durations the
 * session published, along with the posted notification.
 */
package com.jalmedor.konkanikantaram.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.telephony.TelephonyManager;

import com.google.android.exoplayer2.Player;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A MediaBrowserCompat connects to MusicService, whose session plays the queue's songs
 * (the backend stand-in's 1.5 s WAV files) and keeps the media notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controller.class, MediaSessionHost.Controls.class})
public class MusicServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // The singleton instance; the tests change its queue and settings and expect the service to
    // play from them.
    private final QueueManager queue = QueueManager.getInstance();
    private final ArrayList<Song> songs = new ArrayList<>();
    private MusicService service;
    private MediaControllerCompat.TransportControls controls;

    @Before
    public void setUp() {
        Backend.start();
        // Cleared before binding so HISTORY holds only this test's session.
        MediaSessionHost.reset();
        service = MediaSessionHost.bindMusicService();
        MediaBrowserCompat browser = new MediaBrowserCompat(app, new ComponentName(app, MusicService.class),
                new MediaBrowserCompat.ConnectionCallback(), null);
        browser.connect();
        // The connection completes through posts to the main looper, so isConnected is true only
        // after idling.
        shadowOf(getMainLooper()).idle();
        assertTrue(browser.isConnected());
        controls = new MediaControllerCompat(app, browser.getSessionToken()).getTransportControls();
        // Song i gets id "i", title "Devotional Hymn 0i" and file song_i.wav, for i = 1 and 2.
        for (int i = 1; i <= 2; i++) {
            Song song = new Song();
            song.id = "" + i;
            song.title = "Devotional Hymn 0" + i;
            song.song_file = "http://127.0.0.1:18080/files/song_" + i + ".wav";
            songs.add(song);
        }
        // Without shuffle the list's order holds; without repeat the end of the last song wraps to
        // the first, which the first test expects.
        queue.setShuffle(false);
        queue.setRepeat(false);
        queue.getPlayingQueue();
    }

    @After
    public void tearDown() {
        // Null when a test has already destroyed the service itself, so onDestroy is not called
        // twice.
        if (service != null) service.onDestroy();
    }

    /**
     * "title duration" of each PLAYING state the session published, in order.
     */
    private static List<String> playing() {
        // Streaming walks the synchronized list, which needs its lock held by hand. 3 is
        // PlaybackState.STATE_PLAYING, and dropping two characters turns "3 Devotional Hymn 01
        // 1500" into "Devotional Hymn 01 1500". A bare "3", logged before any metadata, has no
        // space and is left out.
        synchronized (MediaSessionHost.HISTORY) {
            return MediaSessionHost.HISTORY.stream().filter(h -> h.startsWith("3 "))
                    .map(h -> h.substring(2)).collect(Collectors.toList());
        }
    }

    private static String lastPlayed() {
        // Throws if nothing has played yet; each caller first waits for at least one PLAYING
        // entry.
        List<String> played = playing();
        return played.get(played.size() - 1);
    }

    @Test
    public void playsPausesSkipsAndWrapsTheQueue() throws Exception {
        queue.addNewQueue(songs);
        controls.playFromMediaId("t", null);
        MediaSessionHost.runUntil(service, () -> playing().size() >= 3);
        // duration read from the file; each song's end moves on, and without repeat the last wraps to the first
        assertEquals(List.of("Devotional Hymn 01 1500", "Devotional Hymn 02 1500", "Devotional Hymn 01 1500"),
                playing().subList(0, 3));
        // the notification, in the foreground while playing, shows the song playing
        assertEquals(lastPlayed(), shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE) + " 1500");

        controls.pause();
        // paused and settled: a song that had already reached its end moves on first
        MediaSessionHost.runUntil(service, () -> MediaSessionHost.HISTORY.get(MediaSessionHost.HISTORY.size() - 1).startsWith("2 ")
                && service.mPlayer.getState() == Player.STATE_READY && service.mPlayer.getCurrentPosition() < service.mPlayer.getDuration());
        // The first posted notification, still present after the service left the foreground; its
        // play action is the one at index 1, sent below.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(lastPlayed(), shown.extras.getString(Notification.EXTRA_TITLE) + " 1500");
        assertEquals(3, shown.actions.length);
        assertTrue(shadowOf(service).isForegroundStopped());

        // The title the queue holds while paused; resuming must publish this song, not the next
        // one.
        String paused = queue.getCurrentItem().title + " 1500";
        int before = playing().size();
        // the notification's play action reaches the session through MediaButtonReceiver
        shown.actions[1].actionIntent.send();
        shadowOf(getMainLooper()).idle();
        // Robolectric only records the service start that the pending intent asks for, so the test
        // hands that intent to onStartCommand itself.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        MediaSessionHost.runUntil(service, () -> playing().size() > before);
        // The first PLAYING entry after the press must be the paused song.
        assertEquals(paused, playing().get(before));

        controls.pause();
        MediaSessionHost.runUntil(service, () -> MediaSessionHost.HISTORY.get(MediaSessionHost.HISTORY.size() - 1).startsWith("2 ")
                && service.mPlayer.getState() == Player.STATE_READY && service.mPlayer.getCurrentPosition() < service.mPlayer.getDuration());
        // With two songs the next one is (at + 1) % 2: from position 1 it wraps to song 0,
        // "Devotional Hymn 01".
        int at = queue.getPositionCurrentSong();
        int skipped = playing().size();
        controls.skipToNext(); // the next song plays, also after a pause
        MediaSessionHost.runUntil(service, () -> playing().size() > skipped);
        assertEquals(songs.get((at + 1) % 2).title + " 1500", playing().get(skipped));
    }

    @Test
    public void withRepeatTheLastSongPlaysAgain() throws Exception {
        // Index 1 starts the queue at the second song, "Devotional Hymn 02".
        queue.addNewQueue(songs, 1);
        queue.setRepeat(true);
        controls.play(); // a first play press plays the queue's song
        // With repeat on, each end of the song restarts it, so all three PLAYING entries name song
        // 2 and the position stays 1.
        MediaSessionHost.runUntil(service, () -> playing().size() >= 3);
        assertEquals(List.of("Devotional Hymn 02 1500", "Devotional Hymn 02 1500", "Devotional Hymn 02 1500"),
                playing().subList(0, 3));
        assertEquals(1, queue.getPositionCurrentSong());
    }

    @Test
    public void aDestroyedServiceHearsNoMoreCalls() {
        // No assertion: the test passes if putting the phone into the ringing state after
        // onDestroy throws nothing.
        service.onDestroy();
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // Cleared so tearDown does not destroy the service again.
        service = null;
    }
}
