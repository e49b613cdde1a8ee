/*
 * Promotes the given recording service to a foreground service under notification id 1001, with
 * microphone as its foreground type.
 */
package app.recording;

import android.app.Notification;
import android.content.pm.ServiceInfo;

import com.raltero.app.service.RecordingService;

public abstract class ForegroundNotifier {
    public static void startForeground(RecordingService service, Notification notif) {
        service.startForeground(1001, notif,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    }
}
