/*
 * Renders one lazy list item: an 8f spacer, then a card filling the full width with a 12f shape
 * argument. The card's content is knowledgeScreenLambda15, the knowledge base notes. Under the 81
 * mask, an unchanged item can skip through W().
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object KnowledgeScreenLambda16 : Function3<b_2, Composer, Int, Unit> {
    override fun invoke(itemScope: b_2, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        val modifier = androidx.compose.ui.m_2.a
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 8f), composer)
        androidx.compose.material3.j_2.d(
                androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f),
                f0.g_2.a(12f),
                null,
                null,
                null,
                KnowledgeScreenKtV1.knowledgeScreenLambda15,
                composer,
                196614,
                28
        )
    }
}
