/*
 * Runs subtitle decoding on its own thread, with fixed pools of two input and two output buffers
 * guarded by lock. Filled inputs wait in queuedInputBuffers. decodeNext pairs one with a free
 * output, parses it outside the lock, then either queues the output or releases it back to the
 * pool. flush and release reach decodeNext only through the flags, queues and counts they change
 * under lock.
 */
package app.subtitle;

import androidx.media3.extractor.text.SubtitleDecoderException;

import app.decoder.Decoder;
import app.decoder.DecoderInputBuffer;
import app.decoder.DecoderOutputBuffer;
import app.decoder.DecoderThread;
import app.text.DelegatingSubtitleDecoder;

import com.google.common.base.Preconditions;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/** A base class for {@link SubtitleDecoder}s that use their own decode thread. */
public abstract class SimpleSubtitleDecoder implements SubtitleDecoder, Decoder {

  /**
   * These arrays are free-buffer stacks: entries below availableInputCount or availableOutputCount
   * are free, and taking or returning a buffer moves that count by one.
   */
  public final DecoderInputBuffer[] availableInputBuffers;
  public final DecoderOutputBuffer[] availableOutputBuffers;
  public final Object lock;
  public final DecoderThread decodeThread;
  /**
   * This is only ever set to the -9223372036854775807 sentinel, which makes isValidTime accept
   * every time.
   */
  public final long outputStartTimeUs;
  public final ArrayDeque queuedInputBuffers;
  public final ArrayDeque queuedOutputBuffers;

  public DecoderInputBuffer pendingInputBuffer;
  public int availableInputCount;
  public int availableOutputCount;
  /**
   * Set by flush. decodeNext reads and clears it, so the parser resets once and any output decoded
   * across the flush is dropped.
   */
  public boolean flushed;
  public boolean released;

  public SimpleSubtitleDecoder() 
  {
    SubtitleInputBuffer[] inputBuffers = new SubtitleInputBuffer[2];
    SubtitleOutputBuffer[] outputBuffers = new SubtitleOutputBuffer[2];

    lock = new Object();
    outputStartTimeUs = -9223372036854775807L;

    queuedInputBuffers = new ArrayDeque<>();
    queuedOutputBuffers = new ArrayDeque<>();

    availableInputBuffers = inputBuffers;
    availableInputCount = 2;
    for (int i = 0; i < availableInputCount; i++) {
      availableInputBuffers[i] = new SubtitleInputBuffer(1);
    }

    availableOutputBuffers = outputBuffers;
    availableOutputCount = 2;
    for (int i = 0; i < availableOutputCount; i++) {
      availableOutputBuffers[i] = new PooledOutputBuffer(this);
    }

    decodeThread = new DecoderThread(this);
    decodeThread.start();

        int availableInputBufferCount = availableInputCount;

        // Requires every input buffer to still be free, meaning none is queued yet, before each
        // one is sized to at least 1024 bytes.
        Preconditions.checkState(availableInputBufferCount == availableInputBuffers.length);
        
        for (DecoderInputBuffer inputBuffer : availableInputBuffers) {
            inputBuffer.ensureCapacity(1024);
        }
    }

    /**
     * Parses the input's backing array up to its limit, resetting the parser first after a flush.
     * It casts this to DelegatingSubtitleDecoder, so any other subclass throws ClassCastException
     * here, which decodeNext catches as a runtime error.
     */
    public final SubtitleDecoderException decodeInternal(
        DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean resetSubtitleParser)
    {
        DecoderInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        SubtitleOutputBuffer subtitleOutputBuffer = (SubtitleOutputBuffer) outputBuffer;

        ByteBuffer data = subtitleInputBuffer.data;
        byte[] bytes = data.array();
        int limit = data.limit();
        SubtitleParser subtitleParser = ((DelegatingSubtitleDecoder) this).subtitleParser;
        if (resetSubtitleParser) {
            subtitleParser.reset();
        }
        subtitleParser.decodeSubtitle(limit, bytes);

        subtitleOutputBuffer.timeUs = subtitleInputBuffer.timeUs;
        // Clears bit 31 (Integer.MIN_VALUE), including a bit 31 that decodeNext set just before
        // this call.
        subtitleOutputBuffer.flags &= 0x7fffffff;
        return null;
    }

