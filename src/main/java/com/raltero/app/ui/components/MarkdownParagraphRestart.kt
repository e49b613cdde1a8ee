/*
 * Stores the arguments of one MarkdownParagraph call so that the same call can be replayed later
 * with identical inputs.
 */
package com.raltero.app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-invokes MarkdownParagraph with the captured arguments on recomposition
internal class MarkdownParagraphRestart(private val `$text`: String, private val `$fontSize`: Long, private val `$color`: Long, private val `$lineHeight`: Long, private val `$bold`: Boolean, private val `$prefix`: String?, private val `$prefixColor`: Long, private val `$$changed`: Int, private val `$$default`: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value goes unused; bit 0 is set on the stored flags so the replay
        // counts as forced, and $$default keeps defaulted parameters defaulted.
        MarkdownParagraph(`$text`, `$fontSize`, `$color`, `$lineHeight`, `$bold`, `$prefix`, `$prefixColor`, composer, updateChangedFlags(`$$changed` or 1), `$$default`)
    }
}
