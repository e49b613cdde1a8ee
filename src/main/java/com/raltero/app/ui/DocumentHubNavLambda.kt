/*
 * Function object whose invoke simply calls the held onNavigateToDocumentHub callback.
 */
package com.raltero.app.ui

class DocumentHubNavLambda(private val onNavigateToDocumentHub: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onNavigateToDocumentHub()
    }
}
