/*
 * Holds a no-op callback that takes no arguments and does nothing.
 */
package com.raltero.app.engine

private val EmptyCallback: () -> Unit = {}
