/*
 * Function object whose invoke simply calls the held onNavigateToPhotoHelp callback.
 */
package com.raltero.app.ui

class PhotoHelpNavLambda(private val onNavigateToPhotoHelp: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onNavigateToPhotoHelp()
    }
}
