/*
 * Checks what DbConnection's favourite, favourite-video and my-list tables store and read back for
 * a song, a video and a playlist, using the Robolectric application context. Robolectric sets up a
 * fresh application for each test, so every test starts with empty tables and its get(0) reads see
 * only its own rows.
 */
package com.jalmedor.konkanikantaram.datastore.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.jalmedor.konkanikantaram.model.Playlist;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.model.Video2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbConnectionTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own connection.
     */
    private final DbConnection db = new DbConnection(RuntimeEnvironment.getApplication());

    @Test
    public void aSongSavedTwiceIsOneFavouriteWithItsColumns() {
        Song song = new Song();
        song.id = "7";
        song.nameSinger = "Singer";
        song.count_views = 12;
        song.song_file = "http://h/7.wav";
        assertTrue(db.saveFavorited(song));
        // Saving the same id a second time still returns true and leaves a single row, so a
        // repeated save does not duplicate the favourite.
        assertTrue(db.saveFavorited(song));

        assertEquals(1, db.getFavourites().size());
        Song read = db.getFavourites().get(0);
        assertEquals("Singer", read.nameSinger);
        assertEquals(12, read.count_views);
    }

    @Test
    public void songWithoutAudioFileKeepsItsUrl() {
        Song song = new Song();
        song.id = "8";
        song.song_file = "http://h/page";
        // The test expects song_file, which here is a page address rather than an audio file, to
        // be read back holding song_url's value.
        song.song_url = "http://h/8.mp3";
        db.saveFavorited(song);
        assertEquals("http://h/8.mp3", db.getFavourites().get(0).song_file);
    }

    @Test
    public void favouriteVideoKeepsItsVideoIdAsUrl() {
        Video2 video = new Video2();
        video.id = "3";
        video.name = "Clip";
        video.video_id = "http://h/v3.mp4";
        db.saveFavoritedVideo(video);

        Video2 read = db.getFavouritesVideo().get(0);
        assertEquals("Clip", read.name);
        // The saved video_id is read back in the url field.
        assertEquals("http://h/v3.mp4", read.url);
        // clearFavorites takes the name of the table to empty; afterwards the video list reads
        // back empty, not null.
        db.clearFavorites(IDatabaseConfig.TABLE_FAVORITE_VIDEO);
        assertTrue(db.getFavouritesVideo().isEmpty());
    }

    @Test
    public void myListRowsAreSavedAndDeleted() {
        Playlist playlist = new Playlist();
        playlist.id = "p1";
        playlist.title = "Mine";
        playlist.count = 4;
        playlist.duration = "10:00";
        db.saveMyList(playlist);

        Playlist read = db.getMyList().get(0);
        assertEquals("Mine", read.title);
        assertEquals(4, read.count);
        // type was never set on the playlist, yet it reads back as 1.
        assertEquals(1, read.type);
        // isSavedMyList and deleteMyList both key on the playlist id.
        assertTrue(db.isSavedMyList("p1"));
        db.deleteMyList("p1");
        assertFalse(db.isSavedMyList("p1"));
    }
}
