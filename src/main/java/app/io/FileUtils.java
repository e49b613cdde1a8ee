package app.io;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import pathwalk.Counter;
import pathwalk.Counters;
import pathwalk.CountingVisitor;
import pathwalk.PathDefaults;

/** General file manipulation utilities. */
public abstract class FileUtils {

    /**
     * Zero-length array with no elements, so one instance can be shared.
     */
    public static final File[] EMPTY_FILE_ARRAY;

    static {
        BigInteger integer = BigInteger.valueOf(1024L);
        integer.multiply(integer.multiply(integer.multiply(integer.multiply(integer.multiply(integer)))));
        integer.multiply(BigInteger.valueOf(1024L).multiply(BigInteger.valueOf(1152921504606846976L)));
        EMPTY_FILE_ARRAY = new File[0];
    }

    /**
     * Returns the last modified time from the file system.
     *
     * @param file the File to query.
     * @return the last modified time in milliseconds.
     * @see Files#getLastModifiedTime(Path, java.nio.file.LinkOption...)
     * @throws UncheckedIOException if an I/O error occurs.
     */
    public static long getLastModified(final File file) {
        Long lastModified;
        try {
            Path path = file.toPath();
            Objects.requireNonNull(path, "file");
            // Read through Files, so a missing file raises an IOException, wrapped as unchecked.
            // It does not yield 0 as File.lastModified does.
            lastModified = Files.getLastModifiedTime(path).toMillis();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lastModified;
    }

    /**
     * Recursively count size of a directory (sum of the length of all files).
     *
     * @param directory directory to inspect, must not be {@code null}
     * @return size of directory in bytes
     * @throws NullPointerException if {@code directory} is {@code null}
     * @throws IllegalArgumentException if {@code directory} does not exist or is not a directory
     * @throws UncheckedIOException if reading a file in the directory causes an I/O error.
     */
    public static long sizeOfDirectory(final File directory) {
        Objects.requireNonNull(directory, "directory");
        // Existence is checked before type, so a missing path and a plain file get separate
        // messages.
        if (!directory.exists()) {
            throw new IllegalArgumentException("File system element for parameter 'directory' does not exist: '"
                    + directory + "'");
        }
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException("Parameter 'directory' is not a directory: '" + directory + "'");
        }
        Long size;
        try {
            Path path = directory.toPath();
            int options = PathDefaults.OPTIONS;
            CountingVisitor visitor = new CountingVisitor(new Counters(new Counter(), new Counter(), new Counter()));
            // Walks the whole tree and sums file lengths into the bytes counter. This walkFileTree
            // overload does not follow symbolic links.
            Files.walkFileTree(path, visitor);
            size = Long.valueOf(visitor.counters.bytes.value).longValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return size;
    }
}
