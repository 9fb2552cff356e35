/*
 * Plain song record; getImageUrl builds the media store album-art URI from the album id.
 */
package code.name.monkey.retromusic.model;

public class Song {
    public long albumId;
    public String title;
    public String artistName;
    public String albumName;
    public String data;

    public String getImageUrl() {
        return "content://media/external/audio/albumart/" + albumId;
    }
}
