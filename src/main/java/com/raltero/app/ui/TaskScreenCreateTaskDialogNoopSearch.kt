package com.raltero.app.ui

// Value-change handler for the read-only scene field; input is ignored
internal class TaskScreenCreateTaskDialogNoopSearch() : Function1<String, Unit> {
    override fun invoke(it: String) {
    }

    companion object {
        /**
         * One shared instance, since the handler holds no state.
         */
        val INSTANCE = TaskScreenCreateTaskDialogNoopSearch()
    }
}
