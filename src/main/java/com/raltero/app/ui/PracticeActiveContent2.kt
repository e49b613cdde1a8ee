/*
 * A shared callback that takes nothing and does nothing.
 */
package com.raltero.app.ui

/**
 * No-op callback.
 */
object PracticeActiveContent2 : Function0<Unit> {
    override fun invoke() = Unit
}
