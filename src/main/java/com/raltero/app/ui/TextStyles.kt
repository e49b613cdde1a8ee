package com.raltero.app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Shared text styles, all built once in the static initializer. instance carries no state of its
 * own.
 */
object TextStyles {
    @JvmField val instance = this
    @JvmField val bodyLarge: TextStyle
    @JvmField val bodyMedium: TextStyle
    @JvmField val bodySmall: TextStyle
    @JvmField val captionStyle: TextStyle
    @JvmField val labelLarge: TextStyle
    @JvmField val labelMedium: TextStyle
    @JvmField val labelSmall: TextStyle
    @JvmField val tagLabel: TextStyle
    @JvmField val titleLarge: TextStyle

    init {
        val bold = FontWeight.Bold
        TextStyle(fontSize = 28.sp, fontWeight = bold, lineHeight = 36.sp)
        TextStyle(fontSize = 24.sp, fontWeight = bold, lineHeight = 32.sp)
        // Each style pairs a font size with a line height. For example, titleLarge is 20sp text on
        // a 28sp line, which gives 8sp of extra leading.
        titleLarge = TextStyle(fontSize = 20.sp, fontWeight = bold, lineHeight = 28.sp)
        val fontWeight = FontWeight.SemiBold
        labelLarge = TextStyle(fontSize = 16.sp, fontWeight = fontWeight, lineHeight = 22.sp)
        bodyLarge = TextStyle(fontSize = 14.sp, fontWeight = fontWeight, lineHeight = 20.sp)
        val fontWeight2 = FontWeight.Normal
        // bodyLarge and bodyMedium share 14sp on 20sp and differ only in the weight value passed.
        bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = fontWeight2, lineHeight = 20.sp)
        bodySmall = TextStyle(fontSize = 13.sp, fontWeight = fontWeight2, lineHeight = 18.sp)
        labelMedium = TextStyle(fontSize = 12.sp, fontWeight = fontWeight2, lineHeight = 16.sp)
        labelSmall = TextStyle(fontSize = 11.sp, fontWeight = fontWeight2, lineHeight = 14.sp)
        // captionStyle is the only style with a non-zero letter spacing (0.4em).
        captionStyle = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.4.em, lineHeight = 12.sp)
        // The label of the small tags and badges (AppTag, the feature grid's badge).
        tagLabel = TextStyle(fontSize = 13.sp, fontWeight = fontWeight, lineHeight = 18.sp)
    }
}
