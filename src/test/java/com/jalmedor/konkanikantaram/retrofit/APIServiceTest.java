package com.jalmedor.konkanikantaram.retrofit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.retrofit.response.ResponseLogin;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * APIService (ApiUtils) against the backend stand-in: sign in and register.
 */
@RunWith(RobolectricTestRunner.class)
public class APIServiceTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void loginRefusesAWrongPasswordAndAcceptsTheRightOne() throws Exception {
        ResponseLogin wrong = ApiUtils.getAPIService().login("demo", "nope", "mobile").execute().body();
        assertEquals("error", wrong.getStatus());
        assertEquals("Wrong username or password", wrong.getMessage());
        assertNull(wrong.getData());

        // enqueue answers on the main thread, as the screens expect
        ResponseLogin[] right = new ResponseLogin[1];
        ApiUtils.getAPIService().login("demo", "demo123", "mobile").enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                assertEquals(getMainLooper().getThread(), Thread.currentThread());
                right[0] = response.body();
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        for (long end = System.currentTimeMillis() + 10000; right[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(right[0]);
        assertEquals("success", right[0].getStatus());
        assertEquals("token-demo", right[0].getLoginToken());
        assertEquals("token-demo", right[0].getData().getToken());
        assertEquals("Demo User", right[0].getData().name);
    }

    @Test
    public void registerRefusesATakenUsernameAndSignsANewOneIn() throws Exception {
        assertEquals("Username already exists",
                ApiUtils.getAPIService().register("Demo", "demo", "x").execute().body().getMessage());
        String username = "user-" + UUID.randomUUID();
        ResponseLogin added = ApiUtils.getAPIService().register("New User", username, "secret").execute().body();
        assertEquals("success", added.getStatus());
        assertNotNull(added.getLoginToken());
        assertEquals(added.getLoginToken(),
                ApiUtils.getAPIService().login(username, "secret", "mobile").execute().body().getData().getToken());
    }
}
