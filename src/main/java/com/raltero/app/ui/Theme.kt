package com.raltero.app.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/*
 * The app theme as plain source; ui/ThemeKt.java is its compiled form and stays out of the build.
 * The theme state is ProcessingFlags: pendingFlag is the stored dark-mode override (null follows
 * the system), isEnabled the mode in use, which themedColor reads.
 */

// Built once, when the file's class loads, with the mode in use then.
val LightColorScheme = lightColorScheme(
    primary = themedColor(0xFF1A5276, 0xFF5DADE2),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFD6EAF8),
    onPrimaryContainer = themedColor(0xFF0E2F44, 0xFF1B3A4B),
    secondary = accentOrange(),
    onSecondary = Color.White,
    tertiary = Color(0xFFE67E22),
    onTertiary = Color.White,
    onTertiaryContainer = themedColor(0xFF5D4037, 0xFF8D6E63),
    background = themedColor(0xFFF8FAFC, 0xFF121212),
    onBackground = themedColor(0xFF1C1C1E, 0xFFE0E0E0),
    surface = Color.White,
    onSurface = themedColor(0xFF1C1C1E, 0xFFE0E0E0),
    error = themedColor(0xFFE74C3C, 0xFFEC7063),
    onError = Color.White,
    outline = Color(0xFFCBD5E1),
    outlineVariant = Color(0xFFE2E8F0),
)

val DarkColorScheme = darkColorScheme(
    primary = themedColor(0xFF2E86C1, 0xFF85C1E9),
    onPrimary = Color.Black,
    primaryContainer = themedColor(0xFF0E2F44, 0xFF1B3A4B),
    onPrimaryContainer = Color(0xFFD6EAF8),
    secondary = accentOrange(),
    onSecondary = Color.Black,
    secondaryContainer = Color(0xFF4A3A1A),
    tertiary = Color(0xFFF39C12),
    tertiaryContainer = Color(0xFF4A3410),
    onTertiaryContainer = Color(0xFFFFF0D0),
    background = Color(0xFF1C1C1E),
    onBackground = Color(0xFFE0E0E0),
    surface = Color(0xFF2C2C2E),
    onSurface = Color(0xFFE0E0E0),
    surfaceVariant = Color(0xFF3A3A3C),
    onSurfaceVariant = Color(0xFFD0D0D2),
    surfaceTint = themedColor(0xFF2E86C1, 0xFF85C1E9),
    error = Color(0xFFFF6B6B),
    onError = Color.Black,
    outline = Color(0xFF5A5A5C),
    outlineVariant = Color(0xFF3A3A3C),
)

@Composable
fun RalteRoTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // A stored user preference wins over the requested mode; the resolved mode is written back so
    // that themedColor calls made while content composes pick matching variants.
    val useDarkTheme = ProcessingFlags.getPendingFlag() ?: darkTheme
    ProcessingFlags.isEnabled.value = useDarkTheme
    val heading = FontWeight.Bold
    val title = FontWeight.SemiBold
    val label = FontWeight.Medium
    val typography = Typography(
        headlineLarge = TextStyle(fontSize = 24.sp, fontWeight = heading, letterSpacing = (-0.5).sp),
        headlineMedium = TextStyle(fontSize = 20.sp, fontWeight = heading),
        headlineSmall = TextStyle(fontSize = 18.sp, fontWeight = heading),
        titleLarge = TextStyle(fontSize = 16.sp, fontWeight = heading),
        titleMedium = TextStyle(fontSize = 14.sp, fontWeight = title),
        titleSmall = TextStyle(fontSize = 13.sp, fontWeight = title),
        bodyLarge = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
        bodyMedium = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
        bodySmall = TextStyle(fontSize = 11.sp, lineHeight = 16.sp),
        labelLarge = TextStyle(fontSize = 13.sp, fontWeight = label),
        labelMedium = TextStyle(fontSize = 11.sp, fontWeight = label),
        labelSmall = TextStyle(fontSize = 9.sp, fontWeight = label),
    )
    MaterialTheme(colorScheme = if (useDarkTheme) DarkColorScheme else LightColorScheme, typography = typography, content = content)
}

/** Evaluated on each call, so unlike the scheme colors it follows the current mode. */
fun accentOrange(): Color = themedColor(0xFFF39C12, 0xFFF8C471)

/** Evaluated on each call, so the result follows the current mode. */
fun accentGreen(): Color = themedColor(0xFF27AE60, 0xFF52BE80)

/** The light or the dark variant, by the mode in use. */
fun themedColor(light: Long, dark: Long): Color = Color(if (ProcessingFlags.isEnabled.value == true) dark else light)
