/*
 * Lazy-list item that places the dimension card content inside a card composable and passes the
 * dimensions list through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.data.StudentGrowthDimension

internal class GrowthProfileTabDimensionsItemLambda(
    private val dimensions: List<StudentGrowthDimension>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // Nothing changed: skip when the composer allows it
        if ((flags and 0x51) == 16) {
            val comp = composer as ComposerImpl
            if (comp.G()) {
                comp.W()
                return
            }
        }
        // The content is a GrowthProfileTabCardContentLambda wrapped via l_2.v with key
        // -202243097. Only the content slot is supplied, and the five arguments before it are
        // null.
        androidx.compose.material3.j_2.d(null, null, null, null, null, kotlin.jvm.internal.l_2.v(composer, -202243097, GrowthProfileTabCardContentLambda(this.dimensions)), composer, 196608, 31)
    }
}
