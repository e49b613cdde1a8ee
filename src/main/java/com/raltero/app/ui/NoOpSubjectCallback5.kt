/*
 * A single shared callback that accepts any SyncSubject and ignores it.
 */
package com.raltero.app.ui

import com.raltero.app.data.SyncSubject

internal object NoOpSubjectCallback5 : (SyncSubject) -> Unit {
    override fun invoke(it: SyncSubject) {}
}
