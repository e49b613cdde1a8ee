package com.raltero.app.viewmodel;

import android.util.Log;

import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AudioImportUtils {

    // Logs to logcat and, when a debug log path is set, appends the timestamped line to that file
    public static final void log (String msg) {
        // Locale.US keeps the timestamp digits fixed whatever the device locale. Only the file
        // copy carries the timestamp; logcat gets msg as is.
        String line = com.raltero.app.util.StringSteps.concat("[",new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()),"] [AudioImportVM] ",msg);
        Log.i("AudioImportVM", msg);
        // An empty debugLogPath turns file logging off.
        if (AudioImportViewModel.debugLogPath.length() == 0) return;
        try (FileWriter fw = new FileWriter(AudioImportViewModel.debugLogPath, true)) {
            // The file is opened in append mode on each call, so earlier lines stay. Any failure
            // while opening or writing is swallowed and never reaches the caller.
            fw.write(line + "\n");
            fw.flush();
            fw.close();
        } catch (Throwable ignored) {}
    }

    // Formats milliseconds as m:ss
    public static String formatDuration (long ms) {
        // Integer division truncates: 125999 ms gives 125 s, so mins 2 and secs 5. Minutes are not
        // capped at 59, so 3723000 ms gives 62 and 3.
        long totalSeconds = ms / 1000;
        long mins = totalSeconds / 60;
        long secs = totalSeconds % 60;
        return com.raltero.app.util.CheckedText.format(new Object[]{mins, secs},2,"%d:%02d","format(...)");
    }

}
