/*
 * Lazy-list item calling SectionTitle with an icon from AudioTunerScreenHelpers.historyIcon() plus
 * a title and subtitle string.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import helpers.AudioTunerScreenHelpers

internal val AgentCenterScreenLambda4: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        AudioTunerScreenHelpers.historyIcon(),
        "\u6267\u884c\u8bb0\u5f55",
        "\u6700\u8fd1\u7684Agent\u6267\u884c\u60c5\u51b5"
    )
}
