package app.session;

import buffers.BufferDefaults;

import java.nio.charset.Charset;

/**
 * Base holder with a configurable buffer size.
 */
public abstract class BufferedBase extends AbstractHolder {

    private static final int DEFAULT_BUFFER_SIZE = 8192;

    public final BufferResizer bufferController;

    public int bufferSize = DEFAULT_BUFFER_SIZE;

    // Loads BufferDefaults together with this class.
    static {
        int size = BufferDefaults.SIZE;
    }

    /**
     * Creates a buffer.
     */
    public BufferedBase() {
        Charset.defaultCharset();
        Charset.defaultCharset();
        this.bufferController = new BufferResizer(this);
    }

    public final void setBufferSize(int bufferSize) {
        // Zero or negative sizes fall back to the default, e.g. setBufferSize(0) applies 8192.
        if (bufferSize <= 0) {
            bufferSize = DEFAULT_BUFFER_SIZE;
        }
        // The controller is updated first, so if it throws, bufferSize keeps its old value.
        this.bufferController.applyAsInt(bufferSize);
        this.bufferSize = bufferSize;
    }
}
