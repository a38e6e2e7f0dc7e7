package com.jalmedor.konkanikantaram.main.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.main.album.AllAlbumByVM;
import com.jalmedor.konkanikantaram.main.category.AllCategoryVM;
import com.jalmedor.konkanikantaram.main.category.MusicByCategoryVM;
import com.jalmedor.konkanikantaram.main.detail.AlbumVM;
import com.jalmedor.konkanikantaram.main.search.SearchVM;
import com.jalmedor.konkanikantaram.model.Album;
import com.jalmedor.konkanikantaram.model.Category;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.player.QueueManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The music lists against the backend stand-in: an album's songs and a tap playing them (J4),
 * a category's songs by pages, all categories and the albums of a title (J5), search (J6).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicListsTest {

    private Activity activity;
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Global.HomeSongItemClicked event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Idles the main looper until done (at most 10 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    private static String title(BaseViewModelList vm, int position) {
        return ((Song) vm.getListData().get(position)).title;
    }

    @Test
    public void albumListsItsSongsAndATapPlaysThemFromThatSong() throws Exception {
        Album album = new Album();
        album.id = "1";
        album.name = "Morning Hymns";
        album.count = 10;
        Bundle args = new Bundle();
        args.putParcelable(Constant.PREF_KEY_OBJECT, album);
        AlbumVM vm = new AlbumVM(activity, args);
        await(() -> vm.getListData().size() == 10);
        assertEquals("10 songs", vm.getSongCount());

        QueueManager.getInstance().getCurrentItem(); // as MainActivity2 does on start
        EventBus.getDefault().register(this);
        try {
            vm.onClickWatch(2);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        assertEquals(10, QueueManager.getInstance().getPlayingQueue().size());
        assertEquals(title(vm, 2), QueueManager.getInstance().getCurrentItem().title);
    }

    @Test
    public void categorySongsComeByPagesAndTheOtherListsLoad() throws Exception {
        Category category = new Category();
        category.id = "1";
        Bundle args = new Bundle();
        args.putParcelable(Constant.PREF_KEY_OBJECT, category);
        MusicByCategoryVM songs = new MusicByCategoryVM(activity, args);
        await(() -> songs.getListData().size() == 20);
        songs.getData(2);
        await(() -> songs.getListData().size() == 25);
        assertEquals("Devotional Hymn 21", title(songs, 20));

        AllCategoryVM categories = new AllCategoryVM(activity);
        await(() -> categories.getListData().size() == 3);
        assertEquals("Devotional", ((Category) categories.getListData().get(0)).name);

        Bundle byTitle = new Bundle();
        byTitle.putInt(Constant.PREF_KEY_ID, 12);
        AllAlbumByVM albums = new AllAlbumByVM(activity, byTitle);
        await(() -> albums.getListData().size() > 0);
        for (Object item : albums.getListData()) {
            assertTrue(((Album) item).name, !"Morning Hymns".equals(((Album) item).name));
        }
    }

    @Test
    public void searchShowsMatchesOrTheEmptyTextAndDropsAnswersToAnOldQuery() throws Exception {
        SearchVM vm = new SearchVM(activity);
        assertEquals("nothing before a search", 0, vm.getListData().size());
        vm.search("Hymn 0");
        await(() -> vm.getListData().size() > 0);
        for (Object song : vm.getListData()) {
            assertTrue(((Song) song).title.contains("Hymn 0"));
        }
        assertEquals(View.GONE, vm.isDataAvailable.get());

        vm.search("Devotional");
        vm.search("no such song");
        await(() -> vm.isDataAvailable.get() == View.VISIBLE);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("the Devotional answer is dropped", 0, vm.getListData().size());
    }
}
