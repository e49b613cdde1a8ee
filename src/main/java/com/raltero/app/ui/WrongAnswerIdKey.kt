package com.raltero.app.ui

import com.raltero.app.data.SyncWrongAnswer

// Stable list key for a wrong answer
internal object WrongAnswerIdKey : (SyncWrongAnswer) -> Any? {
    /**
     * Returns the id unchanged, so answers that share an id get the same key.
     */
    override fun invoke(it: SyncWrongAnswer): Any? {
        return it.id
    }
}
