package com.jalmedor.konkanikantaram.main.main2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.StartApp;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.main.home.HomeFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * MainActivity2 opens on its home tab, which shows the stand-in's sections.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class MainActivity2Test {

    @Test
    public void theHomeTabShowsTheBackendsSections() throws Exception {
        Backend.start();
        StartApp.bindMusicService();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        List<String> texts = StartApp.visibleTexts(activity.getWindow().getDecorView());
        for (long end = System.currentTimeMillis() + 10000; !texts.contains("Top Albums") && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            texts = StartApp.visibleTexts(activity.getWindow().getDecorView());
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof HomeFragment);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Category", "Top Albums", "Home", "Video")));
    }
}
