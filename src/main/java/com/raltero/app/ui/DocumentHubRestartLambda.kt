/*
 * Replays DocumentHubScreen with the three stored callbacks, ignoring its own Int argument and
 * passing o_2.r the stored changed value with bit 1 set.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

private class DocumentHubRestartLambda(private val onBack: Function0<Unit>, private val onNavigateToDocumentScan: Function0<Unit>, private val onNavigateToDocumentAnalysis: Function0<Unit>, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) { DocumentHubScreen(onBack, onNavigateToDocumentScan, onNavigateToDocumentAnalysis, composer, androidx.compose.runtime.o_2.r(changed or 1)) }
}
