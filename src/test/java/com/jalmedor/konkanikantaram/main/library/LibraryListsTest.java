/*
 * Taps through MainActivity2's library tab and the PlaySongActivity it opens, with the
 * MediaSessionHost shadows and a bound MusicService. setUp resets the shared QueueManager and
 * builds the main screen. open() switches to the library and one of its entries and returns the
 * list shown in framelayout2. row() forces a large layout so rows exist to tap. player() builds
 * whichever screen the main activity started last, from that intent. Favourites and my list are
 * stored through DbConnection, downloads go through Robolectric's DownloadManager with the file
 * copied by the test, and device music comes from FakeMediaStore registered under the MediaStore
 * authority.
 */
package com.jalmedor.konkanikantaram.main.library;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.StartApp;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.datastore.db.IDatabaseConfig;
import com.jalmedor.konkanikantaram.download.DownloadSongManager;
import com.jalmedor.konkanikantaram.main.localmusic.LocalMusicVM;
import com.jalmedor.konkanikantaram.main.main2.MainActivity2;
import com.jalmedor.konkanikantaram.main.player.PlaySongActivity;
import com.jalmedor.konkanikantaram.main.videos.VideoActivity;
import com.jalmedor.konkanikantaram.model.Playlist;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.model.Video2;
import com.jalmedor.konkanikantaram.player.MediaSessionHost;
import com.jalmedor.konkanikantaram.player.MusicService;
import com.jalmedor.konkanikantaram.player.QueueManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The library from the main screen, tapped as a user does, against the backend stand-in: the
 * player's favourite button and the favourite songs, favourite videos and my list, the
 * player's download button and the downloaded songs, the device's songs and artists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp", shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controller.class, MediaSessionHost.Controls.class})
public class LibraryListsTest {
    // Bound in setUp and destroyed in tearDown, because the test creates the service outside any
    // activity.
    private MusicService service;
    private MainActivity2 main;

    @Before
    public void setUp() {
        Backend.start();
        MediaSessionHost.reset();
        // QueueManager is reached through getInstance and keeps its state across tests, so queue,
        // repeat and shuffle are reset before any screen reads them.
        QueueManager.getInstance().clear();
        QueueManager.getInstance().setRepeat(false);
        QueueManager.getInstance().setShuffle(false);
        service = MediaSessionHost.bindMusicService();
        main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Runs what setup() left queued on the main looper before the first tap.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        service.onDestroy();
        // Cleared so the next test's download manager is built on that test's own application.
        DownloadSongManager.instance = null;
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Waits through MediaSessionHost.runUntil with this test's service, which playback checks
        // need.
        MediaSessionHost.runUntil(service, done);
    }

