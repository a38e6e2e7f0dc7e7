package com.jalmedor.konkanikantaram.modelmanager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.model.Home;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.network.ApiResponse;
import com.jalmedor.konkanikantaram.network.BaseRequest;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * RequestManager against the backend stand-in: the answers parse into the models.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Runs the call and waits (at most 10 s) for its callback; the answer, or "error: message".
     */
    static Object await(Consumer<BaseRequest.CompleteListener> call) throws InterruptedException {
        Object[] result = new Object[1];
        call.accept(new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                result[0] = response;
            }

            @Override
            public void onError(String message) {
                result[0] = "error: " + message;
            }
        });
        for (long end = System.currentTimeMillis() + 10000; result[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", result[0]);
        return result[0];
    }

    @Test
    public void homeParsesIntoSections() throws Exception {
        Home home = ((ApiResponse) await(l -> RequestManager.getHome(RuntimeEnvironment.getApplication(), l)))
                .getDataObject(Home.class);
        // banner, categories, one row per playlist title, new songs
        assertEquals(home.getPlaylist_title().size() + 3, home.getTotal_list());
        assertEquals(3, home.getPlaylist_banner().size());
        assertTrue(home.getPlaylist_banner().get(0).banner.endsWith("banner_1.png"));
        assertEquals(3, home.getCategories().size());
        assertEquals("Top Albums", home.getPlaylist_title().get(0).getTitle());
        assertEquals(11, home.getPlaylist_title().get(0).getId());
        assertEquals("Morning Hymns", home.getPlaylist_title().get(0).getList_playlist().get(0).name);
        assertEquals(10, home.getPlaylist_title().get(0).getList_playlist().get(0).count);
        Song newest = home.getSongs().get(0);
        assertEquals("Evening Feast", newest.getTitle());
        assertEquals("http://127.0.0.1:18080/files/song_32.wav", newest.getSong_file());
        assertEquals(newest.nameSinger, newest.getMusicArtists());
    }

    @Test
    public void songsOfACategoryComeInPages() throws Exception {
        ApiResponse first = (ApiResponse) await(l -> RequestManager.getItemByCategory(1, "1", l));
        assertEquals(2, first.getTotalPage());
        assertEquals(20, first.getDataList(Song.class).size());
        List<Song> second = ((ApiResponse) await(l -> RequestManager.getItemByCategory(2, "1", l))).getDataList(Song.class);
        assertEquals(5, second.size());
        assertEquals("Devotional Hymn 21", second.get(0).title);
        assertEquals(0, ((ApiResponse) await(l -> RequestManager.getItemByCategory(3, "1", l))).getDataList(Song.class).size());
    }

    @Test
    public void billingAnswersUnpaidUntilATestMarksThePayment() throws Exception {
        assertEquals("error: Not subscribed", await(l -> RequestManager.checkPayment("token-paid-test", l)));
        assertTrue(String.valueOf(await(l -> RequestManager.getPaymentKhalti("token-paid-test", "k", "100", l))).startsWith("error: "));
        Backend.markPaid("token-paid-test");
        assertTrue(await(l -> RequestManager.checkPayment("token-paid-test", l)) instanceof ApiResponse);
    }
}
