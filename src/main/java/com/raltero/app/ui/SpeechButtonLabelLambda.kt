/*
 * Draws the content of a speech button row in order: an icon, a small spacer, then a 12 sp text
 * label. Both the icon and the label are chosen from isSpeaking, so the button changes its look
 * when speech starts or stops. The icon and the text are both tinted with wordColor(), so they
 * share one color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import units.TextUnitHelpers

internal class SpeechButtonLabelLambda(private val isSpeaking: State<Boolean>) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16) {
            val impl = composer as ComposerImpl
            if (impl.G()) {
                impl.W()
                return
            }
        }
        // Reading isSpeaking here subscribes this row to it, so a change to the flag recomposes
        // the icon and the label together.
        val icon = if (isSpeaking.value) com.google.android.gms.internal.mlkit_vision_common.c8_2.b() else com.google.android.gms.internal.mlkit_vision_common.ka_2.b()
        androidx.compose.material3.t3_2.b(icon, null, androidx.compose.foundation.layout.k1_2.p(Modifier, 16), wordColor(), composer, 432, 0)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(Modifier, 4), composer)
        // The label is one of two fixed strings, picked by the same flag as the icon, so the text
        // always matches the icon.
        val label = if (isSpeaking.value) "\u505c\u6b62" else "\u6717\u8bfb\u8bfe\u6587"
        val fontSize = TextUnitHelpers.sp(12)
        // The font size is created fresh from 12 on each composition, and the label takes the same
        // wordColor() tint as the icon.
        androidx.compose.material3.g8_2.b(label, null, wordColor(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
}
}
