/*
 * Composable body that passes the record's jsonResult string to g8_2.b. It also passes a modifier
 * built by b_2.u from m_2.a and 12f, k_2.c, and field l of the v8_2 value the composer provides
 * under x8_2.a.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.m_2
import androidx.compose.ui.text.font.k_2
import com.raltero.app.data.DocumentScanRecord

internal class DocumentScanHistoryLambda6_1_2(private val currentRec: DocumentScanRecord) : Function2<Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags masked with 0xb equal 2 and the composer allows skipping, the
        // previous output is kept and nothing below runs.
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val jsonResult = currentRec.jsonResult
        val modifier = b_2.u(m_2.a, 12f)
        val localKey = x8_2.a
        // The value is consumed on every composition. The cast requires whatever is provided under
        // this key to be a v8_2.
        val style = (composer.consume(localKey) as v8_2).l
        g8_2.b(
            jsonResult,
            modifier,
            0L,
            0L,
            null,
            null,
            k_2.c,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            48,
            0,
            65468
        )
    }
}
