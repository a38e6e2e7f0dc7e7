package com.jalmedor.konkanikantaram.main.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.player.QueueManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The player's pages through their view models: the queue page follows QueueManager and
 * plays or removes a row, the lyrics page tells timed from plain lyrics as the song changes.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPagesTest {
    /**
     * A plain Activity hosts the view models, so no player is connected.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final QueueManager queue = QueueManager.getInstance();

    /** Songs "1", "2", ... with these lyrics. */
    private void queueOf(int current, String... lyrics) {
        ArrayList<Song> songs = new ArrayList<>();
        for (int i = 0; i < lyrics.length; i++) {
            Song song = new Song();
            // Ids run "1", "2", ..., so id equals index + 1.
            song.id = "" + (i + 1);
            song.title = "Hymn " + song.id;
            song.song_file = "http://127.0.0.1:18080/files/song_" + song.id + ".wav";
            song.lyrics = lyrics[i];
            songs.add(song);
        }
        queue.getPlayingQueue();
        queue.setRepeat(false);
        queue.setShuffle(false);
        queue.addNewQueue(songs, current);
    }

    @Test
    public void queuePageFollowsTheQueue() {
        // Current index 2 is song "3".
        queueOf(2, null, null, null);
        QueueSongVM vm = new QueueSongVM(activity);
        assertEquals(3, vm.getListData().size());

        // removing a song before the current one keeps the current one playing
        vm.onClickDelete(0);
        assertEquals(2, vm.getListData().size());
        assertEquals("3", queue.getCurrentItem().id);

        // After the delete the queue is "2", "3" and the added song, so row 0 below is song "2".
        queue.addToQueue(new Song());
        assertEquals(3, vm.getListData().size());

        // no player connected: the tapped song is the current one, played once one is
        vm.onClickWatch(0);
        assertEquals("2", queue.getCurrentItem().id);

        // A one-song queue keeps its last song: the size stays 1 and a toast explains why.
        queueOf(0, (String) null);
        vm.onClickDelete(0);
        assertEquals(1, vm.getListData().size());
        assertEquals(activity.getString(R.string.msg_queue_keeps_last_song), ShadowToast.getTextOfLatestToast());

        // onDestroyView unregisters the view model from EventBus.
        vm.onDestroyView();
        assertFalse(EventBus.getDefault().isRegistered(vm));
    }

    @Test
    public void lyricsPageFollowsTheSong() {
        queueOf(0, "[00:00.00] one\n[00:01.00] two", "plain words", null);
        LyricsVM vm = new LyricsVM(activity);
        // Timed lyrics leave getContent empty, while plain lyrics fill it. A null lyric also gives
        // "".
        assertTrue(vm.isTimed());
        assertEquals("", vm.getContent());

        // The view model changes only when NewSongSelected is posted, so each nextSong is followed
        // by one.
        queue.nextSong();
        EventBus.getDefault().post(new Global.NewSongSelected());
        assertFalse(vm.isTimed());
        assertEquals("plain words", vm.getContent());

        queue.nextSong();
        EventBus.getDefault().post(new Global.NewSongSelected());
        assertEquals("", vm.getContent());
        vm.onDestroyView();
    }
}
