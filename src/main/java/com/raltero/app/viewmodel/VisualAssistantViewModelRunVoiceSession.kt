package com.raltero.app.viewmodel

import com.raltero.app.engine.SpeechStreamSession

// Moved out of VisualAssistantViewModel.kt unchanged: it collects `engine.events` with a
// VoiceSessionCollector, and neither is declared anywhere (README, "Left out"). Nothing calls it.

    // Starts the speech stream and handles its events until the session is cancelled.
    private suspend fun runVoiceSession(engine: SpeechStreamSession): Nothing {
        engine.start()
        engine.events.collect(VoiceSessionCollector(this, 0))
    }
