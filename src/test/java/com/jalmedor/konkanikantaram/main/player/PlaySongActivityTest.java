package com.jalmedor.konkanikantaram.main.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.datastore.db.IDatabaseConfig;
import com.jalmedor.konkanikantaram.library.LrcView;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.player.MediaSessionHost;
import com.jalmedor.konkanikantaram.player.MusicService;
import com.jalmedor.konkanikantaram.player.QueueManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J3 through the player screen: a tapped song plays and the now-playing page shows it, the lyrics
 * page shows its timed lyrics, a tap on the queue page plays another song (plain lyrics), the
 * favourite button keeps the song playing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controller.class, MediaSessionHost.Controls.class})
public class PlaySongActivityTest {

    private static String text(PlaySongActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean played(String title) {
        synchronized (MediaSessionHost.HISTORY) {
            return MediaSessionHost.HISTORY.stream().anyMatch(h -> h.startsWith("3 " + title + " "));
        }
    }

    @Test
    public void playsTheTappedSongAndAQueueRow() throws Exception {
        Backend.start();
        MediaSessionHost.reset();
        MusicService service = MediaSessionHost.bindMusicService();
        ArrayList<Song> songs = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Song song = new Song();
            song.id = "" + i;
            song.title = "Devotional Hymn 0" + i;
            song.song_file = "http://127.0.0.1:18080/files/song_" + i + ".wav";
            songs.add(song);
        }
        songs.get(0).lyrics = "[00:00.00] one\n[00:00.50] two";
        songs.get(2).lyrics = "plain words";
        QueueManager queue = QueueManager.getInstance();
        queue.getPlayingQueue();
        queue.addNewQueue(songs);
        queue.setRepeat(true);
        PlaySongActivity activity = Robolectric.buildActivity(PlaySongActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        EventBus.getDefault().post(new Global.HomeSongItemClicked());
        MediaSessionHost.runUntil(service, () -> played("Devotional Hymn 01")
                && "Devotional Hymn 01".equals(text(activity, R.id.tv_namesong)));
        assertTrue(((LrcView) activity.findViewById(R.id.lyrics)).hasLrc());
        activity.lyricFragment.updateTime(600);

        RecyclerView queuePage = activity.findViewById(R.id.rcv_data);
        queuePage.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        queuePage.layout(0, 0, 360, 600);
        assertEquals(3, queuePage.getChildCount());
        queuePage.getChildAt(2).performClick();
        MediaSessionHost.runUntil(service, () -> played("Devotional Hymn 03")
                && "Devotional Hymn 03".equals(text(activity, R.id.tv_namesong)));
        assertEquals(View.GONE, activity.findViewById(R.id.view_lyrics).getVisibility());

        activity.findViewById(R.id.btn_favorite).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.btn_favorite).isSelected());
        assertTrue(new DbConnection(activity).isFavorited("3", IDatabaseConfig.TABLE_FAVORITE));
        service.onDestroy();
    }
}
