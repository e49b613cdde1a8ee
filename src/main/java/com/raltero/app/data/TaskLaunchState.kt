package com.raltero.app.data

/** The dispatch task a practice was started for: set before navigating to learning. */
object TaskLaunchState {
    @Volatile
    private var task: DispatchTask? = null

    fun set(task: DispatchTask) {
        this.task = task
    }
}
