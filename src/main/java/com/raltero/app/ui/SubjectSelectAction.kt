package com.raltero.app.ui

import com.raltero.app.camera.`ExposureAdvisor$ShootSubject` as ShootSubject
import com.raltero.app.viewmodel.PhotoCoachViewModel

/** A subject chip's tap: the subject is kept and its reference lens picked in the lens list. */
internal class SubjectSelectAction(
    private val vm: PhotoCoachViewModel,
    private val subject: ShootSubject,
) : () -> Unit {
    override fun invoke() {
        vm.selectSubject(subject)
    }
}
