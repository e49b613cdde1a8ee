package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Renders one fixed label. The label is captured at construction, so showing different text needs
 * a new instance.
 */
internal class DropdownItemTextLambda(
        private val label: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The label is drawn unless inputs are unchanged and the composer is skipping. In that
        // case the whole group is skipped and the earlier text stays.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            val label: String = this.label
            TextKt.Text(
                    text = label,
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
            composer.skipToGroupEnd()
        }
    }
}
