/*
 * Forwards Android speech recognition callbacks to a VoiceHelper. End of speech, errors and final
 * results clear its isListening flag and report false through onListeningChanged. Partial and
 * final results pass the first recognized string to onPartialResult. The listener writes the
 * helper's fields directly and keeps no state of its own.
 */
package com.raltero.app.ui;

import android.os.Bundle;
import android.speech.RecognitionListener;

import java.util.ArrayList;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final VoiceHelper session;

    public VoiceRecognitionListener(VoiceHelper voiceHelper) {
        this.session = voiceHelper;
    }

    /**
     * The empty callbacks exist only because RecognitionListener requires them.
     */
    public final void onBeginningOfSpeech() {
    }

    public final void onBufferReceived(byte[] buffer) {
    }

    public final void onEndOfSpeech() {
        this.session.isListening = false;
        this.session.onListeningChanged.invoke(Boolean.FALSE);
    }

    public final void onError(int error) {
        this.session.isListening = false;
        this.session.onListeningChanged.invoke(Boolean.FALSE);
    }

    public final void onEvent(int eventType, Bundle params) {
    }

    public final void onPartialResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        if (bundle != null) {
            // results_recognition is the key SpeechRecognizer uses for its list of recognized
            // strings.
            stringArrayList = bundle.getStringArrayList("results_recognition");
        } else {
            stringArrayList = null;
        }
        // A null bundle, a missing list or an empty list is ignored; otherwise only index 0, the
        // top entry, is reported.
        if (stringArrayList != null && !stringArrayList.isEmpty()) {
            this.session.onPartialResult.invoke(stringArrayList.get(0));
        }
    }

    public final void onReadyForSpeech(Bundle bundle) {
    }

    public final void onResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        // The flag is cleared before the text is sent. The final text goes out through
        // onPartialResult, the same callback that partial results use.
        this.session.isListening = false;
        this.session.onListeningChanged.invoke(Boolean.FALSE);
        if (bundle != null) {
            stringArrayList = bundle.getStringArrayList("results_recognition");
        } else {
            stringArrayList = null;
        }
        if (stringArrayList != null && !stringArrayList.isEmpty()) {
            this.session.onPartialResult.invoke(stringArrayList.get(0));
        }
    }

    public final void onRmsChanged(float rmsdB) {
    }
}
