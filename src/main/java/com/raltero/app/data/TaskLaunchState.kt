package com.raltero.app.data

/** The dispatch task a practice was started for: set before navigating to learning and
 * taken there by the practice screen. */
object TaskLaunchState {
    @Volatile
    private var task: DispatchTask? = null

    fun set(task: DispatchTask) {
        this.task = task
    }

    /** The task set for the practice now opening, once: the practice screen takes it on arrival. */
    fun take(): DispatchTask? = task.also { task = null }
}
