/*
 * Supplies the content of the add-engine button as a row-scoped composable that shows a fixed
 * phrase around the label returned by engineTypeLabel for engineType.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

private class AddEngineButtonContent(private val engineType: String) : Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(it: RowScope, composer: Composer, changed: Int) {
        // When the changed flags masked with 0x51 equal 16 and the composer allows skipping, the
        // text is not redrawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text(text = "+ 添加${engineTypeLabel(engineType)}引擎")
    }
}
