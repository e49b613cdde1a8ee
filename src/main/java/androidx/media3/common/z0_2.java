package androidx.media3.common;

import java.util.Locale;
import java.util.UUID;

/**
 * Helpers the shrinker cut out of the app's code (no media3 code): arithmetic steps, a random id,
 * a lower-cased string and string building.
 */
public final class z0_2 {
    private z0_2() {
    }
}