    private static View row(RecyclerView list, int i) {
        // An exact 1080 by 4000 px measure and layout gives the list room to create its rows.
        // getChildAt(i) is then the i-th row on screen, which matches adapter position i only
        // while the list is not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the library tab, then one of its entries; returns the list it opens. */
    private RecyclerView open(int entry) {
        main.findViewById(R.id.library_fragment).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(entry).performClick();
        shadowOf(getMainLooper()).idle();
        // Every entry used here opens a RecyclerView with id rcv_data inside framelayout2; an
        // entry that shows something else gives null.
        return main.findViewById(R.id.framelayout2).findViewById(R.id.rcv_data);
    }

    /** The player screen the main screen opened last. */
    private PlaySongActivity player() {
        // Builds the player from the very intent the main screen started, so any extras it carries
        // reach the player's onCreate. getNextStartedActivity consumes that intent, so each
        // started activity is taken once.
        PlaySongActivity player = Robolectric.buildActivity(PlaySongActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        return player;
    }

    /** The player opened from the footer, once the home tab has filled the queue. */
    private PlaySongActivity footer() throws InterruptedException {
        // The footer's tap needs a current song, so this waits until the home tab has put one in
        // the queue.
        await(() -> QueueManager.getInstance().getCurrentItem() != null);
        main.findViewById(R.id.llPlayerBottom).performClick();
        return player();
    }

    private static boolean played(String title) {
        synchronized (MediaSessionHost.HISTORY) {
            // The same scan as in MainActivityTest: an entry starting with "3 ", the exact title
            // and a space, read under HISTORY's lock.
            return MediaSessionHost.HISTORY.stream().anyMatch(h -> h.startsWith("3 " + title + " "));
        }
    }

    @Test
    public void favouriteButtonAndTheFavouritesAndMyList() throws Exception {
        PlaySongActivity player = footer();
        // Title and id are read before any tap, from the song the footer opened.
        String title = QueueManager.getInstance().getCurrentItem().title;
        String id = QueueManager.getInstance().getCurrentItem().id;
        View favourite = player.findViewById(R.id.btn_favorite);
        DbConnection db = new DbConnection(main);
        // Each tap toggles both the button's selected state and the song's row in TABLE_FAVORITE.
        favourite.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(favourite.isSelected());
        assertTrue(db.isFavorited(id, IDatabaseConfig.TABLE_FAVORITE));
        favourite.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(favourite.isSelected());
        assertFalse(db.isFavorited(id, IDatabaseConfig.TABLE_FAVORITE));
        // A third tap leaves the song saved, so the favourites list below has it as its only row.
        favourite.performClick();
        player.finish();

        RecyclerView songs = open(R.id.tv_favorite);
        assertEquals(title, text(row(songs, 0), R.id.tv_title));
        row(songs, 0).performClick();
        // The player opened from the favourites list shows the song as a favourite straight away.
        assertTrue(player().findViewById(R.id.btn_favorite).isSelected());
        await(() -> played(title));

        Video2 video = new Video2();
        // The video's id doubles as its playable address. Tapping the row opens VideoActivity,
        // whose intent is only checked and never built.
        video.id = "http://127.0.0.1:18080/files/video_1.wav";
        video.video_id = video.id;
        video.name = "Carnival Parade";
        db.saveFavoritedVideo(video);
        RecyclerView videos = open(R.id.tv_favorite_video);
        assertEquals("Carnival Parade", text(row(videos, 0), R.id.tv_title));
        row(videos, 0).performClick();
        assertEquals(VideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Playlist playlist = new Playlist();
        playlist.id = "1";
        playlist.title = "Morning Hymns";
        playlist.count = 10;
        // The playlist says count 10; opening it shows an album list that fills from the backend,
        // which the test waits on until it holds 10 rows.
        db.saveMyList(playlist);
        RecyclerView mine = open(R.id.tv_my_list);
        // The heading is looked up in framelayout2 itself, outside the rows.
        assertEquals("My list", text(main.findViewById(R.id.framelayout2), R.id.tv_title));
        assertEquals("Morning Hymns", text(row(mine, 0), R.id.tv_title));
        row(mine, 0).performClick();
        shadowOf(getMainLooper()).idle();
        // Tapping a my-list row replaces framelayout2's content, so rcv_data is looked up again
        // instead of reusing the earlier list.
        RecyclerView album = main.findViewById(R.id.framelayout2).findViewById(R.id.rcv_data);
        await(() -> album.getAdapter().getItemCount() == 10);
    }

    @Test
    public void downloadButtonAndTheDownloadedSongs() throws Exception {
        // Cleared so the manager the player uses is created within this test.
        DownloadSongManager.instance = null;
        open(R.id.tv_downloaded);
        assertTrue(StartApp.visibleTexts(main.findViewById(R.id.framelayout2)).contains(main.getString(R.string.no_data)));
        main.findViewById(R.id.home_fragment).performClick(); // another tab closes the list
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.framelayout2)).getChildCount());
        PlaySongActivity player = footer();
        View download = player.findViewById(R.id.btn_download);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the download button only shows the connection toast. The saved
        // network info is restored before the next tap.
        shadowOf(cm).setActiveNetworkInfo(null);
        download.performClick();
        assertEquals(main.getString(R.string.msg_connection_network_error), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        Song first = QueueManager.getInstance().getCurrentItem();
        download.performClick();
        DownloadSongManager manager = DownloadSongManager.getInstance(main);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first queue entry's id is the DownloadManager id in string form.
        long id = Long.parseLong(manager.getQueueList().get(0).getId());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        assertEquals(first.title, request.getTitle().toString());
        // the system's DownloadManager saves the file and says so
        File file = new File(request.getDestination().getPath());
        // Robolectric's DownloadManager records the request but writes no file, so the test
        // fetches the request's address into its destination itself. Files.copy throws if that
        // file already exists.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
        // The completion broadcast empties the queue once the looper runs.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(getMainLooper()).idle();
        assertTrue(manager.getQueueList().isEmpty());
        // A further tap on a song that is already downloaded gives the downloaded toast instead of
        // a new request.
        download.performClick();
        assertEquals(main.getString(R.string.msg_song_downloaded), ShadowToast.getTextOfLatestToast());
        player.finish();

        RecyclerView files = open(R.id.tv_downloaded);
        assertEquals(first.title, text(row(files, 0), R.id.tv_title));
        row(files, 0).performClick();
        await(() -> played(first.title));
        assertEquals(Uri.fromFile(file).toString(), QueueManager.getInstance().getCurrentItem().song_file);
    }

    /**
     * The device's MediaStore: its audio and artists tables, filled through the content resolver;
     * each song's content address reads {@link #audio}.
     */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets it before any
         * device song is opened.
         */
        static File audio;
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database, so both tables live only as long as this
            // provider.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, artist_id INTEGER, is_music INTEGER)");
            db.execSQL("CREATE TABLE artists (_id INTEGER PRIMARY KEY, artist TEXT, number_of_tracks INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI's last segment names the table: external/audio/media gives media and
            // external/audio/artists gives artists. Grouping and having are always null.
            return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert(uri.getLastPathSegment(), null, values));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every content address opens the same file read-only, whatever id it names.
            return ParcelFileDescriptor.open(audio, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported, and delete and update below change nothing and report 0
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // isMusic is stored as given. Ringtone below is inserted with 0, and the songs list later
    // counts 2 of the 3 rows.
    private static void insertSong(ContentResolver resolver, String title, int artist, int isMusic) {
        ContentValues song = new ContentValues();
        song.put(MediaStore.Audio.Media.TITLE, title);
        song.put(MediaStore.Audio.Media.ARTIST, "Choir " + artist);
        song.put(MediaStore.Audio.Media.ARTIST_ID, artist);
        song.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
    }

    @Test
    public void songsAndArtistsOfTheDevice() throws Exception {
        // Registers the provider under the MediaStore authority, so the app's content resolver
        // queries reach it instead of the platform's.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        FakeMediaStore.audio = File.createTempFile("device", ".wav");
        try (InputStream in = new URL("http://127.0.0.1:18080/files/song_2.wav").openStream()) {
            Files.copy(in, FakeMediaStore.audio.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ContentResolver resolver = main.getContentResolver();
        insertSong(resolver, "Vesper Hymn", 1, 1);
        insertSong(resolver, "Ringtone", 1, 0);
        insertSong(resolver, "Advent Hymn", 2, 1);
        // Only artist 2 is put in the artists table, so the artists list has one row: Choir 2 with
        // 1 track.
        ContentValues artist = new ContentValues();
        artist.put(MediaStore.Audio.Artists._ID, 2);
        artist.put(MediaStore.Audio.Artists.ARTIST, "Choir 2");
        artist.put(MediaStore.Audio.Artists.NUMBER_OF_TRACKS, 1);
        resolver.insert(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, artist);
        // the backend's song 1 is a favourite; the device song of row 1 is another song
        DbConnection db = new DbConnection(main);
        Song hymn = new Song();
        hymn.id = "1";
        hymn.title = "Devotional Hymn 01";
        hymn.song_file = "http://127.0.0.1:18080/files/song_1.wav";
        db.saveFavorited(hymn);

        RecyclerView songs = open(R.id.tv_local_songs);
        // Before the permission is granted the list is empty and the screen has asked for
        // LocalMusicVM.permission().
        assertEquals(0, songs.getAdapter().getItemCount());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(LocalMusicVM.permission(), asked.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(LocalMusicVM.permission());
        // Robolectric does not answer a permission request on its own, so the test both records
        // the grant and reports it to the activity.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        assertEquals(2, songs.getAdapter().getItemCount());
        // Advent Hymn shows first, so row 1 is Vesper Hymn, whose id is 1.
        assertEquals("Advent Hymn", text(row(songs, 0), R.id.tv_title));
        QueueManager.getInstance().setRepeat(true); // the tapped song stays the current one while the test looks
        row(songs, 1).performClick();
        // A device song's file is its MediaStore content address, built from the row id.
        assertEquals("content://media/external/audio/media/1", QueueManager.getInstance().getCurrentItem().song_file);
        PlaySongActivity player = player();
        View favourite = player.findViewById(R.id.btn_favorite);
        // The button reads unselected even though a favourite with id 1 already exists. After the
        // tap, the favourites list holds two songs.
        assertFalse(favourite.isSelected());
        favourite.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(favourite.isSelected());
        assertTrue(db.isFavorited("1", IDatabaseConfig.TABLE_FAVORITE));
        await(() -> played("Vesper Hymn"));
        player.finish();

        RecyclerView favourites = open(R.id.tv_favorite);
        assertEquals(2, favourites.getAdapter().getItemCount());
        // History is cleared so the wait below can only be met by this tap's playback.
        MediaSessionHost.HISTORY.clear();
        // Row 1 of the favourites is the device song, and it plays again from its content address.
        row(favourites, 1).performClick();
        assertEquals("content://media/external/audio/media/1", QueueManager.getInstance().getCurrentItem().song_file);
        await(() -> played("Vesper Hymn"));

        RecyclerView artists = open(R.id.tv_local_artists);
        // The subtitle comes from the artists table's number_of_tracks column.
        assertEquals("1 songs", text(row(artists, 0), R.id.tv_subtitle));
        row(artists, 0).performClick();
        // Tapping the artist queues only its music rows; artist 2 has only Advent Hymn.
        assertEquals("Advent Hymn", QueueManager.getInstance().getCurrentItem().title);
        assertEquals(1, QueueManager.getInstance().getPlayingQueue().size());
    }
}
