package com.raltero.app.ui

internal class PsychHelpScreenSelectProfileClear(
    private val viewModel: PsychHelpViewModel,
    private val profile: PsychProfile,
) : () -> Unit {
    override fun invoke() {
        val pid = profile.id
        // Only records the profile id as pendingDeleteId; nothing is deleted here.
        viewModel.state = viewModel.state.copy(pendingDeleteId = pid) }
}
