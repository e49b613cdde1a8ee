/*
 * Builds a light and a dark color scheme once at class load. On each non-skipped run of
 * RalteRoTheme it picks one of them, builds a fixed typography, and passes both with the content
 * to androidx.compose.material3.j_2.q. The dark choice comes from ThemeState's override when one
 * is set, otherwise from the darkTheme argument, and it is written to ThemeState.isDarkTheme.
 * themedColor and the accent helpers read that same state, so their results depend on whether they
 * run before or after RalteRoTheme publishes it.
 */
package com.raltero.app.ui;

import androidx.compose.material3.v8_2;

import com.google.android.gms.internal.mlkit_vision_common.va_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeKt {
    /**
     * Built in the static initializer, so the themedColor results inside it are fixed at that
     * moment and do not follow later changes to ThemeState.
     */
    public static final androidx.compose.material3.g1_2 LightColorScheme;
    /**
     * Built with every role passed positionally to the constructor. darkPrimary fills two slots
     * and black fills three, so reordering these arguments silently moves colors between roles.
     */
    public static final androidx.compose.material3.g1_2 DarkColorScheme;

    static {
        // themedColor reads ThemeState during class initialization. If isDarkTheme is already true
        // at that point, even the light scheme's primary gets the second (dark) value.
        long primary = themedColor(4279915126L, 4284329442L);
        long white = androidx.compose.ui.graphics.s_2.e;
        long primaryContainer = androidx.compose.ui.graphics.z_2.d(4292274936L);
        long onPrimaryContainer = themedColor(4279119684L, 4279974475L);
        long secondary = accentOrange();
        long secondaryContainer = AppColors.secondaryContainerColor();
        long tertiary = androidx.compose.ui.graphics.z_2.d(4293295650L);
        long tertiaryContainer = AppColors.tertiaryContainerColor();
        long onTertiaryContainer = AppColors.adaptiveColor(4284301367L, 4287458915L);
        long background = themedColor(4294507260L, 4279374354L);
        long onBackground = AppColors.adaptiveColor(4280032286L, 4292927712L);
        long onSurface = AppColors.adaptiveColor(4280032286L, 4292927712L);
        long outline = androidx.compose.ui.graphics.z_2.d(4291548641L);
        long outlineVariant = androidx.compose.ui.graphics.z_2.d(4293060848L);
        // White is reused in five slots, and one role is computed inline with themedColor between
        // onSurface and white.
        LightColorScheme = androidx.compose.material3.i1_2.e(primary, white, primaryContainer, onPrimaryContainer,
                secondary, white, secondaryContainer, tertiary, white, tertiaryContainer, onTertiaryContainer,
                background, onBackground, white, onSurface, themedColor(4293348412L, 4293685347L), white, outline,
                outlineVariant, -214040304);
        // Dark roles also go through themedColor, so they too depend on ThemeState at class load.
        // darkPrimaryContainer uses the same pair as the light onPrimaryContainer.
        long darkPrimary = themedColor(4281239233L, 4286956009L);
        long black = androidx.compose.ui.graphics.s_2.b;
        long darkPrimaryContainer = themedColor(4279119684L, 4279974475L);
        long darkOnPrimaryContainer = androidx.compose.ui.graphics.z_2.d(4292274936L);
        long darkSecondary = accentOrange();
        long darkSecondaryContainer = androidx.compose.ui.graphics.z_2.d(4283054618L);
        long darkTertiary = androidx.compose.ui.graphics.z_2.d(4294155282L);
        long darkOnTertiary = AppColors.onTertiaryColor();
        long darkTertiaryContainer = androidx.compose.ui.graphics.z_2.d(4283053072L);
        long darkOnTertiaryContainer = androidx.compose.ui.graphics.z_2.d(4294963408L);
        long darkBackground = androidx.compose.ui.graphics.z_2.d(4280032286L);
        long darkOnBackground = androidx.compose.ui.graphics.z_2.d(4292927712L);
        long darkSurface = androidx.compose.ui.graphics.z_2.d(4281084974L);
        long darkOnSurface = androidx.compose.ui.graphics.z_2.d(4292927712L);
        long darkSurfaceVariant = androidx.compose.ui.graphics.z_2.d(4282006076L);
        long darkOnSurfaceVariant = androidx.compose.ui.graphics.z_2.d(4291875026L);
        long darkOutline = androidx.compose.ui.graphics.z_2.d(4284111452L);
        long darkOutlineVariant = androidx.compose.ui.graphics.z_2.d(4282006076L);
        long darkError = androidx.compose.ui.graphics.z_2.d(4294929259L);
        // These roles are the same constants from j0.f_2 whichever theme is active.
        long inversePrimary = j0.f_2.c;
        long onSecondaryContainer = j0.f_2.f;
        long inverseSurface = j0.f_2.d;
        long inverseOnSurface = j0.f_2.b;
        long errorContainer = j0.f_2.a;
        long onErrorContainer = j0.f_2.e;
        long scrim = j0.f_2.g;
        long surfaceBright = j0.f_2.h;
        long surfaceContainer = j0.f_2.i;
        long surfaceContainerHigh = j0.f_2.j;
        long surfaceContainerHighest = j0.f_2.k;
        long surfaceContainerLow = j0.f_2.l;
        long surfaceContainerLowest = j0.f_2.m;
        long surfaceDim = j0.f_2.n;
        DarkColorScheme = new androidx.compose.material3.g1_2(darkPrimary, black, darkPrimaryContainer,
                darkOnPrimaryContainer, inversePrimary, darkSecondary, black, darkSecondaryContainer,
                onSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer,
                darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant,
                darkOnSurfaceVariant, darkPrimary, inverseSurface, inverseOnSurface, darkError, black,
                errorContainer, onErrorContainer, darkOutline, darkOutlineVariant, scrim, surfaceBright, surfaceDim,
                surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                surfaceContainerLowest);
    }

    /**
     * Bit 1 of defaults makes darkTheme be recomputed, and bit 2 marks content as defaulted.
     * changed carries the caller's own bits for each parameter.
     */
    public static final void RalteRoTheme(boolean darkTheme, Function2 content,
            androidx.compose.runtime.j_2 composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(content, "content");
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.e0(369851388);
        int dirty;
        // When changed holds nothing in 0xe, dirty gets 4 for an explicit darkTheme that
        // composerImpl.h reports true for, and 2 otherwise.
        if ((changed & 0xe) == 0) {
            int darkThemeBits;
            if ((defaults & 1) == 0 && composerImpl.h(darkTheme)) {
                darkThemeBits = 4;
            } else {
                darkThemeBits = 2;
            }
            dirty = darkThemeBits | changed;
        } else {
            dirty = changed;
        }
        // Content bits are 0x30 when defaults bit 2 is set. Otherwise, if changed has nothing in
        // 0x70, they are 32 or 16, depending on composerImpl.i(content).
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.i(content) ? 32 : 16;
        }
        // Example: unchanged inputs give dirty 2|16 = 18, and 18 & 0x5b = 18, so the body is
        // skipped when G() is true. A darkTheme bit of 4 gives 20 & 0x5b = 16, so the body runs.
        if ((dirty & 0x5b) == 18 && composerImpl.G()) {
            composerImpl.W();
        } else {
            composerImpl.Y();
            // With changed bit 1 set and E() false, a defaulted darkTheme keeps its incoming value
            // and only loses its dirty bits. In the other branch it is replaced by i_2.q's result.
            if ((changed & 1) != 0 && !composerImpl.E()) {
                composerImpl.W();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
            } else if ((defaults & 1) != 0) {
                darkTheme = androidx.compose.foundation.i_2.q(composerImpl);
                dirty &= ~0xe;
            }
            composerImpl.u();
            // A stored user preference wins over the requested mode.
            Boolean darkModeOverride = ThemeState.getDarkModeOverride();
            boolean useDarkTheme;
            if (darkModeOverride != null) {
                useDarkTheme = darkModeOverride;
            } else {
                useDarkTheme = darkTheme;
            }
            // Publishing here makes themedColor and the accent helpers return the matching variant
            // for anything computed after this point, including when the override decided the
            // value.
            ThemeState.isDarkTheme.setValue(useDarkTheme);
            // Only selects a prebuilt scheme, so its colors stay as computed at class load.
            androidx.compose.material3.g1_2 colorScheme = useDarkTheme ? ThemeKt.DarkColorScheme : LightColorScheme;
            // Typography is rebuilt on every non-skipped run. headlineLarge, headlineMedium,
            // headlineSmall and titleLarge use headingWeight with sizes 24, 20, 18 and 16. The two
            // smaller titles use titleWeight. Body styles pass no weight but add a line height
            // (14/20, 13/18, 11/16). Labels use labelWeight at 13, 11 and 9.
            androidx.compose.ui.text.font.s_2 headingWeight = androidx.compose.ui.text.font.s_2.f;
            long headlineLargeSize = g5.a.l(24);
            // Only headlineLarge gets letter spacing; every other style passes 0L in that slot.
            long headlineLetterSpacing = g5.a.k(-0.5);
            androidx.compose.ui.text.f0_2 headlineLarge = new androidx.compose.ui.text.f0_2(0L, headlineLargeSize,
                    headingWeight, null, headlineLetterSpacing, 0, 0L, 16777081);
            long headlineMediumSize = g5.a.l(20);
            androidx.compose.ui.text.f0_2 headlineMedium = new androidx.compose.ui.text.f0_2(0L, headlineMediumSize,
                    headingWeight, null, 0L, 0, 0L, 16777209);
            long headlineSmallSize = g5.a.l(18);
            androidx.compose.ui.text.f0_2 headlineSmall = new androidx.compose.ui.text.f0_2(0L, headlineSmallSize,
                    headingWeight, null, 0L, 0, 0L, 16777209);
            long titleLargeSize = g5.a.l(16);
            androidx.compose.ui.text.f0_2 titleLarge = new androidx.compose.ui.text.f0_2(0L, titleLargeSize,
                    headingWeight, null, 0L, 0, 0L, 16777209);
            androidx.compose.ui.text.font.s_2 titleWeight = androidx.compose.ui.text.font.s_2.e;
            long titleMediumSize = g5.a.l(14);
            androidx.compose.ui.text.f0_2 titleMedium = new androidx.compose.ui.text.f0_2(0L, titleMediumSize,
                    titleWeight, null, 0L, 0, 0L, 16777209);
            long titleSmallSize = g5.a.l(13);
            androidx.compose.ui.text.f0_2 titleSmall = new androidx.compose.ui.text.f0_2(0L, titleSmallSize,
                    titleWeight, null, 0L, 0, 0L, 16777209);
            long bodyLargeSize = g5.a.l(14);
            long bodyLargeLineHeight = g5.a.l(20);
            androidx.compose.ui.text.f0_2 bodyLarge = new androidx.compose.ui.text.f0_2(0L, bodyLargeSize, null,
                    null, 0L, 0, bodyLargeLineHeight, 16646141);
            long bodyMediumSize = g5.a.l(13);
            long bodyMediumLineHeight = g5.a.l(18);
            androidx.compose.ui.text.f0_2 bodyMedium = new androidx.compose.ui.text.f0_2(0L, bodyMediumSize, null,
                    null, 0L, 0, bodyMediumLineHeight, 16646141);
            long bodySmallSize = g5.a.l(11);
            long bodySmallLineHeight = g5.a.l(16);
            androidx.compose.ui.text.f0_2 bodySmall = new androidx.compose.ui.text.f0_2(0L, bodySmallSize, null,
                    null, 0L, 0, bodySmallLineHeight, 16646141);
            androidx.compose.ui.text.font.s_2 labelWeight = androidx.compose.ui.text.font.s_2.d;
            long labelLargeSize = g5.a.l(13);
            androidx.compose.ui.text.f0_2 labelLarge = new androidx.compose.ui.text.f0_2(0L, labelLargeSize,
                    labelWeight, null, 0L, 0, 0L, 16777209);
            long labelMediumSize = g5.a.l(11);
            androidx.compose.ui.text.f0_2 labelMedium = new androidx.compose.ui.text.f0_2(0L, labelMediumSize,
                    labelWeight, null, 0L, 0, 0L, 16777209);
            long labelSmallSize = g5.a.l(9);
            androidx.compose.ui.text.f0_2 labelSmall = new androidx.compose.ui.text.f0_2(0L, labelSmallSize,
                    labelWeight, null, 0L, 0, 0L, 16777209);
            // dirty << 6 & 0x1c00 shifts the content bits (0x70) up six places and drops the
            // darkTheme bits. For example, 32 becomes 2048, which lies inside 0x1c00.
            androidx.compose.material3.j_2.q(colorScheme, null,
                    new v8_2(headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall,
                            bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, 7),
                    content, composerImpl, dirty << 6 & 0x1c00, 2);
        }
        // Reached on both the skipped and the executed path. The stored object receives the
        // incoming changed and defaults, not dirty, plus darkTheme as possibly recomputed above.
        androidx.compose.runtime.y1_2 scope = composerImpl.x();
        if (scope != null) {
            scope.d = new ThemeKt$RalteRoTheme$1(darkTheme, content, changed, defaults);
        }
    }

    /**
     * The variant is chosen when this is called, so the initializer's calls for secondary and
     * darkSecondary depend on ThemeState at class load.
     */
    public static final long accentOrange() {
        return themedColor(4294155282L, 4294493297L);
    }

    public static final long accentGreen() {
        return themedColor(4280790624L, 4283612800L);
    }

    // Picks the light or dark variant; when the state cannot be read directly, it is read inside a fresh snapshot.
    public static final long themedColor(long light, long dark) {
        boolean isDark;
        // Only an IllegalStateException leads to the snapshot path; any other exception
        // propagates.
        try {
            isDark = (Boolean) ThemeState.isDarkTheme.getValue();
        } catch (IllegalStateException e) {
            int snapshotMarker = androidx.compose.runtime.snapshots.h_2.e;
            androidx.compose.runtime.snapshots.h_2 snapshot = va_2.m();
            // The inner finally restores previous before the outer finally calls c(), so both
            // cleanups run even if the second read throws, and that exception still reaches the
            // caller.
            try {
                androidx.compose.runtime.snapshots.h_2 previous = snapshot.j();
                try {
                    isDark = (Boolean) ThemeState.isDarkTheme.getValue();
                } finally {
                    androidx.compose.runtime.snapshots.h_2.p(previous);
                }
            } finally {
                snapshot.c();
            }
        }
        // Only the chosen long is converted. With isDark false, themedColor(a, b) returns
        // z_2.d(a).
        return isDark ? androidx.compose.ui.graphics.z_2.d(dark) : androidx.compose.ui.graphics.z_2.d(light);
    }
}
