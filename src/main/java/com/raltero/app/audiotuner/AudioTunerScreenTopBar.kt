/*
 * Builds a composable lambda that passes tunerSlot1 and a second lambda to t_2.e. The second
 * lambda is keyed -2094196429 through l_2.v and wraps AudioTunerScreenTopBarContent(onBack), which
 * is the only path by which onBack reaches t_2.e.
 */
package com.raltero.app.audiotuner

import androidx.compose.material3.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

private fun AudioTunerScreenTopBar(onBack: () -> Unit): Function2<Composer, Int, Unit> =
    object : Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            if ((p2 and 0xb) != 2 || !(p1 as ComposerImpl).G()) {
                val slotNav = kotlin.jvm.internal.l_2.v(p1, -2094196429, AudioTunerScreenTopBarContent(onBack))
                t_2.e(AudioTunerComposables.tunerSlot1, null, slotNav, null, null, null, p1, 390, 122)
            } else {
                (p1 as ComposerImpl).W()
            }
        }
    }
