/*
 * Queries the device's external audio table and maps each row into a Song, always limited to
 * entries flagged as music.
 */
package code.name.monkey.retromusic.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio.AudioColumns;
import android.provider.MediaStore.Audio.Media;

import code.name.monkey.retromusic.model.Song;

import java.util.ArrayList;

public class SongLoader {
    private static final String[] PROJECTION = {AudioColumns.TITLE, AudioColumns.ARTIST, AudioColumns.ALBUM,
            AudioColumns.ALBUM_ID, AudioColumns.DATA};

    public static ArrayList<Song> getAllSongs(Context context) {
        return getSongs(context, null, null, AudioColumns.TITLE);
    }

    public static ArrayList<Song> getSongs(Context context, String selection, String[] selectionArgs, String sortOrder) {
        // The caller's selection is wrapped in parentheses so an OR inside it stays under the
        // music filter: "a OR b" becomes "is_music = 1 AND (a OR b)".
        String where = AudioColumns.IS_MUSIC + " = 1" + (selection == null ? "" : " AND (" + selection + ")");
        ArrayList<Song> songs = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, PROJECTION, where, selectionArgs, sortOrder)) {
            // The getters below read by column position, so they must follow the PROJECTION order;
            // a null cursor yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                Song song = new Song();
                song.title = cursor.getString(0);
                song.artistName = cursor.getString(1);
                song.albumName = cursor.getString(2);
                song.albumId = cursor.getLong(3);
                song.data = cursor.getString(4);
                songs.add(song);
            }
        }
        return songs;
    }
}
