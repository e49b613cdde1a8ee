/*
 * Callback receiving one block of 16-bit PCM samples with its millisecond timestamp.
 */
package com.raltero.app.engine;

public interface AudioChunkListener {
    void onAudioChunk(short[] pcm, long timestamp_ms);
}
