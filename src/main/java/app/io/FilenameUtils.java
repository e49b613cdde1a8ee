package app.io;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.commons.io.IOCase;

/**
 * General filename and filepath manipulation utilities.
 *
 * <p>
 * Be aware that the utilities operate directly on the string representation of the filename. This utility does not check whether the file or directory exists in your file
 * system.
 * </p>
 */
public abstract class FilenameUtils {

    /**
     * Passed to toArray to fix the element type. Being empty, it can be shared.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * The current system separator char.
     */
    public static final char SYSTEM_SEPARATOR;

    /**
     * The separator char that is not the system one.
     */
    public static final char OTHER_SEPARATOR;

    static {
        Character.toString('.');
        final char separatorChar = File.separatorChar;
        SYSTEM_SEPARATOR = separatorChar;
        // Only '/' and '\\' are supported; any other separator makes class initialization fail.
        if (separatorChar == '/') {
            OTHER_SEPARATOR = '\\';
        } else if (separatorChar == '\\') {
            OTHER_SEPARATOR = '/';
        } else {
            throw new IllegalArgumentException(String.valueOf(separatorChar));
        }
        Pattern.compile("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");
        Pattern.compile("^[a-zA-Z0-9][a-zA-Z0-9-]*$");
    }

    /**
     * Returns the extension of the filename, or an empty string if there is no extension.
     *
     * <p>This method returns the textual part of the filename after the last dot.
     * There must be no directory separator after the dot.
     *
     * <pre>
     * foo.txt      --&gt; "txt"
     * a/b/c.jpg    --&gt; "jpg"
     * a/b.txt/c    --&gt; ""
     * a/b/c        --&gt; ""
     * </pre>
     *
     * @param fullFileNameOrPath the full filename or path to query, null returns null
     * @return the extension of the filename, or an empty string if there is no extension. {@code null} if input is {@code null}.
     * @throws IllegalArgumentException Thrown on Windows when encountered NTFS ADS separator in file name
     */
    public static String getExtension(final String fullFileNameOrPath) {
        if (fullFileNameOrPath == null) {
            return null;
        }
        // The ADS check applies only when the system separator is a backslash.
        if (SYSTEM_SEPARATOR == '\\') {
            // Check for alternate file streams (ADS) on NTFS
            final int offset = Math.max(fullFileNameOrPath.lastIndexOf(SYSTEM_SEPARATOR), fullFileNameOrPath.lastIndexOf(OTHER_SEPARATOR));
            // The search starts after the last separator, so a drive colon is allowed.
            // "C:\\a\\b.txt" passes, while "b.txt:s" throws.
            final int colonIndex = fullFileNameOrPath.indexOf(':', offset + 1);
            if (colonIndex != -1) {
                throw new IllegalArgumentException("NTFS ADS separator (':') in file name is forbidden.");
            }
        }
        final int i = fullFileNameOrPath.lastIndexOf('.');
        // Both separators count on every system, so "a\\b.txt\\c" gives "" everywhere.
        final int lastSeparatorIndex = Math.max(fullFileNameOrPath.lastIndexOf('/'), fullFileNameOrPath.lastIndexOf('\\'));
        // For "a/b.txt/c" the dot is at 3 and the separator at 5, giving "". ".bashrc" gives
        // "bashrc", and "foo." gives "".
        return lastSeparatorIndex > i || i == -1 ? "" : fullFileNameOrPath.substring(i + 1);
    }

