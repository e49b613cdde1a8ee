package com.raltero.app.viewmodel;

import com.raltero.app.engine.AudioChunkListener;
import com.raltero.app.engine.ChunkFeeder;

/**
 * Decoded-audio sink that hands PCM chunks to a {@link ChunkFeeder}; {@link #kind} selects which
 * import step receives them.
 */
public final class AudioSampleSink implements AudioChunkListener {
    /**
     * Kind 0 sends chunks to pushPcmSamples.
     */
    public final int kind;
    public final ChunkFeeder target;

    public AudioSampleSink(ChunkFeeder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAudioChunk(short[] chunk, long offset) {
        // Every value other than 0 falls through to feedSamples, so an unexpected kind is never
        // rejected.
        switch (kind) {
            case 0: com.raltero.app.viewmodel.AudioImportViewModel$locallyTranscribeFailedSegments$2.pushPcmSamples(target, chunk, offset); break;
            default: com.raltero.app.viewmodel.AudioImportViewModel$processAudioUri$2$1$decodeResult$1.feedSamples(target, chunk, offset); break;
        }
    }
}
