/*
 * Fills a row with content taken from uiState. While researchLoading is true it shows a p5_2.c
 * call at 16f next to a fixed label. Otherwise it shows an 18f icon, a b_2.e call with 8f, and a
 * label chosen by whether researchResult is null. Each branch opens its own d0 key and ends with
 * t(false).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.viewmodel.SessionUiState
import kotlin.jvm.internal.Lambda
import units.TextUnits

/**
 * uiState is read on each call, so the content follows the current values of the state object
 * captured at construction.
 */
internal class RespondentResearchSectionLambda2(private val uiState: SessionUiState) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any {
        invoke(rowScope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // 0x51 keeps bits 0, 4 and 6 of changed, and the skip check runs only when the result is
        // 16. For example, changed 16 or 18 qualify, while 17 or 80 do not.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        // researchLoading is read once and decides the whole branch; researchResult is consulted
        // only in the other branch.
        val loading = uiState.researchLoading
        val modifier = androidx.compose.ui.m_2.a
        if (loading) {
            val composerImpl = composer as ComposerImpl
            composerImpl.d0(-115312519)
            val indicatorModifier = k1_2.p(modifier, 16f)
            androidx.compose.material3.p5_2.c(
                2f,
                0,
                438,
                24,
                androidx.compose.ui.graphics.s_2.e,
                0L,
                composerImpl,
                indicatorModifier,
            )
            TextKt.b(
                "AI调研中...",
                null,
                0L,
                androidx.media3.common.z0_2.e(modifier, 8f, composerImpl, 13),
                null,
                null,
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
                composerImpl,
                3078,
                0,
                131062,
            )
            composerImpl.t(false)
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.d0(-115312259)
            androidx.compose.material3.t3_2.b(
                com.google.android.gms.internal.mlkit_vision_common.i7_2.b(),
                null,
                k1_2.p(modifier, 18f),
                0L,
                composerImpl,
                432,
                8,
            )
            androidx.compose.foundation.layout.b_2.e(
                k1_2.s(modifier, 8f),
                composerImpl,
            )
            // A non-null researchResult selects 重新调研, otherwise AI调研 is shown. This branch sets
            // the text size to 13sp.
            TextKt.b(
                if (uiState.researchResult != null) "重新调研" else "AI调研",
                null,
                0L,
                TextUnits.sp(13),
                null,
                null,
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
                composerImpl,
                3072,
                0,
                131062,
            )
            composerImpl.t(false)
        }
    }
}
