/*
 * Captures one MarkdownText call's markdown, modifier, sizes, colors and flag words so that call
 * can run again unchanged.
 */
package com.raltero.app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes MarkdownText with the captured arguments on recomposition
internal class MarkdownTextRestart(private val `$markdown`: String, private val `$modifier`: Modifier?, private val `$fontSize`: Long, private val `$lineHeight`: Long, private val `$contentColor`: Long, private val `$titleColor`: Long, private val `$containerColor`: Long, private val `$$changed`: Int, private val `$$default`: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Only the stored $$changed, with bit 0 set to force the rerun, reaches MarkdownText; the
        // composer's own changed argument is dropped and $$default passes through as is.
        MarkdownText(`$markdown`, `$modifier`, `$fontSize`, `$lineHeight`, `$contentColor`, `$titleColor`, `$containerColor`, composer, updateChangedFlags(`$$changed` or 1), `$$default`)
    }
}
