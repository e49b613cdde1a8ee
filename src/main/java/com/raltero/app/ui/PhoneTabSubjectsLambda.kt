/*
 * Renders a horizontally scrolling row of filter chips, one per ShootSubject constant, and
 * highlights the chip equal to the subject given at construction. Each chip's click is a
 * SubjectSelectAction bound to that candidate.
 */
package com.raltero.app.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.camera.`ExposureAdvisor$ShootSubject` as ShootSubject
import com.raltero.app.viewmodel.PhotoCoachViewModel

internal class PhoneTabSubjectsLambda(
    private val subject: ShootSubject,
    private val vm: PhotoCoachViewModel,
) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            // values() yields every constant in declaration order, so adding a constant adds a
            // chip with no other change here.
            for (candidate in ShootSubject.values()) {
                FilterChip(
                    selected = candidate == subject,
                    onClick = SubjectSelectAction(vm, candidate),
                    label = { SubjectLabel(candidate).invoke() },
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
    }
}
