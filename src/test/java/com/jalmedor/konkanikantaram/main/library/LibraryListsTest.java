package com.jalmedor.konkanikantaram.main.library;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.configs.Config;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.main.addlist.AddListObj;
import com.jalmedor.konkanikantaram.main.addlist.FavoriteAddListFragment;
import com.jalmedor.konkanikantaram.main.downloaded.DownloadedFileFragment;
import com.jalmedor.konkanikantaram.main.favorite.FavoriteSongFragment;
import com.jalmedor.konkanikantaram.main.favorite.FavoriteVideoFragment;
import com.jalmedor.konkanikantaram.main.localmusic.LocalMusicFragment;
import com.jalmedor.konkanikantaram.main.localmusic.LocalMusicVM;
import com.jalmedor.konkanikantaram.model.Playlist;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.model.Video2;
import com.jalmedor.konkanikantaram.player.QueueManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The library tab and the lists it opens: favourites and my list (J7), downloads (J8), the
 * device's music (J9). A tapped song becomes the playing queue and is asked to play.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryListsTest {

    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static <T extends Fragment> T show(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    private static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rcv_data);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Object lastEvent() {
        return events.get(events.size() - 1);
    }

    @Test
    public void libraryEntriesOpenTheirLists() {
        View view = show(new LibraryFragment()).requireView();
        view.findViewById(R.id.tv_local_artists).performClick();
        assertEquals(Global.LocalItemTypeClick.TYPE_ARITST, ((Global.MyMusicItemClicked) lastEvent()).type);
        view.findViewById(R.id.tv_my_list).performClick();
        assertEquals("My list", ((Global.ClickFavoriteAddList) lastEvent()).type.title);
    }

    @Test
    public void favouritesAndMyListOpenTheirItems() {
        DbConnection db = new DbConnection(RuntimeEnvironment.getApplication());
        Song song = new Song();
        song.id = "7";
        song.title = "Ave Maria";
        song.song_file = "http://127.0.0.1:18080/files/song_7.wav";
        db.saveFavorited(song);
        RecyclerView songs = list(show(FavoriteSongFragment.newInstance()));
        assertEquals("Ave Maria", text(songs.getChildAt(0), R.id.tv_title));
        songs.getChildAt(0).performClick();
        assertEquals(song.song_file, QueueManager.getInstance().getCurrentItem().song_file);
        assertTrue(lastEvent() instanceof Global.HomeSongItemClicked);

        Video2 video = new Video2();
        video.id = "4";
        video.name = "Feast";
        db.saveFavoritedVideo(video);
        list(show(FavoriteVideoFragment.newInstance())).getChildAt(0).performClick();
        assertEquals("Feast", ((Global.ItemVideoClicked) lastEvent()).object.name);

        Playlist playlist = new Playlist();
        playlist.id = "3";
        playlist.title = "Morning Hymns";
        db.saveMyList(playlist);
        AddListObj myList = new AddListObj();
        myList.title = "My list";
        FavoriteAddListFragment fragment = show(FavoriteAddListFragment.newInstance(myList));
        assertEquals("My list", text(fragment.requireView(), R.id.tv_title));
        list(fragment).getChildAt(0).performClick();
        assertEquals("3", ((Global.ItemAlbumClicked) lastEvent()).object.id);
    }

    @Test
    public void downloadsListTheFilesOfTheDownloadFolder() throws Exception {
        Fragment empty = show(DownloadedFileFragment.newInstance());
        assertEquals(View.VISIBLE, ((View) empty.requireView().findViewById(R.id.tv_no_data).getParent()).getVisibility());

        File dir = new File(Config.getPathDir());
        assertTrue(dir.mkdirs() && new File(dir, "Ave Maria.mp3").createNewFile());
        RecyclerView files = list(show(DownloadedFileFragment.newInstance()));
        assertEquals("Ave Maria", text(files.getChildAt(0), R.id.tv_title));
        files.getChildAt(0).performClick();
        assertEquals(Uri.fromFile(new File(dir, "Ave Maria.mp3")).toString(),
                QueueManager.getInstance().getCurrentItem().song_file);
    }

    /**
     * The device's MediaStore: one artist (id 5) with one song (id 11).
     */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().contains("artists")) cursor.addRow(new Object[]{5, "Choir", 1});
            else if (args == null || "5".equals(args[0])) cursor.addRow(new Object[]{11, "Local Hymn", "Choir"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    @Test
    public void localMusicReadsTheDeviceOnceAllowed() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        LocalMusicFragment songs = show(LocalMusicFragment.newInstance(0));
        assertEquals(0, list(songs).getAdapter().getItemCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LocalMusicVM.permission());
        songs.onRequestPermissionsResult(1, new String[]{LocalMusicVM.permission()},
                new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = list(songs);
        assertEquals("Local Hymn", text(list.getChildAt(0), R.id.tv_title));
        list.getChildAt(0).performClick();
        assertEquals("content://media/external/audio/media/11", QueueManager.getInstance().getCurrentItem().song_file);

        QueueManager.getInstance().clear();
        RecyclerView artists = list(show(LocalMusicFragment.newInstance(1)));
        assertEquals("1 songs", text(artists.getChildAt(0), R.id.tv_subtitle));
        artists.getChildAt(0).performClick();
        assertEquals("Local Hymn", QueueManager.getInstance().getCurrentItem().title);
    }
}