    public final boolean decodeNext() throws InterruptedException 
    {
        SubtitleDecoderException exception = null;

        DecoderInputBuffer inputBuffer;
        DecoderOutputBuffer outputBuffer;
        boolean resetSubtitleParser;

        synchronized (lock) 
        {
            // Sleeps until released, or until an input is queued and an output is free; the loop
            // re-checks after wakeups that bring neither.
            while (!released && (queuedInputBuffers.isEmpty() || availableOutputCount <= 0)) 
            {
                lock.wait();
            }

            if (released) 
            {
                return false;
            }

            inputBuffer = (DecoderInputBuffer) queuedInputBuffers.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputCount];

            // Reading and clearing flushed under the lock ties the parser reset to this one input.
            resetSubtitleParser = flushed;
            flushed = false;
        }

        // If the input carries flag 4, that flag is copied to the output and nothing is parsed.
        if (inputBuffer.hasFlag(4)) 
        {
           outputBuffer.flags |= 4;
        } else 
        {
            outputBuffer.timeUs = inputBuffer.timeUs;

            if (!isValidTime(0L) || inputBuffer.hasFlag(Integer.MIN_VALUE)) {
               outputBuffer.flags |= 0x80000000;
            }

            int num800 = 0x8000000;

            if (inputBuffer.hasFlag(num800))
            {
               outputBuffer.flags |= num800;
            }

            // Parsing runs outside the lock, so flush and release are not blocked by it; a
            // RuntimeException or an OutOfMemoryError becomes a SubtitleDecoderException.
            try 
            {
                exception = decodeInternal(inputBuffer, outputBuffer, resetSubtitleParser);
            } catch (RuntimeException e) {
                exception = new SubtitleDecoderException("Unexpected decode error", e);
            } catch (OutOfMemoryError e) {
                exception = new SubtitleDecoderException("Unexpected decode error", e);
            }

            if (exception != null) 
            {
                  synchronized (lock) {
                     // The thread stops on a decode error; both buffers go back to their free pools.
                     outputBuffer.release();
                     inputBuffer.clear();
                     availableInputBuffers[availableInputCount++] = inputBuffer;
                     return false;
                  }
            }
        }

      synchronized (lock) 
      {
         // A flush during the parse makes this output stale, so it goes back to the pool.
         if (flushed) {
            outputBuffer.release();
         } else if (!outputBuffer.hasFlag(4) && !isValidTime(outputBuffer.timeUs)
               || outputBuffer.hasFlag(Integer.MIN_VALUE))
         { 
            // Reached when the output lacks flag 4 and fails isValidTime, or when it carries bit
            // 31, since && binds tighter than ||.
            outputBuffer.release();
         } else 
         {
               queuedOutputBuffers.addLast(outputBuffer);
         }

        inputBuffer.clear();
        availableInputBuffers[availableInputCount++] = inputBuffer;
        }
        return true;
    }

    /**
     * True for any time while outputStartTimeUs holds the sentinel; otherwise true only for times
     * at or after it.
     */
    public final boolean isValidTime(long timeUs) 
    {
        synchronized (lock) {
            return outputStartTimeUs == -9223372036854775807L || timeUs >= outputStartTimeUs;
        }
    }

    @Override
    public final void flush() {
        synchronized (lock) {
            flushed = true;
            if (pendingInputBuffer != null) {
                pendingInputBuffer.clear();
                availableInputBuffers[availableInputCount++] = pendingInputBuffer;
                pendingInputBuffer = null;
            }
            while (!queuedInputBuffers.isEmpty()) {
                DecoderInputBuffer inputBuffer = (DecoderInputBuffer) queuedInputBuffers.removeFirst();
                inputBuffer.clear();
                availableInputBuffers[availableInputCount++] = inputBuffer;
            }
            // Queued outputs are the PooledOutputBuffers built in the constructor. Their release
            // re-enters lock, which a Java monitor allows for the thread that already holds it.
            while (!queuedOutputBuffers.isEmpty()) {
                ((DecoderOutputBuffer) queuedOutputBuffers.removeFirst()).release();
            }
        }
    }

    @Override
    public final void release() {
        synchronized (lock) {
            released = true;
            // notify wakes decodeNext from its wait so it sees released and returns false. join
            // then waits for decodeThread to end, and an interrupt during the join is restored on
            // this thread.
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
