/*
 * Runs the app in Robolectric against a media provider filled with songs, then prints and renders
 * the first screen after the splash. setUpHost must run before songs are added or activities
 * start, since it registers the provider that addSong writes to and the app reads from. The start
 * test reads songs from a tab-separated file and opens whatever activity the splash launches. It
 * then prints that screen's visible texts and saves a screenshot of it.
 */
package code.name.monkey.retromusic;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import code.name.monkey.retromusic.ui.activities.SplashActivity;

import com.android.providers.media.MediaProvider;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as a user would, doing the host's part (see the README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    public static void setUpHost() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Every data source gets a three-minute track, 180000 ms, that prepares with no delay, so
        // the app's MediaPlayer has something to play.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    public static void addSong(String title, String artist, String album, long daysAgo) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", album);
        values.put("_data", "/sdcard/Music/" + title + ".mp3");
        // Dates are stored in seconds, so daysAgo 2 gives now minus 172800.
        values.put("date_added", System.currentTimeMillis() / 1000 - TimeUnit.DAYS.toSeconds(daysAgo));
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Activity open(Intent intent) throws ClassNotFoundException {
        // Passing the intent lets the activity read its extras; setup carries it through create,
        // start and resume before returning it.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Starts the splash with the storage permissions allowed, as a user would, for 300 ms. */
    public static Activity startSplash() {
        // Granted before the splash is created, so the splash finds the permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return splash;
    }

    @Test
    public void start() throws Exception {
        setUpHost();
        // Each line must hold title, artist, album and days ago separated by tabs, or the indexing
        // after the split throws.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("songs", "stubs/songs.tsv")))) {
            String[] song = line.split("\t");
            addSong(song[0], song[1], song[2], Long.parseLong(song[3]));
        }
        Activity activity = open(shadowOf(startSplash()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("== " + activity.getLocalClassName());
        print(activity.getWindow().getDecorView());
        // The target directory must already exist for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            draw(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // Only on-screen TextViews with text are printed, in depth-first view order.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
