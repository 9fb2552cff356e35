/*
 * Plain playlist record with a numeric id and a display name.
 */
package code.name.monkey.retromusic.model;

public class Playlist {
    public int id;
    public String name;
}
