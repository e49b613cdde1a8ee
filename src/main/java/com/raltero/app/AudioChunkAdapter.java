/*
 * Adapts an engine audio-chunk callback to one of two static handlers, chosen by a mode fixed at
 * construction, and always passes along the stored feeder.
 */
package com.raltero.app;

import com.raltero.app.engine.AudioChunkListener;
import com.raltero.app.engine.ChunkFeeder;

public final class AudioChunkAdapter implements AudioChunkListener {
    // Selects which handler receives the samples.
    public final int mode;
    public final ChunkFeeder engine;

    public AudioChunkAdapter(final ChunkFeeder chunkFeeder, int i) {
        super();
        this.mode = i;
        this.engine = chunkFeeder;
    }

    @Override // com.raltero.app.engine.AudioChunkListener
    public final void onAudioChunk(short[] sArr, long j) {
        int i = this.mode;
        ChunkFeeder chunkFeeder = this.engine;
        // Mode 0 goes to forwardSamples; every other value, negatives included, goes to
        // feedSamples with the same samples and long argument.
        switch (i) {
            case 0:
                MainActivity$debugReceiver$1$onReceive$6.forwardSamples(chunkFeeder, sArr, j);
                break;
            default:
                MainActivity$debugReceiver$1$onReceive$6.feedSamples(chunkFeeder, sArr, j);
                break;
        }
    }
}