    /**
     * Matches a string in wildcard format against another string
     *
     * @param text The text to match against, may be null
     * @param wildcardMatcher A wildcard pattern to match
     * @param ioCase What case sensitivity rule to use, null means case-sensitive
     * @return true if the string matches the pattern; false, otherwise.
     */
    public static boolean wildcardMatch(final String text, final String wildcardMatcher, final IOCase ioCase) {
        // Two nulls match; exactly one null never matches.
        if (text == null && wildcardMatcher == null) {
            return true;
        }
        if (text == null || wildcardMatcher == null) {
            return false;
        }
        final IOCase caseSensitivity = IOCase.value(ioCase, IOCase.SENSITIVE);

        // split the pattern into literal, "?" and "*" tokens; consecutive stars collapse into one
        final String[] wcs;
        // A pattern without wildcards becomes one literal token, compared against the whole text.
        if (wildcardMatcher.indexOf('?') == -1 && wildcardMatcher.indexOf('*') == -1) {
            wcs = new String[] { wildcardMatcher };
        } else {
            final char[] chars = wildcardMatcher.toCharArray();
            final ArrayList<String> tokens = new ArrayList<>();
            final StringBuilder buffer = new StringBuilder();
            char prevChar = 0;
            for (final char ch : chars) {
                // For example, "a**b?" becomes ["a", "*", "b", "?"].
                if (ch == '?' || ch == '*') {
                    if (buffer.length() != 0) {
                        tokens.add(buffer.toString());
                        buffer.setLength(0);
                    }
                    if (ch == '?') {
                        tokens.add("?");
                    } else if (prevChar != '*') {
                        tokens.add("*");
                    }
                } else {
                    buffer.append(ch);
                }
                prevChar = ch;
            }
            if (buffer.length() != 0) {
                tokens.add(buffer.toString());
            }
            wcs = tokens.toArray(EMPTY_STRING_ARRAY);
        }

        boolean anyChars = false;
        int textIdx = 0;
        int wcsIdx = 0;
        // Each entry is {token index, text index} of a later occurrence of a literal that follows
        // a star.
        final ArrayDeque<int[]> backtrack = new ArrayDeque<>(wcs.length);

        // loop around a backtrack stack, to handle complex * matching
        do {
            if (!backtrack.isEmpty()) {
                final int[] array = backtrack.pop();
                wcsIdx = array[0];
                textIdx = array[1];
                // A resumed token always follows a star, so it may again skip text.
                anyChars = true;
            }

            // loop whilst tokens and text left to process
            while (wcsIdx < wcs.length) {

                if (wcs[wcsIdx].equals("?")) {
                    // ? so move to next text char
                    textIdx++;
                    // '?' needs one more character; only going past the end fails.
                    if (textIdx > text.length()) {
                        break;
                    }
                    anyChars = false;

                } else if (wcs[wcsIdx].equals("*")) {
                    // set any chars status
                    anyChars = true;
                    // A trailing star consumes the rest of the text.
                    if (wcsIdx == wcs.length - 1) {
                        textIdx = text.length();
                    }

                } else {
                    // matching text token
                    if (anyChars) {
                        // any chars then try to locate text token
                        textIdx = caseSensitivity.checkIndexOf(text, textIdx, wcs[wcsIdx]);
                        if (textIdx == -1) {
                            // token not found
                            break;
                        }
                        // Saves the next occurrence so a later failure can retry with the star
                        // taking more text. For "*b?" on "abcbd", b at 1 ends at index 3 of 5 and
                        // fails; the retry from b at 3 matches.
                        final int repeat = caseSensitivity.checkIndexOf(text, textIdx + 1, wcs[wcsIdx]);
                        if (repeat >= 0) {
                            backtrack.push(new int[] { wcsIdx, repeat });
                        }
                    } else if (!caseSensitivity.checkRegionMatches(text, textIdx, wcs[wcsIdx])) { // matching from current position
                        // couldn't match token
                        break;
                    }

                    // matched text token, move text index to end of matched token
                    textIdx += wcs[wcsIdx].length();
                    anyChars = false;
                }

                wcsIdx++;
            }

            // full match
            if (wcsIdx == wcs.length && textIdx == text.length()) {
                return true;
            }

        } while (!backtrack.isEmpty());

        // Reached once all saved retry points have failed.
        return false;
    }
}
