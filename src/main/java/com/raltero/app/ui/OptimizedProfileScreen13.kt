/*
 * Declares a shared no-op callback for any parameter typed () -> Unit.
 */
package com.raltero.app.ui

val emptyAction13: () -> Unit = {}
