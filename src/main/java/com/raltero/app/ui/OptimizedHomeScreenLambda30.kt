/*
 * Declares an internal lambda that takes no arguments and does nothing.
 */
package com.raltero.app.ui

internal val OptimizedHomeScreenLambda30 = {}
