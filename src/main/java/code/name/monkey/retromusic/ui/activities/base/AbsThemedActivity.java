/*
 * Base activity that watches the external audio table from onCreate to onDestroy, including
 * changes to any row under it. It forwards each change to onMediaStoreChanged, which does nothing
 * unless a subclass overrides it to reload.
 */
package code.name.monkey.retromusic.ui.activities.base;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

public abstract class AbsThemedActivity extends AppCompatActivity {
    /**
     * The Handler binds to the looper of the thread that creates the activity, so callbacks arrive
     * on the main thread.
     */
    private final ContentObserver mediaStoreObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            onMediaStoreChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaStoreObserver);
    }

    @Override
    protected void onDestroy() {
        getContentResolver().unregisterContentObserver(mediaStoreObserver);
        super.onDestroy();
    }

    public void onMediaStoreChanged() {
    }
}
