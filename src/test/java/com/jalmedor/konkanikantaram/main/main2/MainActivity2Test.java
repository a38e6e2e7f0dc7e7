/*
 * Runs MainActivity2 under Robolectric on a fixed 360×640 dp screen, with a shadowed media session
 * host and a bound MusicService, against the Backend server. setUp starts the server, resets the
 * media host and clears the QueueManager singleton, so each test starts with an empty queue.
 * tearDown restarts the server and takes down the activity and the service. The static helpers
 * find things and wait for them: await pumps the main looper until a condition holds, row finds a
 * home section's nested list by its title, over returns the screen in framelayout2, and list waits
 * for an exact item count. Tests tap, scroll, swipe and pull as a user would, then check the
 * visible texts and the queue.
 */
package com.jalmedor.konkanikantaram.main.main2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.StartApp;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.home.HomeFragment;
import com.jalmedor.konkanikantaram.main.login.SplashLoginActivity;
import com.jalmedor.konkanikantaram.main.login.UserObj;
import com.jalmedor.konkanikantaram.main.player.PlaySongActivity;
import com.jalmedor.konkanikantaram.main.search.SearchFragment;
import com.jalmedor.konkanikantaram.player.MediaSessionHost;
import com.jalmedor.konkanikantaram.player.MusicService;
import com.jalmedor.konkanikantaram.player.QueueManager;

import java.time.Duration;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * MainActivity2 against the backend stand-in, as a user taps through it: the home tab's sections,
 * pull to refresh and the queue the first load seeds, a banner's album and the banners
 * sliding on after a swipe, a category's songs by pages, all categories and a row's albums,
 * search from the tab and the menu;
 * with the rules they rest on: paging ends at the last page, an empty answer shows the empty text,
 * a request that fails leaves the screen usable (the stand-in stopped for a while).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controller.class, MediaSessionHost.Controls.class})
public class MainActivity2Test {
    // Bound before any activity is built and destroyed in tearDown, so no service outlives its
    // test.
    private MusicService service;
    // Kept so that tearDown can take the activity through pause, stop and destroy. It stays null
    // if open() was never reached, which tearDown checks.
    private ActivityController<MainActivity2> controller;
    private MainActivity2 main;

    @Before
    public void setUp() {
        Backend.start();
        MediaSessionHost.reset();
        // an empty queue at its first place, as when the app starts
        ReflectionHelpers.setStaticField(QueueManager.class, "instance", null);
        service = MediaSessionHost.bindMusicService();
    }

    @After
    public void tearDown() {
        // Restarts the server whatever state the test left it in, so the next test finds it
        // running.
        Backend.start();
        if (controller != null) controller.pause().stop().destroy();
        if (service != null) service.onDestroy();
    }

    private void open(ActivityController<MainActivity2> started) {
        controller = started.setup();
        main = controller.get();
    }

