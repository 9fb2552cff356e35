/*
 * Records the package name in a static field once the application is created, before any activity
 * runs.
 */
package code.name.monkey.retromusic;

import android.app.Application;

public class App extends Application {
    public static String packageName;

    @Override
    public void onCreate() {
        super.onCreate();
        packageName = getPackageName();
    }
}
