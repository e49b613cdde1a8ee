package app.io;

import com.brirerex.ocr.engine.InitialValueSupplier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.StandardLineSeparator;

/**
 * General IO stream manipulation utilities.
 * <p>
 * This class provides static utility methods for input/output operations.
 * <ul>
 * <li>closeQuietly - this method closes a stream ignoring nulls and I/O exceptions
 * </ul>
 */
public abstract class IOUtils {

    /**
     * Zero-length array; being empty, one instance can be shared.
     */
    public static final byte[] EMPTY_BYTE_ARRAY = {};

    static {
        char separatorChar = File.separatorChar;
        System.lineSeparator();
        StandardLineSeparator.LF.getString();
        StandardLineSeparator.CRLF.getString();
        ThreadLocal.withInitial(new InitialValueSupplier(1));
        ThreadLocal.withInitial(new InitialValueSupplier(2));
    }

    /**
     * Closes an {@link InputStream} unconditionally.
     * <p>
     * Equivalent to {@link InputStream#close()}, except that a {@code null} stream is skipped and any
     * {@link IOException} is ignored. This is typically used in finally blocks.
     * <p>
     * Example code:
     * </p>
     *
     * <pre>
     * byte[] data = new byte[1024];
     * InputStream in = null;
     * try {
     *     in = new FileInputStream("foo.txt");
     *     in.read(data);
     *     in.close(); //close errors are handled
     * } catch (Exception e) {
     *     // error handling
     * } finally {
     *     IOUtils.closeQuietly(in);
     * }
     * </pre>
     *
     * @param inputStream the InputStream to close, may be null or already closed.
     */
    public static void closeQuietly(final InputStream inputStream) {
        // A null stream is skipped. An IOException from close is swallowed, so callers cannot tell
        // whether closing failed. Runtime exceptions still propagate.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

}
