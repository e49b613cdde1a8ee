/*
 * Output buffer bound to one SimpleSubtitleDecoder; when released, it puts itself back in that
 * decoder's free-output array.
 */
package app.subtitle;

public final class PooledOutputBuffer extends SubtitleOutputBuffer {

  public final SimpleSubtitleDecoder decoder;

  public PooledOutputBuffer(SimpleSubtitleDecoder decoder) {
    this.decoder = decoder;
  }

  /** Resets this buffer and returns it to the decoder's available output buffers. */
  @Override
  public final void release() {
    SimpleSubtitleDecoder decoder = this.decoder;
    synchronized (decoder.lock) {
      flags = 0;
      timeUs = 0L;
      decoder.availableOutputBuffers[decoder.availableOutputCount++] = this;
      // Wakes a thread waiting in decodeNext, which needs a queued input and a free output before
      // it can go on.
      if (!decoder.queuedInputBuffers.isEmpty() && decoder.availableOutputCount > 0) {
        decoder.lock.notify();
      }
    }
  }
}
