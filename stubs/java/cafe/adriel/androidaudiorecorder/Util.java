// Stand-in for AndroidAudioRecorder (not served): its time formatting helper.
package cafe.adriel.androidaudiorecorder;

import java.util.Locale;

public class Util {
    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatSeconds(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
