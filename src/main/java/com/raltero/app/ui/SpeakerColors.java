/*
 * Picks an s_2 value for a speaker. A role listed in the fixed map wins, with the current role
 * checked before the original one. Otherwise a key is hashed into an eight-entry palette whose
 * entries repeat the map's values, and some neutral or unnamed cases yield null. The map and
 * palette are filled from the same eight theme calls in the same order during static
 * initialization.
 */
package com.raltero.app.ui;

import androidx.compose.ui.graphics.s_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import util.Checks;

public abstract class SpeakerColors {
    public static final Map speakerColorsByRole;
    public static final List speakerPalette;
    public static final Set neutralRoles;

    public static s_2 colorForSpeaker(String speakerId, String speakerRole, String originalSpeaker) {
        Checks.checkNotNullParameter(speakerId, "speakerId");
        Checks.checkNotNullParameter(speakerRole, "role");
        if (originalSpeaker == null) originalSpeaker = "";
        String role = speakerRole;
        String oldRole = originalSpeaker;
        s_2 fromRole = (s_2) speakerColorsByRole.get(role);
        if (fromRole != null) return new s_2(fromRole.a_2);
        s_2 fromAlt = (s_2) speakerColorsByRole.get(oldRole);
        if (fromAlt != null) return new s_2(fromAlt.a_2);
        // A blank role defers to the original speaker's role. For example, role "" with original
        // "client" gives "client", which is neutral; since neither side is "speaker", the result
        // is null.
        String stableRole = kotlin.text.StringsKt.isBlank(role) ? oldRole : role;
        if (!(!kotlin.text.StringsKt.isBlank(stableRole)) || Checks.areEqual(stableRole, "speaker") || neutralRoles.contains(stableRole)) {
            if (Checks.areEqual(role, "speaker") || Checks.areEqual(oldRole, "speaker")) {
                return new s_2(paletteColorFor(speakerId));
            }
            // Example: role and original both "" with id "s1"; nothing is neutral, so the id picks
            // the palette slot.
            if (!kotlin.text.StringsKt.isBlank(speakerId) && !neutralRoles.contains(role) && !neutralRoles.contains(oldRole)) {
                return new s_2(paletteColorFor(speakerId));
            }
            return null;
        } else {
            // A named, non-neutral role absent from the map, such as "teacher", hashes the role
            // itself, so every speaker with that role shares one slot.
            return new s_2(paletteColorFor(stableRole));
        }
    }

    public static long paletteColorFor(String key) {
        Checks.checkNotNullParameter(key, "speakerId");
        // Blank keys skip hashing and get a fixed ThemeColors.pickThemeColor result.
        if (kotlin.text.StringsKt.isBlank(key)) return ThemeColors.pickThemeColor(4286091420L, 4287669422L);
        // floorMod keeps the index in 0..7 even for negative hashes: "a" (97) gives slot 1, and a
        // hash of -3 gives slot 5.
        int idx = Math.floorMod(key.hashCode(), speakerPalette.size());
        return ((s_2) speakerPalette.get(idx)).a_2;
    }

    static {
        Pair[] pairs = new Pair[8];
        pairs[0] = new Pair<>("role_3", new s_2(ThemeColors.plumTone()));
        pairs[1] = new Pair<>("role_4", new s_2(ThemeColors.burgundyTone()));
        pairs[2] = new Pair<>("role_5", new s_2(ThemeColors.masteredAccentTone()));
        pairs[3] = new Pair<>("role_6", new s_2(ThemeColors.pickThemeColor(4278238420L, 4283289825L)));
        pairs[4] = new Pair<>("role_7", new s_2(ThemeColors.modernTextColor()));
        pairs[5] = new Pair<>("role_8", new s_2(ThemeColors.amberTone()));
        pairs[6] = new Pair<>("role_9", new s_2(ThemeColors.slateTone()));
        pairs[7] = new Pair<>("role_10", new s_2(ThemeColors.pickThemeColor(4294198070L, 4293874512L)));
        speakerColorsByRole = kotlin.collections.MapsKt.mapOf(pairs);
        s_2[] palette = new s_2[8];
        palette[0] = new s_2(ThemeColors.plumTone());
        palette[1] = new s_2(ThemeColors.burgundyTone());
        palette[2] = new s_2(ThemeColors.masteredAccentTone());
        palette[3] = new s_2(ThemeColors.pickThemeColor(4278238420L, 4283289825L));
        palette[4] = new s_2(ThemeColors.modernTextColor());
        palette[5] = new s_2(ThemeColors.amberTone());
        palette[6] = new s_2(ThemeColors.slateTone());
        palette[7] = new s_2(ThemeColors.pickThemeColor(4294198070L, 4293874512L));
        speakerPalette = ArraysKt.asList(palette);
        neutralRoles = com.google.android.gms.internal.mlkit_vision_common.y_2.j(new String[]{"professional", "client",
                "suggestion", "interim", "pending"});
    }
}
