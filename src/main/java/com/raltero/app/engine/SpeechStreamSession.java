package com.raltero.app.engine;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Audio goes in through feedAudio. Text comes out on the partial and final result flows.
 */
public interface SpeechStreamSession {
    void destroy();

    void feedAudio(byte[] data);

    void finish();

    SharedFlow getFinalResults();

    SharedFlow getPartialResults();

    StateFlow getState();

    boolean isRecognizing();

    boolean isStarted();

    void start();

    void stop();
}
