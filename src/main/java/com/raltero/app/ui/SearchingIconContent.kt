/*
 * Switches on the searching flag. When it is true, the code emits the same material3 p5_2 call
 * that GenerateButtonContent uses, with an 18 modifier and both colour arguments left at 0L. When
 * it is false, it emits a t3_2 call with a 20 modifier, the value from j7_2.b() and null as the
 * second argument.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SearchingIconContent(
    private val searching: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val currentSearching = searching
        if (currentSearching) {
            androidx.compose.material3.p5_2.c(
                2,
                0,
                390,
                26,
                0L,
                0L,
                composer,
                androidx.compose.foundation.layout.k1_2.p(Modifier, 18),
            )
        } else {
            androidx.compose.material3.t3_2.b(
                com.google.android.gms.internal.mlkit_vision_common.j7_2.b(),
                null,
                androidx.compose.foundation.layout.k1_2.p(Modifier, 20),
                0L,
                composer,
                432,
                8,
            )
        }
    }

}
