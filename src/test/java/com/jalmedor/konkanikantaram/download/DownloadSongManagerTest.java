/*
 * Exercises DownloadSongManager's singleton queue against Robolectric's DownloadManager. The first
 * download gets a system id; a second returns 0 and waits; a completion broadcast for the first id
 * starts the second. Robolectric keeps each enqueued request, so the tests can read a request's
 * title back by id, or find it gone after removal.
 */
package com.jalmedor.konkanikantaram.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.jalmedor.konkanikantaram.model.Song;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The download queue's rule: one download runs at a time, the next starts when it completes.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSongManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // getInstance keeps the manager in a static field that outlives the test. Clearing it
        // makes the next test build a manager on its own fresh application.
        DownloadSongManager.instance = null;
    }

    private Song song(String id) {
        Song song = new Song();
        song.id = id;
        song.title = "Song " + id;
        // Only the address is stored: the shadow DownloadManager records requests and fetches
        // nothing.
        song.song_file = "http://127.0.0.1:18080/files/song_" + id + ".wav";
        return song;
    }

    @Test
    public void oneDownloadRunsAndTheNextWaitsForItsEnd() {
        DownloadSongManager manager = DownloadSongManager.getInstance(app);
        long first = manager.download(song("1"));
        // The first entry answers true to getProgressListener and the second true to isQueue, one
        // running and one waiting.
        assertTrue(manager.getQueueList().get(0).getProgressListener());
        // 0 instead of a DownloadManager id means nothing was enqueued yet for song 2.
        assertEquals(0, manager.download(song("2")));
        assertTrue(manager.getQueueList().get(1).isQueue());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, first));
        // Robolectric delivers broadcasts through the main looper, so the completion takes effect
        // only after idling.
        shadowOf(app.getMainLooper()).idle();

        assertEquals(1, manager.getQueueList().size());
        QueueDownload next = manager.getQueueList().get(0);
        assertTrue(next.getProgressListener());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The entry's id is the new DownloadManager id as a string; the request it names carries
        // song 2's title.
        assertEquals("Song 2", shadowOf(shadowOf(downloads).getRequest(Long.parseLong(next.getId()))).getTitle().toString());
    }

    @Test
    public void removingADownloadTakesItOffDownloadManager() {
        DownloadSongManager manager = DownloadSongManager.getInstance(app);
        long id = manager.download(song("1"));
        // removeDownload takes the same DownloadManager id that download returned.
        manager.removeDownload(id);
        assertTrue(manager.getQueueList().isEmpty());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertNull(shadowOf(downloads).getRequest(id));
    }
}
