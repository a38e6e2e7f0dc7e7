package com.jalmedor.konkanikantaram.main.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.main.search.SearchVM;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Search against the backend stand-in: a new query drops the answers still coming for the one
 * before. Matches, the empty text and the music screens themselves: MainActivity2Test.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicListsTest {

    private Activity activity;

    @Before
    public void setUp() {
        Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Idles the main looper until done (at most 10 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The backend answers on other threads, so the loop sleeps between idles. It gives up
        // after 10 s and fails with "no answer".
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    @Test
    public void answersToAnOldQueryAreDropped() throws Exception {
        SearchVM vm = new SearchVM(activity);
        vm.search("Devotional");
        // Sent straight after the first query, before its answer can arrive.
        vm.search("no such song");
        // "no such song" has no matches, so the empty view shows once its answer lands.
        await(() -> vm.isDataAvailable.get() == View.VISIBLE);
        // Extra time for a late "Devotional" answer to arrive, so the size check proves it was
        // dropped and not merely slow.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("the Devotional answer is dropped", 0, vm.getListData().size());
    }
}
