/*
 * Holds an index and variant so a later composable invoke can draw OlympiadVariantCard with them.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.engine.OlympiadVariant

class OlympiadVariantCardLambda2(private val index: Int, private val variant: OlympiadVariant) {
    @Composable
    operator fun invoke() {
        OlympiadVariantCard(index, variant)
    }
}
