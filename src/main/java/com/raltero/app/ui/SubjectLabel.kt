package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltero.app.camera.`ExposureAdvisor$ShootSubject` as ShootSubject

/** A subject chip's label: the subject's Chinese name. */
internal class SubjectLabel(private val subject: ShootSubject) {
    @Composable
    operator fun invoke() {
        Text(subject.cn, fontSize = 12.sp)
    }
}
