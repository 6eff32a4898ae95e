/*
 * Starts the app as a phone would: it resolves the launcher activity from the manifest and points
 * every feed download at a FeedServer that serves the feeds.dir files on port 8765. Then it runs
 * the main looper until the home screen's warning has text, prints the title, rows and warning,
 * and saves a PNG of the screen.
 */
package jp.co.telvonia.indonesian_weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import feedserver.FeedServer;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test): launches the app's launcher activity under Robolectric, as a phone
 * would, with the feed server stand-in serving stubs/feeds on port 8765 and the feeds pointed at
 * it; prints what the home screen shows and writes a screenshot.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "in-rID-w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // If the feeds.dir property is missing, new File(null) throws NullPointerException before
        // anything starts.
        FeedServer server = new FeedServer(new File(System.getProperty("feeds.dir")), 8765);
        // This must be set before launching, because DownloadTask reads the property each time a
        // download starts.
        System.setProperty(DownloadTask.FEED_SERVER_PROPERTY, server.getAddress());

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        TextView warning = home.findViewById(R.id.warning_info);
        // Polls at most 250 times with 20 ms sleeps, about five seconds. Downloads post their
        // result to the paused main looper, which only runs when idled. After a timeout it goes on
        // and prints an empty warning.
        for (int i = 0; i < 250 && warning.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView rows = home.findViewById(R.id.home_listview);
        System.out.println("== " + home.getTitle());
        // getChildCount counts only the laid-out rows, so rows below the visible area are not
        // printed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("row " + (i + 1) + ": "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.row_text)).getText());
        }
        System.out.println("warning: " + warning.getText());

        View screen = home.getWindow().getDecorView();
        // The qualifiers give 360 by 640 dp at xhdpi, which is 720 by 1280 pixels, and native
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
        server.stop();
    }
}
