/*
 * Composable dialog title that shows one of two fixed strings, chosen by whether the provider
 * being edited is new. It emits nothing else and takes no other input.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class SmsProviderEditDialogLambda3(
    private val isNew: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // isNew true selects the first string, false the second; all other Text arguments are
            // passed as null, zero or false.
            TextKt.Text(
                text = if (this.isNew) "\u6dfb\u52a0\u77ed\u4fe1\u670d\u52a1\u5546" else "\u7f16\u8f91\u77ed\u4fe1\u670d\u52a1\u5546",
                modifier = null,
                color = 0L,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                style = null,
                onTextLayout = null,
                composer = composer,
                changed = 0,
                changed1 = 0,
                default = 131070
            )
        } else {
            // With unchanged inputs and a skipping composer, the earlier title is reused instead
            // of redrawn.
            composer.skipToGroupEnd()
        }
    }
}
