/*
 * Tells whether the current configuration is landscape; square or undefined orientations count as
 * not landscape.
 */
package code.name.monkey.retromusic.util;

import android.content.res.Configuration;
import android.content.res.Resources;

public class OrientationUtil {
    public static boolean isLandscape(Resources resources) {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
