/*
 * Draws a category tab label after the usual skip check. It builds s from cat.icon, a single space
 * and cat.name through n_2.o, then passes s with the composer to g8_2.b.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.admin.ConfigCategory

/** Category tab label showing the category icon and name on one line. */
class CategoryTabLabel(private val cat: ConfigCategory) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The label is skipped only when changed masked with 0xb equals 2 and the composer reports
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val s = androidx.camera.camera2.internal.n_2.o(cat.icon, " ", cat.name)
        androidx.compose.material3.g8_2.b(
            s, null, 0L, 0L, null, null, null, 0L, null, null,
            0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830,
        )
    }
}
