/*
 * Defines a no-op callback of type () -> Unit.
 */
package com.raltero.app.ui

private val DocumentScanScreenEmptyAction = {}
