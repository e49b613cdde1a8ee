package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Todo

internal class TodoRoleLabel(
    private val todo: Todo
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if (((flags and 0xb) == 2) && (composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            val roleLabel = todo.getSelectedRoleLabel()
            val labelModifier = androidx.compose.foundation.layout.b_2.v(Modifier, 4f, 1f)
            val typographyLocal = x8_2.a
            // The consumed value is cast to v8_2, so the local must hold that type; the explicit
            // 9sp passed to Text overrides the style's own size.
            val style = (composer.consume(typographyLocal) as v8_2).o
            val fontSize = 9.sp
            val colorSchemeLocal = i1_2.a
            Text(roleLabel, labelModifier, (composer.consume(colorSchemeLocal) as g1_2).m, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 3120, 3072, 57328)
        }
    }
}
