/*
 * Click callback that hands its stored subject to onSubjectClick on each call, so one handler can
 * be shared by many items.
 */
package com.raltero.app.ui

import com.raltero.app.data.SyncSubject

internal class SubjectGridItemClick(
    private val onSubjectClick: (SyncSubject) -> Unit,
    private val subject: SyncSubject,
) : Function0<Unit> {
    override fun invoke() = onSubjectClick(subject)
}
