package app.vision;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holds a lazily built, statically cached info icon.
 */
public abstract class InfoIcon {
    public static ImageVector infoIcon;

    /**
     * Builds a synthetic stack frame named after the given label, located at the first frame of the exception.
     */
    public static final StackTraceElement fakeStackTrace(String label, Exception e) {
        StackTraceElement stackTraceElement = e.getStackTrace()[0];
        return new StackTraceElement("_COROUTINE.".concat(label), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
    }

    /**
     * Not synchronized: two first callers may both build the vector, and the later assignment
     * replaces the earlier.
     */
    public static final ImageVector getInfoIcon() {
        ImageVector vector = infoIcon;
        if (vector != null)
            return vector;

        // The library's Filled.Info icon, the same 24 by 24 drawing that InfoIconPath keeps in the
        // shrunk form it came in.
        vector = InfoKt.getInfo(Icons.Filled.INSTANCE);

        infoIcon = vector;
        return vector;
    }
}
