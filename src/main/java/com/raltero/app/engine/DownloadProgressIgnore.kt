/*
 * Progress callback that accepts each Float value and discards it.
 */
package com.raltero.app.engine

internal val downloadProgressIgnore: (Float) -> Unit =
    { _ ->
        // no-op
    }
