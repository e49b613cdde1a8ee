/*
 * Passes a multi-line sample dialogue string to TextKt.b unless the composer is skipping, through
 * one shared stateless INSTANCE.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class ImportScreenLambda3 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 11) == 2 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
        } else {
            // The two \n breaks split the string into three segments: a label followed by two
            // dialogue lines.
            TextKt.b("例：\n医生：您好，您今天来主要是想了解哪方面？\n患者：我最近睡眠不好，老是做噩梦...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ImportScreenLambda3()
    }
}
