/*
 * Fills a toolbar-and-list layout from its intent, taking the toolbar title from the "title"
 * extra. For "last_added" the list shows songs from the last 28 days, loaded once at creation. For
 * "about" the subtitle shows the app name and the installed version name, and any other value
 * leaves the list without an adapter.
 */
package code.name.monkey.retromusic.ui.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.adapter.song.SongAdapter;
import code.name.monkey.retromusic.model.smartplaylist.LastAddedPlaylist;
import code.name.monkey.retromusic.ui.activities.base.AbsThemedActivity;

/** A drawer screen by the "name" extra: "last_added" or "about". */
public class CommonActivity extends AbsThemedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String name = getIntent().getStringExtra("name");
        if ("last_added".equals(name)) {
            recyclerView.setAdapter(new SongAdapter(this, new LastAddedPlaylist().getSongs(this)));
        } else if ("about".equals(name)) {
            try {
                String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                toolbar.setSubtitle(getString(R.string.app_name) + " " + version);
            } catch (PackageManager.NameNotFoundException e) {
                // The version lookup names this app's own package; if it fails anyway, the checked
                // exception is rethrown unchecked and creation stops.
                throw new IllegalStateException(e);
            }
        }
    }
}
