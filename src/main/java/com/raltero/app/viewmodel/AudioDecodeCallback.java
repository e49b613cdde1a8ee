/*
 * Routes decoder callbacks to static handlers chosen by an integer tag, so one class serves
 * several decode paths.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.engine.AudioChunkListener;
import com.raltero.app.engine.TimeRangeListener;

/**
 * Decode callbacks for ranges and PCM chunks; {@link #kind} selects which view model's handler
 * receives the ranges.
 */
public final class AudioDecodeCallback implements TimeRangeListener, AudioChunkListener {
    public final int kind;

    public AudioDecodeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onRange(long start, long end) {
        // Tag 0 sends each range to reportDecodeProgress; any other tag value sends it to
        // ignoreRange.
        switch (kind) {
            case 0: com.raltero.app.viewmodel.AudioImportViewModel$processAudioUri$2$1$decodeResult$1.reportDecodeProgress(start, end); break;
            default: com.raltero.app.viewmodel.KnowledgeScanViewModel$processAudio$decode$1.ignoreRange(start, end); break;
        }
    }

    @Override
    public final void onAudioChunk(short[] chunk, long offset) {
        // Chunks ignore kind and always go to ignoreSamples.
        com.raltero.app.viewmodel.KnowledgeScanViewModel$processAudio$decode$1.ignoreSamples(chunk, offset);
    }
}
