package jp.co.telvonia.indonesian_weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import feedserver.FeedServer;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Serves the sample feeds of stubs/feeds and walks the screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String FEEDS = "http://127.0.0.1:8765";
    private static FeedServer sFeeds;

    @Before
    public void serveFeeds() throws IOException {
        if (sFeeds == null) {
            sFeeds = new FeedServer(new File(System.getProperty("feeds.dir")), 8765);
        }
        System.setProperty(DownloadTask.FEED_SERVER_PROPERTY, FEEDS);
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** The screen launched last, to leave it or come back to it. */
    static ActivityController<? extends Activity> sLastLaunched;

    static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        sLastLaunched = controller;
        return controller.get();
    }

    static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Taps a row of the list and starts the screen it asks for. */
    static Activity tap(Activity from, int listId, int position) {
        AdapterView<?> list = from.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return startNext();
    }

    /** Starts the screen that the last tap asked for. */
    static Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, as downloads end off the main thread. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** A sample feed's body, as a download hands it on. */
    static String feed(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(System.getProperty("feeds.dir"), path)), StandardCharsets.UTF_8);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the text view shows something, then gives it. */
    static String loaded(final Activity activity, final int id) throws Exception {
        waitUntil(() -> !text(activity, id).isEmpty());
        return text(activity, id);
    }
}
