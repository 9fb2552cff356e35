/*
 * Opens the system audio-effect panel if some app handles it; otherwise it shows a short toast.
 */
package code.name.monkey.retromusic.util;

import android.app.Activity;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.widget.Toast;

import code.name.monkey.retromusic.R;

public class EqualizerUtil {
    public static void openEqualizer(Activity activity) {
        Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // would throw.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.no_equalizer, Toast.LENGTH_SHORT).show();
        }
    }
}
