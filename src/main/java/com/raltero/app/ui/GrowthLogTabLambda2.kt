/*
 * Replays a GrowthLogTab call with the arguments captured from its last composition, so that the
 * tab can be composed again on its own. Every captured value is forwarded unchanged except the two
 * changed masks.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.viewmodel.StudentGrowthViewModel

/**
 * Fields match GrowthLogTab's parameters one to one. changed and changed1 are the masks from the
 * first call.
 */
internal class GrowthLogTabLambda2(
    private val viewModel: StudentGrowthViewModel,
    private val logs: List<StudentGrowthLog>,
    private val analyzing: Boolean,
    private val deepMode: Boolean,
    private val draft: StudentGrowthLog,
    private val captureType: String,
    private val subjectCode: String?,
    private val grade: String?,
    private val onTypeChange: Function1<String, Unit>,
    private val onSubjectChange: Function1<String, Unit>,
    private val onGradeChange: Function1<String, Unit>,
    private val onTakePhoto: Function0<Unit>,
    private val onPickGallery: Function0<Unit>,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
    // Re-runs GrowthLogTab when its recompose scope is invalidated
    override fun invoke(c: Composer, flags: Int) {
        // The first mask is forwarded with its lowest bit forced on, so 6 becomes 7. changed1 goes
        // through the same helper without that bit. The incoming flags are not used.
        GrowthLogTab(
            viewModel = this.viewModel,
            logs = this.logs,
            analyzing = this.analyzing,
            deepMode = this.deepMode,
            draft = this.draft,
            captureType = this.captureType,
            subjectCode = this.subjectCode,
            grade = this.grade,
            onTypeChange = this.onTypeChange,
            onSubjectChange = this.onSubjectChange,
            onGradeChange = this.onGradeChange,
            onTakePhoto = this.onTakePhoto,
            onPickGallery = this.onPickGallery,
            c = c,
            changed = androidx.compose.runtime.o_2.r(this.changed or 1),
            changed1 = androidx.compose.runtime.o_2.r(this.changed1)
        )
    }
}
