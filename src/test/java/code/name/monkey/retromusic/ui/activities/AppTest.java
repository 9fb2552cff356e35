/*
 * Drives the main screen and its related activities in Robolectric over a media provider holding
 * three songs, added 2, 10 and 90 days ago. Each test starts from a freshly resumed MainActivity
 * and an empty play queue. Tests call menu and drawer handlers directly, read started intents from
 * the shadow activity and read list titles by binding adapter rows. Timing steps idle the main
 * looper for set durations so that delayed work and animations run.
 */
package code.name.monkey.retromusic.ui.activities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import code.name.monkey.retromusic.Launch;
import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.adapter.pager.MainFragmentAdapter;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Song;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        Launch.setUpHost();
        Launch.addSong("Blue in Green", "Miles Davis", "Kind of Blue", 2);
        Launch.addSong("Giant Steps", "John Coltrane", "Giant Steps", 10);
        Launch.addSong("Take Five", "Dave Brubeck", "Time Out", 90);
        MusicPlayerRemote.setActivity(null);
        // The queue is static, so it is emptied here to keep a song from an earlier test out of
        // this one's header and panel.
        MusicPlayerRemote.openQueue(new ArrayList<Song>(), false);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void withPermissionsOpensMainAfter300ms() {
        Activity splash = Launch.startSplash();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void denialAsksAgainWhereARationaleIsDueElseOpensSettings() {
        // With a rationale due, tapping the snackbar asks again; with none, it opens this
        // package's details in the system settings.
        SplashActivity splash = denyAndTapSnackbar(true, "One Permission Denied");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertEquals(100, shadowOf(splash).getLastRequestedPermission().requestCode);
        Intent settings = shadowOf(denyAndTapSnackbar(false, "Permission Denied!")).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:code.name.monkey.retromusic", settings.getDataString());
    }

    private static SplashActivity denyAndTapSnackbar(boolean rationale, String message) {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The rationale flag is set before the result arrives, since it decides which message and
        // action the snackbar gets.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, rationale);
        // Consumes the permission request that the splash started on creation and answers it with
        // a denial of the write permission.
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{WRITE_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        // Idling past the 300 ms delay checks that a denial does not open the main screen.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertEquals(message, ((TextView) splash.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        splash.findViewById(android.support.design.R.id.snackbar_action).performClick();
        return splash;
    }

    @Test
    public void tabsAndDrawerMovePagerAndBarInStep() {
        // Shuffling first gives a current song, so the panel is shown and can be expanded.
        select(R.id.action_shuffle_all);
        // Each frames call lets the panel's slide animation finish before its state is read.
        frames();
        activity.expandPanel();
        frames();
        assertEquals(PanelState.EXPANDED, activity.getPanelState());
        activity.findViewById(R.id.tab_album).performClick();
        frames();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals(PanelState.COLLAPSED, activity.getPanelState());
        navigate(R.id.nav_artist);
        assertEquals(2, activity.pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_artist).isSelected());
    }

    @Test
    @Config(qualifiers = "land")
    public void gridSizeMenuChecksHidesAndRelays() {
        // The landscape qualifier raises the column cap to 6, which is why size 6 stays offered
        // and size 7 is hidden.
        select(R.id.action_grid_size_5);
        assertEquals(5, ((GridLayoutManager) ((RecyclerView) page(0)).getLayoutManager()).getSpanCount());
        // Rebuilding the menu and idling lets the check and visibility changes reach the menu
        // items.
        activity.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        Menu sizes = activity.toolbar.getMenu().findItem(R.id.action_grid_size).getSubMenu();
        assertTrue(sizes.findItem(R.id.action_grid_size_5).isChecked());
        assertTrue(sizes.findItem(R.id.action_grid_size_6).isVisible());
        assertFalse(sizes.findItem(R.id.action_grid_size_7).isVisible());
    }

    @Test(expected = IllegalStateException.class)
    public void secondUnbindThrows() {
        // Binding again returns a fresh unbinder for the same activity; its first unbind nulls the
        // fields, and its second must throw.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertNull(activity.pager);
        unbinder.unbind();
    }

    @Test
    public void shuffleAllShowsTheCurrentSong() {
        select(R.id.action_shuffle_all);
        assertEquals(3, MusicPlayerRemote.getPlayingQueue().size());
        Song song = MusicPlayerRemote.getCurrentSong();
        View header = activity.navigationView.getHeaderView(0);
        assertEquals(song.title, text(header, R.id.title));
        assertEquals(song.artistName + " \u2022 " + song.albumName, text(header, R.id.text));
        assertEquals(song.title, text(activity.findViewById(R.id.mini_player), R.id.title));

        // An empty queue leaves no current song, so the drawer header goes away, and shuffling
        // again brings it back.
        MusicPlayerRemote.openQueue(new ArrayList<Song>(), true);
        assertEquals(0, activity.navigationView.getHeaderCount());
        select(R.id.action_shuffle_all);
        assertEquals(MusicPlayerRemote.getCurrentSong().title, text(activity.navigationView.getHeaderView(0), R.id.title));
    }

    @Test
    public void equalizerWithoutPanelSaysSo() {
        select(R.id.action_equalizer);
        // Robolectric's package manager has no handler for the audio-effect panel intent, so the
        // toast path runs.
        assertEquals("No equalizer found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensLastAddedAboutAndStore() throws Exception {
        // The 90-day-old song falls outside the 28-day window, which leaves the two newer songs,
        // newest first.
        assertEquals(asList("Blue in Green", "Giant Steps"), titles(Launch.open(navigate(R.id.nav_last_added)).findViewById(R.id.recycler_view)));
        assertEquals("Retro music 1.0", ((Toolbar) Launch.open(navigate(R.id.nav_about)).findViewById(R.id.toolbar)).getSubtitle());
        assertEquals("market://details?id=code.name.monkey.retromusic", navigate(R.id.nav_rate_app).getDataString());
    }

    @Test
    public void playlistOpensFromItsPageAndFollowsTheMediaStore() throws Exception {
        activity.findViewById(R.id.tab_playlist).performClick();
        // Idling after moving to the playlist page lets its fragment create the view that is
        // searched next.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) page(3)).getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        View songs = Launch.open(intent).findViewById(R.id.recycler_view);
        assertEquals(asList("Blue in Green", "Giant Steps"), titles(songs));
        Launch.addSong("So What", "Miles Davis", "Kind of Blue", 0);
        // Idling lets the media store change notification run on the main looper before the list
        // is read again.
        ShadowLooper.idleMainLooper();
        assertEquals(asList("So What", "Blue in Green", "Giant Steps"), titles(songs));

        // PlaylistLoader finds no playlist with id 42, and the screen is expected to finish during
        // create.
        intent.putExtra("extra_playlist_id", 42);
        assertTrue(Robolectric.buildActivity(PlaylistActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void searchListsMatchesAndCloseClears() throws Exception {
        select(R.id.action_search);
        SearchActivity search = (SearchActivity) Launch.open(shadowOf(activity).getNextStartedActivity());
        // Setting the text fires onTextChanged, which queries synchronously, so the rows are ready
        // at once.
        search.searchSrcText.setText("da");
        assertEquals(asList("Blue in Green", "Take Five"), titles(search.recyclerView));
        // Clearing the field through the close button runs the watcher with empty text, which
        // empties the list.
        search.searchCloseBtn.performClick();
        assertEquals("", search.searchSrcText.getText().toString());
        assertEquals(0, search.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void lastAddedAlbumsListsEachAlbumOnce() {
        // A fourth song on the same album, added today, must not produce a second row for that
        // album.
        Launch.addSong("So What", "Miles Davis", "Kind of Blue", 0);
        LastAddedAlbumActivity albums = Robolectric.setupActivity(LastAddedAlbumActivity.class);
        assertEquals(asList("Kind of Blue", "Giant Steps"), titles(albums.recyclerView));
    }

    /** A second of frames, which run the panel's animation. */
    private void frames() {
        // Sixty steps of 16 ms, about 960 ms in all, each followed by a draw.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Launch.draw(activity);
        }
    }

    private View page(int position) {
        // Reaches the fragment through the pager adapter's own list; its view is null until the
        // pager has created that page.
        return ((MainFragmentAdapter) activity.pager.getAdapter()).getFragment(position).getView();
    }

    private void select(int id) {
        // Calls the handler directly with the toolbar's menu item, skipping any on-screen tap.
        activity.onOptionsItemSelected(activity.toolbar.getMenu().findItem(id));
    }

    private Intent navigate(int id) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(id));
        // Returns null when the item starts no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> titles(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds each position into a fresh holder instead of reading laid-out children, so
            // rows that are off screen are counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(text(holder.itemView, R.id.title));
        }
        return titles;
    }
}
