package androidx.compose.material3;

import java.util.Arrays;

/**
 * Helpers the shrinker cut out of the app's code (no Material 3 code): the end of a toString, a
 * formatted string, a grid-cell index, an int with a suffix.
 */
public final class b2_2 {
    private b2_2() {
    }
}
