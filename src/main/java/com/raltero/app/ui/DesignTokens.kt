package com.raltero.app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The spacing, corner, colour and type tokens that the home and card pieces read (Dimens, Radius,
 * AppTokens, DesignTokens); each holds only the members those files call.
 */
object Dimens {
    @JvmField val instance = this
    val screenPadding = 16.dp
    val horizontalPadding = 16.dp
    val verticalSpacing = 12.dp
    val itemSpacing = 8.dp
    val sectionSpacing = 16.dp
    // Room under the last row, so it clears the bottom bar.
    val bottomPadding = 24.dp
    val listBottomPadding = bottomPadding
    // The spacing steps of the shared components: AppTokens.spacing's scale.
    val extraSmallSpacing = AppTokens.spacing.extraSmall
    val smallSpacing = AppTokens.spacing.small
    val mediumSpacing = AppTokens.spacing.medium
    val spacingMedium = mediumSpacing
    val largeSpacing = AppTokens.spacing.large
    val extraLargeSpacing = 24.dp
    // Gap between a button's icon and its label.
    val iconSpacing = 8.dp
    val iconCornerRadius = 8.dp
}

// Grey of hint and footnote text (the 'mine' page's version line, OptimizedProfileTitle).
val TextHint = Color(0xFF9E9E9E)

object Radius {
    val medium = 12.dp
}

object CornerRadius {
    val medium = 12.dp
    val large = 16.dp
}

object AppTokens {
    object dimens {
        val medium = 12.dp
        val large = 24.dp
    }

    object spacing {
        val extraSmall = 4.dp
        val small = 8.dp
        val medium = 12.dp
        val large = 16.dp
    }

    object corners {
        val medium = 12.dp
    }

    object elevation {
        val spacing = 2.dp
    }

    object typography {
        val titleLarge = TextStyles.titleLarge
        val titleMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 22.sp)
        val title = titleMedium
        val bodyMedium = TextStyles.bodyMedium
        val bodySmall = TextStyles.bodySmall
    }
}

object DesignTokens {
    object radius {
        val iconContainer = 12.dp
    }

    object spacing {
        val iconLabelGap = 6.dp
    }

    object typography {
        val featureLabel = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, lineHeight = 18.sp)
    }
}

/** The spacing, type and corner tokens the 'mine' page's member card reads, over the tokens above. */
object DesignSystem {
    object spacing {
        val small = AppTokens.spacing.small
        val medium = AppTokens.spacing.medium
        val large = AppTokens.spacing.large
    }

    object typography {
        val titleLarge = TextStyles.titleLarge
        val bodyMedium = TextStyles.bodyMedium
        val labelSmall = TextStyles.labelSmall
    }

    object shapes {
        val cornerLarge = CornerRadius.large
    }
}