    /** Idles the main looper until done (at most 10 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // idleFor(10 ms) moves the looper clock forward as well as running due work. Delayed posts
        // such as timers therefore fire, while the sleep lets network threads get real time.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Checked again after the loop, so a timeout fails with "timed out" instead of passing
        // silently.
        assertTrue("timed out", done.getAsBoolean());
    }

    static List<String> texts(View view) {
        return StartApp.visibleTexts(view);
    }

    /** Idles the main looper for half a second of wall-clock time. */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        // The condition turns true only after 500 ms of wall time, so the clock keeps advancing
        // for that span. Tests use this where they expect nothing to change.
        await(() -> System.currentTimeMillis() > end);
    }

    /** The nested list of the home section with this name. */
    static RecyclerView row(Activity main, String name) {
        // Looks only at the section rows that are attached as children. A section not laid out yet
        // gives null, which callers treat as not loaded.
        RecyclerView home = main.findViewById(R.id.rcv_Collection);
        for (int i = 0; i < home.getChildCount(); i++) {
            TextView title = home.getChildAt(i).findViewById(R.id.tv_name);
            // The title must match exactly. The returned list is that row's own nested rcv_data,
            // not the outer list.
            if (title != null && name.contentEquals(title.getText())) return home.getChildAt(i).findViewById(R.id.rcv_data);
        }
        return null;
    }

    /** The screen shown over the tab, or null. */
    static View over(MainActivity2 main) {
        // framelayout2 holds screens pushed over the tabs, such as album, category, the full lists
        // and menu search. framelayout holds the tab itself.
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.framelayout2);
        // Requiring isAdded means a fragment that is found but no longer added counts as no
        // screen, which is how the back-button checks see it close.
        return screen != null && screen.isAdded() ? screen.getView() : null;
    }

    static RecyclerView list(View screen, int size) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rcv_data);
        // Waits for exactly size items and at least one attached row, so callers can use
        // getChildAt right away. A count that goes past size never matches and the wait times out.
        await(() -> list.getAdapter().getItemCount() == size && list.getChildCount() > 0);
        return list;
    }

    private void startHome() throws InterruptedException {
        open(Robolectric.buildActivity(MainActivity2.class));
        // The Top Albums section appearing is the sign that the home feed has loaded and been
        // bound.
        await(() -> row(main, "Top Albums") != null);
    }

    private void tab(int id) {
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(id);
        // Setting the selected item fires the navigation listener. idle then runs the fragment
        // transaction it commits.
        shadowOf(getMainLooper()).idle();
    }

    private static void scrollTo(RecyclerView list, int position) {
        // Scrolling to the last loaded position is what the paging tests use to ask for the next
        // page. idle lets the scroll listener and layout run.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Pulls the list down and lets go; then draws frames as the system does, with real view
     * animations, so the spinner's animation ends and tells its listener.
     */
    private static void pullToRefresh(View swipe) {
        // Real animations are on only for this gesture. The finally block switches them off so the
        // global setting does not reach later steps or tests.
        ShadowView.setUseRealViewAnimations(true);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves from y=20 to y=980 in steps of 40 px, 25 move events with event time rising with
        // y, then releases at y=1000. That is a pull well past the refresh distance.
        for (int y = 20; y < 1000; y += 40) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        // Nothing draws views under Robolectric, so frames are drawn by hand into an offscreen
        // bitmap the size of the layout.
        Canvas canvas = new Canvas(Bitmap.createBitmap(swipe.getWidth(), swipe.getHeight(), Bitmap.Config.ARGB_8888));
        // mAttachInfo is the view's per-window state. Animations read its mDrawingTime as the
        // frame time, so each frame sets it to the advanced clock.
        Object attachInfo = ReflectionHelpers.getField(swipe, "mAttachInfo");
        try {
            // 20 frames of 16 ms, about 320 ms of clock, for the spinner's animation to run out.
            for (int i = 0; i < 20; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
                ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
                swipe.draw(canvas);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    private static void search(View screen, String query) {
        ((EditText) screen.findViewById(R.id.edt_search)).setText(query);
        screen.findViewById(R.id.btn_search).performClick();
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void homeComesOnPullToRefreshAfterAFailedStartAndItsFirstLoadSeedsTheQueue() throws Exception {
        // With a stored user, splash goes straight to main. Its start intent builds MainActivity2
        // just as the app opens it.
        DataStoreManager.saveUser(new UserObj());
        // The server is stopped, so the first home load fails. finally restarts it even if an
        // assertion fails.
        Backend.stop();
        try {
            Activity splash = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
            open(Robolectric.buildActivity(MainActivity2.class, shadowOf(splash).getNextStartedActivity()));
            RecyclerView home = main.findViewById(R.id.rcv_Collection);
            settle(); // the request fails at once: nothing shows
            assertEquals(0, home.getAdapter().getItemCount());
            // Moving to search and back shows that the tabs still work with no home data.
            tab(R.id.search_fragment);
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof SearchFragment);
            tab(R.id.home_fragment);
        } finally {
            Backend.start();
        }
        // The server is running again, so this pull is the one that brings the home feed.
        pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
        await(() -> row(main, "New Songs") != null);
        assertTrue(texts(main.getWindow().getDecorView()).toString(), texts(main.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Category", "Devotional", "Top Albums", "Morning Hymns", "New Albums", "Wedding Songs", "New Songs", "Evening Feast")));
        // The feed brings three banners.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPagger)).getAdapter().getCount());
        assertEquals("a refresh leaves the queue alone", 0, QueueManager.getInstance().getPlayingQueue().size());

        // Selecting home again leaves a HomeFragment in framelayout. Its load fills the queue with
        // 10 songs, and the footer then shows Evening Feast.
        tab(R.id.home_fragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof HomeFragment);
        await(() -> QueueManager.getInstance().getPlayingQueue().size() == 10);
        assertEquals("Evening Feast", ((TextView) main.findViewById(R.id.tv_songname_footer)).getText().toString());
    }

    @Test
    public void aBannerOpensItsAlbumWhoseSongTapPlaysAndBackReturns() throws Exception {
        startHome();
        ((ViewPager) main.findViewById(R.id.viewPagger)).getChildAt(0).findViewById(R.id.imageView).performClick();
        shadowOf(getMainLooper()).idle();
        View album = over(main);
        // The banner's album opens over the tab with its 10 songs.
        RecyclerView songs = list(album, 10);
        assertTrue(texts(album).containsAll(Arrays.asList("Morning Hymns", "10 songs", "Devotional Hymn 01")));

        // Tapping the third row (index 2) plays the album from that row. All 10 songs become the
        // queue, Devotional Hymn 03 is current, and the player screen is launched.
        songs.getChildAt(2).performClick();
        assertEquals(10, QueueManager.getInstance().getPlayingQueue().size());
        assertEquals("Devotional Hymn 03", QueueManager.getInstance().getCurrentItem().title);
        assertEquals(PlaySongActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Back removes the album screen, leaving the home sections in place.
        album.findViewById(R.id.btn_back).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(over(main));
        assertNotNull(row(main, "Top Albums"));

        ViewPager banners = main.findViewById(R.id.viewPagger);
        banners.setCurrentItem(2, false); // swiped to the last banner: the first page is dropped
        // Five seconds of looper clock let the slider's timer fire. From the last of three
        // banners, the next slide wraps to index 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("the banners slide on", 0, banners.getCurrentItem());
    }

    @Test
    public void categorySongsComeByPagesAFailedPageComesOnTheNextScrollAndMoreOpensTheFullLists() throws Exception {
        startHome();
        // The first tile in the Category row is Devotional, whose songs open over the tab.
        row(main, "Category").getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        View category = over(main);
        // The first page holds 20 songs.
        RecyclerView songs = list(category, 20);
        assertEquals("Devotional", texts(category).get(0));
        // The server is stopped before scrolling to the end, so the page 2 request fails. The
        // failure gives a toast and leaves the 20 rows as they were.
        Backend.stop();
        try {
            // Cleared so that the wait below sees only the toast from this failure.
            ShadowToast.reset();
            scrollTo(songs, 19);
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(20, songs.getAdapter().getItemCount());
        } finally {
            Backend.start();
        }
        // Scrolling away and back to the end asks for the failed page again. With the server up it
        // adds 5 rows, 25 in all.
        scrollTo(songs, 10);
        scrollTo(songs, 19);
        list(category, 25);
        // Reaching the end after the last page must not add rows. settle gives any request time to
        // finish, and the count stays 25.
        scrollTo(songs, 24);
        settle();
        assertEquals("page 2 of 2 was the last", 25, songs.getAdapter().getItemCount());
        // The empty text stays hidden while the list has items.
        assertFalse(category.findViewById(R.id.tv_no_data).isShown());
        category.findViewById(R.id.btn_back).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(over(main));

        ((View) row(main, "Category").getParent()).findViewById(R.id.tv_more).performClick();
        // More on the Category row opens every category over the tab.
        shadowOf(getMainLooper()).idle();
        View all = over(main);
        // There are three categories. Tapping index 1 (Folk) opens its songs.
        list(all, 3).getChildAt(1).performClick();
        // Read before idling, so the Folk screen from that tap has not replaced this one yet.
        assertEquals(Arrays.asList("All categories", "Devotional", "Folk", "Wedding"), texts(all));
        shadowOf(getMainLooper()).idle();
        // Folk has 4 songs and its screen is titled with the category name.
        list(over(main), 4);
        assertEquals("Folk", texts(over(main)).get(0));
        // Back closes the Folk screen before the album lists are opened.
        over(main).findViewById(R.id.btn_back).performClick();
        shadowOf(getMainLooper()).idle();

        ((View) row(main, "Top Albums").getParent()).findViewById(R.id.tv_more).performClick();
        // More on the Top Albums row opens the full album list.
        shadowOf(getMainLooper()).idle();
        View albums = over(main);
        list(albums, 3).getChildAt(1).performClick();
        assertEquals(Arrays.asList("Top Albums", "10 songs", "Morning Hymns", "10 songs", "Evening Hymns", "5 songs", "Hymns Collection"),
                texts(albums));
        // As with categories, the texts above were read before idling, so the album screen had not
        // taken over yet.
        shadowOf(getMainLooper()).idle();
        // The album tapped at index 1 opens titled Evening Hymns, with 10 rows.
        list(over(main), 10);
        assertEquals("Evening Hymns", texts(over(main)).get(0));
    }

    @Test
    public void searchFromTheTabAndTheMenuFindsSongsByPagesOrShowsTheEmptyText() throws Exception {
        startHome();
        tab(R.id.search_fragment);
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.framelayout).getView();
        // On the tab, search has no back button. The copy opened from the menu has one, and it is
        // used at the end.
        assertEquals(View.GONE, tab.findViewById(R.id.btn_back).getVisibility());
        search(tab, "Hymn");
        // Hymn gives 20 results on the first page, and scrolling to the end brings 5 more.
        RecyclerView found = list(tab, 20);
        scrollTo(found, 19);
        list(tab, 25);
        // A query with no results empties the same list and shows the empty text.
        search(tab, "no such song");
        await(() -> tab.findViewById(R.id.tv_no_data).isShown());
        assertEquals(0, found.getAdapter().getItemCount());

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_seach, 0);
        // The toolbar's search action opens a second search screen over the tab in framelayout2.
        shadowOf(getMainLooper()).idle();
        View over = over(main);
        search(over, "wedding");
        // wedding gives a single song. Tapping it makes Wedding Drums the current item and opens
        // the player.
        list(over, 1).getChildAt(0).performClick();
        assertEquals("Wedding Drums", QueueManager.getInstance().getCurrentItem().title);
        assertEquals(PlaySongActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        over.findViewById(R.id.btn_back).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(over(main));
    }
}
