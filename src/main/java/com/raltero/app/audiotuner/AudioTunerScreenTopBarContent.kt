/*
 * Builds a composable lambda that passes onBack unchanged, together with tunerSlot2, to j_2.p. It
 * uses the same mask-and-G() check as its siblings, calling W() otherwise.
 */
package com.raltero.app.audiotuner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal fun AudioTunerScreenTopBarContent(onBack: () -> Unit): Function2<Composer, Int, Unit> =
    object : Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            if ((p2 and 0xb) != 2 || !(p1 as ComposerImpl).G()) {
                val slot = AudioTunerComposables.tunerSlot2
                androidx.compose.material3.j_2.p(onBack, null, false, null, null, slot, p1, 196608, 30)
            } else {
                (p1 as ComposerImpl).W()
            }
        }
    }
