package com.raltero.app.viewmodel

import com.raltero.app.engine.SpeechStreamSession

// Moved out of VisualAssistantViewModel.kt as an extension on the view model: it collects
// `engine.events` with a VoiceSessionCollector, and neither is declared anywhere (README, "Left
// out"). Nothing calls it.

    // Starts the speech stream and handles its events until the session is cancelled.
    internal suspend fun VisualAssistantViewModel.runVoiceSession(engine: SpeechStreamSession): Nothing {
        engine.start()
        engine.events.collect(VoiceSessionCollector(this, 0))
    }
