/*
 * Builds the composable label for one tab. The text is the one-based index followed by the title,
 * and the weight depends on whether selectedTab equals index. The color comes from one of three
 * fields of the composer's g1_2 value. selectedTab is read each time the lambda runs, not captured
 * as a plain value.
 */
package com.raltero.app.audiotuner

import androidx.compose.material3.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.s_2

internal fun AudioTunerScreenTabTitle(
    index: Int,
    title: String,
    done: Boolean,
    selectedTab: State<Int>,
): Function2<Composer, Int, Unit> =
    object : Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            // For p2 = 2 or 6 the mask gives 2, so only then does G() decide the branch; any other
            // masked value always builds the label.
            if ((p2 and 0xb) != 2 || !(p1 as ComposerImpl).G()) {
                // Index 0 with title T gives "1. T".
                val label = "${index + 1}. $title"
                val fontSize = g5.a.l(13)
                val sel = selectedTab.value
                val fontWeight = if (sel == index) s_2.f else s_2.c
                val impl = p1 as ComposerImpl
                // Each branch reads the color scheme inside its own replaceable group
                val color = when {
                    // Selection is checked before done, so a tab that is both selected and done
                    // uses field a.
                    sel == index -> {
                        impl.d0(50386537)
                        val c = (impl.m(i1_2.a) as g1_2).a
                        impl.t(false)
                        c
                    }
                    done -> {
                        impl.d0(50386658)
                        val c = (impl.m(i1_2.a) as g1_2).q
                        impl.t(false)
                        c
                    }
                    else -> {
                        impl.d0(50386771)
                        val c = (impl.m(i1_2.a) as g1_2).s
                        impl.t(false)
                        c
                    }
                }
                g8_2.b(
                    label,
                    null,
                    color,
                    fontSize,
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    p1,
                    3072,
                    0,
                    131026,
                )
            } else {
                (p1 as ComposerImpl).W()
            }
        }
    }
