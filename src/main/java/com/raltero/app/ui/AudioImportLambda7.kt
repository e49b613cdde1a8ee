/*
 * Emits a button row's content: a save icon built here from path data and kept in the static field
 * f7_2.b, then a spacer built with 6, then the label "保存". The first run finds the field null,
 * builds the vector once and stores it. Every later run skips the building and passes that same
 * stored object to the icon call, with the same 18 and 6 as the "分享音频" row.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.g1_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.m_2
import com.google.android.gms.internal.mlkit_vision_common.f7_2
import com.raltero.app.audiotuner.IconPaths
import kotlin.jvm.internal.Lambda

/**
 * Content of the Button "保存": save icon, spacer and label.
 */
internal object AudioImportLambda7 : Lambda<Unit>(3), Function3<g1_2, j_2, Int, Unit> {
    override fun invoke(rowScope: g1_2, composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0x51) == 16) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // Builds the "Filled.Save" vector once and caches it
        var saveIcon = f7_2.b
        // Only a run that finds the field null builds the vector; each later run goes straight to
        // drawing the cached one.
        if (saveIcon == null) {
            // The four 24s set the drawing's size. Every absolute coordinate below, such as 17,3
            // or 21,7 or 12,19, stays within 0 to 24.
            val builder = e_2("Filled.Save", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = u0_2(s_2.b)
            val path = IconPaths.beginPath(0, 17.0f, 3.0f, 5.0f, 3.0f)
            path.e(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.o(14.0f)
            path.e(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            path.h(14.0f)
            path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.i(21.0f, 7.0f)
            path.j(-4.0f, -4.0f)
            path.b()
            path.k(12.0f, 19.0f)
            path.e(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
            path.m(1.34f, -3.0f, 3.0f, -3.0f)
            path.m(3.0f, 1.34f, 3.0f, 3.0f)
            path.m(-1.34f, 3.0f, -3.0f, 3.0f)
            h0.a.A(path, 15.0f, 9.0f, 5.0f, 9.0f)
            h0.a.z(path, 5.0f, 5.0f, 10.0f, 4.0f)
            e_2.a(builder, path.a_2, 0, fill)
            // The finished vector is stored right away, so the next run takes the null check's
            // false branch and reuses it.
            saveIcon = builder.b()
            f7_2.b = saveIcon
        }
        t3_2.b(saveIcon, null, k1_2.p(m_2.a, 18), 0L, composer, 432, 8)
        b_2.e(k1_2.s(m_2.a, 6), composer)
        g8_2.b("保存", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
