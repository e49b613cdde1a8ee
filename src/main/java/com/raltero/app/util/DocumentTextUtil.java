/*
 * Static helpers that turn local slide decks and Word files into preview text, pull a JSON object
 * out of free text that may be fenced or cut short, and handle small chores such as vector
 * similarity, saving to the gallery and MIME lookup. The slide readers build one SlideData per
 * slide, with the title taken from the first text line and the bullets from the rest, and wrap
 * them with a joined plain summary in a PptContent. The Word readers append HTML and plain text
 * into two StringBuilders that the caller supplies. JSON recovery runs as a pipeline in
 * parseJsonLenient: fence stripping and brace matching, then backslash repair, a Gson parse, and
 * up to three truncation repairs through repairJsonAttempt and closeTruncatedJson. Calls share no
 * state beyond the log tag. IOExceptions from the Office readers other than readDocText are
 * rethrown unchecked through sneakyThrow.
 */
package com.raltero.app.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextShape;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

/**
 * Holds only static methods; since the class is abstract, it cannot be instantiated directly.
 */
public abstract class DocumentTextUtil {

    /**
     * Log tag shared by the PPTX reader and the collectShapeText warning; the DOCX image and JSON
     * paths log under their own literal tags.
     */
    private static final String TAG = "LocalPptxPreviewer";

    /**
     * Returns the cosine of the angle between two equal-length vectors, in [-1, 1], or 0 for
     * mismatched lengths, empty arrays or an all-zero vector. Example: a = [1, 0] and b = [1, 1]
     * give dot 1 and norms 1 and about 1.4142, so the result is about 0.7071.
     */
    public static float cosineSimilarity(float[] a, float[] b) {
        if (a.length != b.length || a.length == 0) {
            return 0.0f;
        }
        int length = a.length;
        // The sums are kept in double so that long float vectors lose less precision before the
        // final cast back to float.
        double dot = 0.0d;
        double normA = 0.0d;
        double normB = 0.0d;
        for (int i = 0; i < length; i++) {
            double av = a[i];
            double bv = b[i];
            dot += av * bv;
            normA += av * av;
            normB += bv * bv;
        }
        // This is the product of the two Euclidean norms; when either vector is all zeros it is 0,
        // and the method returns 0 rather than dividing and getting NaN.
        double denom = Math.sqrt(normA) * Math.sqrt(normB);
        return denom > 0.0d ? (float) (dot / denom) : 0.0f;
    }

    /**
     * Runs the block built from context, fileName and url on the IO dispatcher through
     * withContext; the Continuation parameter lets Kotlin code call this as a suspend function,
     * and the returned Object is whatever withContext gives back.
     */
    public static Object downloadToCache(Context context, String url, String fileName, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
                new LocalCoursewarePreviewer$downloadToCache$2(context, fileName, url, null), continuation);
    }

    /**
     * Reads a .pptx file into one SlideData per slide, numbered from 1, plus a newline-joined
     * plain summary. The stream and the slideshow are closed by try-with-resources. An IOException
     * from opening or parsing is rethrown unchecked, so callers can see it even though nothing is
     * declared.
     */
    public static PptContent previewPptx(File file) {
        List<SlideData> slides = new ArrayList<>();
        try (FileInputStream fis = new FileInputStream(file); XMLSlideShow pptx = new XMLSlideShow(fis)) {
            Iterable<XSLFSlide> poiSlides = pptx.getSlides();
            Iterable slidesWithIndex = poiSlides;
            int index = 0;
            Iterator it = slidesWithIndex.iterator();
            while (it.hasNext()) {
                int slideNumber = index + 1;
                // The index goes negative only after int overflow past Integer.MAX_VALUE slides;
                // the helper then throws, so the throw null after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                XSLFSlide slide = (XSLFSlide) it.next();
                ArrayList allTexts = new ArrayList();
                Iterable<XSLFShape> shapes = slide.getShapes();
                // Each shape adds its non-blank trimmed lines in shape order, so the title picked
                // below is the first line of the first shape that has text.
                for (XSLFShape shape : shapes) {
                    collectShapeText(shape, allTexts);
                }
                Iterable textsToFilter = allTexts;
                Collection nonBlankTexts = new ArrayList();
                for (Object element : textsToFilter) {
                    if (!kotlin.text.StringsKt.isBlank((String) element)) {
                        nonBlankTexts.add(element);
                    }
                }
                Iterable textsToTrim = nonBlankTexts;
                Collection trimmedTexts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(textsToTrim, 10));
                Iterator textIterator = textsToTrim.iterator();
                while (textIterator.hasNext()) {
                    String text = (String) textIterator.next();
                    trimmedTexts.add(kotlin.text.StringsKt.trim(text).toString());
                }
                List texts = (List) trimmedTexts;
                // A slide with no text gets a fallback title made of a fixed prefix and its slide
                // number, so slide 3 gets the prefix followed by 3.
                String title = (String) kotlin.collections.CollectionsKt.firstOrNull(texts);
                if (title == null) {
                    title = "幻灯片 " + slideNumber;
                }
                // Every line after the title becomes a bullet; drop(1) on a one-line list gives an
                // empty list, not an error.
                List bullets = kotlin.collections.CollectionsKt.drop(texts, 1);
                slides.add(new SlideData(slideNumber, title, bullets));
                Log.d(TAG, "Slide " + slideNumber + ": title=" + title + ", bullets=" + bullets.size());
                // Moves to the next zero-based index; slideNumber already equals index + 1.
                index = slideNumber;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        List list = slides;
        // Joins the slides with newline separators and no prefix or suffix; a limit of -1 means no
        // truncation, so the "..." marker is never added. The text for each slide comes from
        // PreviewPptxPlain.INSTANCE.
        String plain = kotlin.collections.CollectionsKt.joinToString(list, "\n", "", "", -1, "...", PreviewPptxPlain.INSTANCE);
        return new PptContent((ArrayList) list, plain);
    }

    // Collects the non-blank lines of a shape; shapes that are not text shapes are read through a getText() method if they have one.
    public static void collectShapeText(XSLFShape shape, ArrayList<String> out) {
        try {
            // Text shapes are read directly; a text shape whose text is null or blank adds nothing
            // and returns without trying reflection.
            if (shape instanceof XSLFTextShape) {
                String t = ((XSLFTextShape) shape).getText();
                if (t != null && !kotlin.text.StringsKt.isBlank(t)) {
                    // Splits on any line break, skips blank lines and trims the rest, so
                    // "Title\n\n  point " adds "Title" and "point".
                    for (String line : kotlin.text.StringsKt.lines(t)) {
                        if (!kotlin.text.StringsKt.isBlank(line)) {
                            out.add(kotlin.text.StringsKt.trim(line).toString());
                        }
                    }
                    return;
                }
                return;
            }
            try {
                // Other shape types are probed by reflection for a public no-argument getText(); a
                // shape without one throws, and the inner catch swallows that, so such shapes add
                // nothing and log nothing.
                Object text = shape.getClass().getMethod("getText").invoke(shape);
                // Only a String result is used; any other return type counts as no text.
                String textValue = text instanceof String ? (String) text : null;
                String t2 = textValue;
                if (t2 != null && !kotlin.text.StringsKt.isBlank(t2)) {
                    for (String line2 : kotlin.text.StringsKt.lines(t2)) {
                        if (!kotlin.text.StringsKt.isBlank(line2)) {
                            out.add(kotlin.text.StringsKt.trim(line2).toString());
                        }
                    }
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
            // Only failures outside the reflection probe reach this log, such as an exception from
            // the text shape's getText(); lines already added stay in out.
            com.raltero.app.util.LogLines.warn("extractTextFromShape failed: ", e.getMessage(), TAG);
        }
    }

    /**
     * Uses the same slide model as previewPptx, but for the older binary .ppt format. Only
     * HSLFTextShape shapes add text, other shapes are skipped without reflection, and nothing is
     * logged per slide. Resources and IOException are handled the same way.
     */
    public static PptContent previewPpt(File file) {
        List<SlideData> slides = new ArrayList<>();
        try (FileInputStream fis = new FileInputStream(file); HSLFSlideShow ppt = new HSLFSlideShow(fis)) {
            Iterable<HSLFSlide> poiSlides = ppt.getSlides();
            Iterable indexedSlides = poiSlides;
            int index = 0;
            Iterator it = indexedSlides.iterator();
            while (it.hasNext()) {
                int slideNumber = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                HSLFSlide slide = (HSLFSlide) it.next();
                ArrayList allTexts = new ArrayList();
                for (HSLFShape shape : slide.getShapes()) {
                    // A shape that is not a text shape maps to null text, fails the blank check
                    // and adds nothing.
                    HSLFTextShape textShape = shape instanceof HSLFTextShape ? (HSLFTextShape) shape : null;
                    String text = textShape != null ? textShape.getText() : null;
                    String t = text;
                    if (t != null && !kotlin.text.StringsKt.isBlank(t)) {
                        for (String line : kotlin.text.StringsKt.lines(t)) {
                            if (!kotlin.text.StringsKt.isBlank(line)) {
                                allTexts.add(kotlin.text.StringsKt.trim(line).toString());
                            }
                        }
                    }
                }
                // Title and bullets are split as in previewPptx: the first non-blank line, or the
                // numbered fallback when the slide has no text.
                String title = (String) kotlin.collections.CollectionsKt.firstOrNull(allTexts);
                if (title == null) {
                    title = "幻灯片 " + slideNumber;
                }
                List bullets = kotlin.collections.CollectionsKt.drop(allTexts, 1);
                slides.add(new SlideData(slideNumber, title, bullets));
                index = slideNumber;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        List list = slides;
        String plain = kotlin.collections.CollectionsKt.joinToString(list, "\n", "", "", -1, "...", PreviewPptxPlain.INSTANCE);
        return new PptContent((ArrayList) list, plain);
    }

    /**
     * Appends a .docx file's content to two builders the caller owns: html gets escaped tags and
     * inline images, and plain gets text only. Output order is all body paragraphs, then all body
     * tables, then all pictures, so tables and images are not placed where they sit in the
     * document. Neither builder is cleared first, and an IOException is rethrown unchecked.
     */
    public static void readDocxText(File file, StringBuilder html, StringBuilder plain) {
        try (FileInputStream fis = new FileInputStream(file); XWPFDocument doc = new XWPFDocument(fis)) {
            Iterable<XWPFParagraph> paragraphs = doc.getParagraphs();
            for (XWPFParagraph para : paragraphs) {
                String paragraphText = para.getText();
                if (paragraphText == null) {
                    paragraphText = "";
                }
                String text = kotlin.text.StringsKt.trim(paragraphText).toString();
                // Paragraphs that are empty after trimming are left out of both outputs.
                if (text.length() > 0) {
                    String styleName = para.getStyle();
                    if (styleName == null) {
                        styleName = "";
                    }
                    String style = styleName;
                    // The tag comes from a case-insensitive substring test on the style name,
                    // checked in the order Heading1, Heading2, Heading3. For example, style
                    // "heading2" gives h2, while a null or unmatched style gives p.
                    String tag = kotlin.text.StringsKt.contains(style, "Heading1", true) ? "h1" : kotlin.text.StringsKt.contains(style, "Heading2", true) ? "h2" : kotlin.text.StringsKt.contains(style, "Heading3", true) ? "h3" : "p";
                    // The text is HTML-escaped for the markup but appended unescaped to plain.
                    html.append("<" + tag + ">" + escapeHtml(text) + "</" + tag + ">\n");
                    plain.append(text).append("\n");
                }
            }
            Iterable<XWPFTable> tables = doc.getTables();
            for (XWPFTable table : tables) {
                html.append("<table><tbody>");
                Iterable<XWPFTableRow> rows = table.getRows();
                for (XWPFTableRow row : rows) {
                    html.append("<tr>");
                    Iterable<XWPFTableCell> cells = row.getTableCells();
                    for (XWPFTableCell cell : cells) {
                        String rawCellText = cell.getText();
                        if (rawCellText == null) {
                            rawCellText = "";
                        }
                        // Line breaks inside a cell become spaces so each row stays on one plain
                        // line; for example "a\nb " becomes "a b".
                        String cellText = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(rawCellText, "\n", " ", false)).toString();
                        html.append("<td>" + escapeHtml(cellText) + "</td>");
                        // Every cell, the last one included, is followed by a tab, and each row
                        // ends with a newline, so a row with cells x and y yields "x\ty\t\n".
                        plain.append(cellText).append("\t");
                    }
                    html.append("</tr>");
                    plain.append("\n");
                }
                html.append("</tbody></table>\n");
            }
            // Images have their own try, so a failure here is logged and the paragraphs and tables
            // already appended are kept.
            try {
                Iterable pictures = doc.getAllPictures();
                int imgIdx = 0;
                for (Object picture : pictures) {
                    int nextIdx = imgIdx + 1;
                    // Overflow guard for the image counter, the same as in the slide loops.
                    if (imgIdx < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    XWPFPictureData pic = (XWPFPictureData) picture;
                    byte[] data = pic.getData();
                    // Flag 2 is Base64.NO_WRAP, so the encoded data has no line breaks inside the
                    // src attribute.
                    String base64 = Base64.encodeToString(data, 2);
                    // Pictures get alt text img0, img1 and so on, in the order
                    // doc.getAllPictures() returns them.
                    html.append("<img src=\"data:image/png;base64," + base64 + "\" alt=\"img" + imgIdx + "\">");
                    imgIdx = nextIdx;
                }
            } catch (Exception e) {
                Log.w("LocalDocxPreviewer", "extract docx images failed: " + e.getMessage());
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads an older binary .doc file into the same two builders, one p element per non-empty line
     * of extracted text, with no heading or table detection. Unlike readDocxText, this method
     * declares IOException instead of rethrowing it unchecked.
     */
    public static void readDocText(File file, StringBuilder html, StringBuilder plain) throws IOException {
        try (FileInputStream fis = new FileInputStream(file); HWPFDocument doc = new HWPFDocument(fis)) {
            WordExtractor extractor = new WordExtractor(doc);
            try {
                String rawText = extractor.getText();
                if (rawText == null) {
                    rawText = "";
                }
                // The whole document text is split on line breaks, and each trimmed, non-empty
                // line is treated as one paragraph.
                for (String para : kotlin.text.StringsKt.lines(rawText)) {
                    String text = kotlin.text.StringsKt.trim(para).toString();
                    if (text.length() > 0) {
                        html.append("<p>" + escapeHtml(text) + "</p>\n");
                        plain.append(text).append("\n");
                    }
                }
            } finally {
                // The extractor is closed in finally; after that, try-with-resources closes the
                // document and then the stream.
                extractor.close();
            }
        }
    }

    /**
     * Copies a local file into the shared pictures collection through MediaStore and reports
     * success. A missing source file returns false before any row is inserted.
     */
    public static boolean saveImageToGallery(Context context, File srcFile, String fileName) {
        if (!srcFile.exists()) {
            return false;
        }
        try {
            // The display name is the given name, or a fixed prefix plus the current time in
            // milliseconds, and ".jpg" is always appended; so "note" becomes "note.jpg", and
            // "a.jpg" becomes "a.jpg.jpg".
            String displayName = (fileName != null ? fileName : "AI随身记_" + System.currentTimeMillis()) + ".jpg";
            ContentValues values = new ContentValues();
            // The keys are the MediaStore column names for display name, MIME type and relative
            // path, which put the file in a subfolder of Pictures.
            values.put("_display_name", displayName);
            values.put("mime_type", "image/jpeg");
            values.put("relative_path", Environment.DIRECTORY_PICTURES + "/AI随身记");
            // insert returns null when the provider does not create a row; nothing has been
            // written at that point, so the method returns false.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            OutputStream os = context.getContentResolver().openOutputStream(uri);
            if (os == null) {
                return true;
            }
            // Both streams are closed here. The MediaStore row is deleted if the copy fails.
            try (OutputStream out = os; FileInputStream fis = new FileInputStream(srcFile)) {
                // Copies with an 8192-byte buffer until the end of the source stream.
                kotlin.io.ByteStreamsKt.copyTo(fis, out, 8192);
            } catch (Exception e) {
                // The inserted row is deleted so a failed copy leaves no incomplete entry, then
                // the exception is rethrown to the outer catch, which logs it and returns false.
                context.getContentResolver().delete(uri, null, null);
                throw e;
            }
            return true;
        } catch (Exception e) {
            com.raltero.app.util.LogLines.error("saveToGallery error: ", e.getMessage(), "ImageGallerySaver", e);
            return false;
        }
    }

    /**
     * Strips a Markdown code fence from around text. Input that does not start with three
     * backticks after trimming is returned trimmed. Otherwise the first line (the fence and any
     * language tag) is dropped and everything from the last fence onward is cut. Example:
     * "```json\n{"a":1}\n```" keeps "{"a":1}\n", which trims to {"a":1}.
     */
    public static String unwrapCodeBlock(String raw) {
        String t = kotlin.text.StringsKt.trim(raw).toString();
        if (!kotlin.text.StringsKt.startsWith(t, "```", false)) {
            return t;
        }
        String inner = t;
        int firstNewline = inner.indexOf('\n');
        // firstNewline cannot be 0 here because the text starts with backticks. With no newline at
        // all, only the leading backticks go, so "```{}```" becomes "{}```" and then "{}".
        if (firstNewline > 0) {
            String afterFence = inner.substring(firstNewline + 1);
            inner = afterFence;
        } else {
            inner = kotlin.text.StringsKt.removePrefix(inner, "```");
        }
        // lastIndexOf cuts only the final fence, so backtick runs inside the body are kept.
        int endFence = inner.lastIndexOf("```");
        if (endFence >= 0) {
            String beforeFence = inner.substring(0, endFence);
            inner = beforeFence;
        }
        return kotlin.text.StringsKt.trim(inner).toString();
    }

    /**
     * Returns the first bracket-balanced JSON object or array in the text after unwrapping a code
     * fence, or the unwrapped text when it contains no brace or bracket at all.
     */
    public static String extractJsonBlock(String raw) {
        String cleaned = unwrapCodeBlock(raw);
        int objectStart = cleaned.indexOf('{');
        String text = cleaned;
        int arrayStart = text.indexOf('[');
        // Starts at whichever of '{' or '[' comes first; "x [1,{}]" starts at the bracket, and
        // "{"a":[1]}" starts at the brace.
        int start = objectStart < 0 ? arrayStart : arrayStart >= 0 ? Math.min(objectStart, arrayStart) : objectStart;
        if (start < 0) {
            return cleaned;
        }
        boolean inString = false;
        boolean escape = false;
        // One counter covers both bracket kinds without checking that each closer matches its
        // opener; the scan stops the first time the count returns to zero.
        int bracketDepth = 0;
        int i = start;
        int length = cleaned.length();
        while (true) {
            if (i >= length) {
                break;
            }
            char c = cleaned.charAt(i);
            // Inside a string, a backslash marks the next character as escaped, so an escaped
            // quote does not end the string, and brackets inside strings are not counted. Example:
            // "see [1,{"k":"]"}] end" yields [1,{"k":"]"}].
            if (inString) {
                if (!escape) {
                    if (c == '\\') {
                        escape = true;
                    } else if (c == '\"') {
                        inString = false;
                    }
                } else {
                    escape = false;
                }
            } else if (c == '\"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                bracketDepth++;
            } else if (c == '}' || c == ']') {
                bracketDepth--;
                if (bracketDepth == 0) {
                    return cleaned.substring(start, i + 1);
                }
            }
            i++;
        }
        // When the text ends before the brackets balance, everything from the start onward is
        // returned unclosed.
        return cleaned.substring(start);
    }

    /**
     * Like extractJsonBlock, but for objects only: removes fences with an optional
     * case-insensitive json tag, plus trailing spaces and a line break, and returns the text from
     * the first '{' to its matching '}'.
     */
    public static String extractJsonFromFence(String raw) {
        // The json tag is optional, so this pattern also removes bare closing fences.
        Regex regex = new Regex("```(?:json)?[ \\t]*\\r?\\n?", RegexOption.IGNORE_CASE);
        String input = raw;
        String noFence = regex.replace(input, "");
        String trimmed = kotlin.text.StringsKt.trim(new Regex("\\r?\\n?[ \\t]*```").replace(noFence, "")).toString();
        // Only braces are searched for; text with an array but no object is returned trimmed and
        // whole.
        int start = trimmed.indexOf('{');
        if (start < 0) {
            return trimmed;
        }
        boolean inString = false;
        boolean escape = false;
        int depth = 0;
        int i = start;
        int length = trimmed.length();
        while (true) {
            if (i >= length) {
                break;
            }
            char c = trimmed.charAt(i);
            // Backslashes are tracked both inside and outside strings, each unescaped quote
            // toggles the string state, and braces change depth only outside strings. Example:
            // "Result: {"a":"}"} ok" returns {"a":"}"}.
            if (!escape) {
                if (c == '\\') {
                    escape = true;
                } else if (c == '\"') {
                    inString = !inString;
                } else if (c == '{') {
                    if (!inString) {
                        depth++;
                    }
                } else if (c == '}' && !inString) {
                    depth--;
                    if (depth == 0) {
                        return trimmed.substring(start, i + 1);
                    }
                }
            } else {
                escape = false;
            }
            i++;
        }
        // An object that never closes is returned from its opening brace to the end, so the repair
        // steps can complete it.
        return trimmed.substring(start);
    }

    // Doubles every backslash that does not start a valid JSON escape sequence.
    public static String escapeInvalidJsonChars(String raw) {
        // The 64 spare characters of capacity leave room for the backslashes this method may add.
        StringBuilder sb = new StringBuilder(raw.length() + 64);
        int i = 0;
        while (i < raw.length()) {
            char c = raw.charAt(i);
            if (c == '\\') {
                int next = i + 1;
                // A backslash at the very end of the text is doubled, and i = next then ends the
                // loop.
                if (next >= raw.length()) {
                    sb.append("\\\\");
                } else {
                    char nextChar = raw.charAt(next);
                    // These escapes are copied as a pair and both characters are skipped; so in
                    // backslash, backslash, n, the second backslash is not read as starting a
                    // newline escape.
                    if (nextChar == '\"' || nextChar == '\\' || nextChar == '/' || nextChar == 'b' || nextChar == 'f' || nextChar == 'n' || nextChar == 'r') {
                        sb.append('\\').append(nextChar);
                        i += 2;
                        continue;
                    }
                    // Example: \theta is written as \\theta, a literal backslash followed by
                    // theta, while \t followed by a space or digit stays a tab escape.
                    if (nextChar == 't') {
                        i += 2;
                        // "\t" followed by a letter is taken as a literal backslash (e.g. a LaTeX command)
                        if (i < raw.length() && Character.isLetter(raw.charAt(i))) {
                            sb.append("\\\\t");
                        } else {
                            sb.append("\\t");
                        }
                        continue;
                    }
                    if (nextChar == 'u' && i + 5 < raw.length()) {
                        boolean allHex = true;
                        for (int k = 0; k <= 3; k++) {
                            char hex = raw.charAt(i + 2 + k);
                            // ':' comes right after '9' in ASCII, so each range test is half-open:
                            // 0-9, a-f and A-F.
                            if ((hex < '0' || hex >= ':') && ((hex < 'a' || hex >= 'g') && (hex < 'A' || hex >= 'G'))) {
                                allHex = false;
                                break;
                            }
                        }
                        if (allHex) {
                            sb.append("\\u").append(raw.charAt(i + 2)).append(raw.charAt(i + 3)).append(raw.charAt(i + 4)).append(raw.charAt(i + 5));
                            i += 6;
                            continue;
                        }
                    }
                    // Any other backslash, as in \alpha, is doubled to \\alpha; only the backslash
                    // is consumed here, and the next character is copied on the following pass.
                    sb.append("\\\\");
                }
                i = next;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    // Cuts the text at the last top-level comma (1), the last opening bracket (2) or the end of the
    // value after the last top-level colon (3), then closes whatever is still open.
    public static String repairJsonAttempt(int attempt, String s) {
        // Attempts 1, 2 and 3 are tried in that order by parseJsonLenient; any other number, or
        // text with no usable cut point, returns null. The scans track string state with a
        // backslash flag but do not track nesting depth, so the comma, bracket or colon they find
        // can sit at any depth.
        switch (attempt) {
            case 1:
                try {
                    boolean inString = false;
                    boolean escape = false;
                    int lastSafeCut = -1;
                    int i = 0;
                    int length = s.length();
                    while (i < length) {
                        char c = s.charAt(i);
                        if (escape) {
                            escape = false;
                        } else if (c == '\\') {
                            escape = true;
                        } else if (c == '\"') {
                            inString = !inString;
                        } else if (c == ',' && !inString) {
                            // Example: {"a":1,"b":"x has its last comma at index 6, so the cut
                            // keeps {"a":1 and closeTruncatedJson returns {"a":1}.
                            lastSafeCut = i;
                        }
                        i++;
                    }
                    // A comma at index 0 is not accepted as a cut point.
                    if (lastSafeCut > 0) {
                        return closeTruncatedJson(lastSafeCut, s);
                    }
                    return null;
                } catch (Exception e) {
                    return null;
                }
            case 2:
                try {
                    boolean inString = false;
                    boolean escape = false;
                    int lastBracketOpen = -1;
                    int i = 0;
                    int length = s.length();
                    while (i < length) {
                        char c = s.charAt(i);
                        if (escape) {
                            escape = false;
                        } else if (c == '\\') {
                            escape = true;
                        } else if (c == '\"') {
                            inString = !inString;
                        } else if ((c == '{' || c == '[') && !inString) {
                            lastBracketOpen = i;
                        }
                        i++;
                    }
                    // Cuts just before the last opening brace or bracket outside strings, dropping
                    // that unfinished value; an opener at index 0 is not used, since that would
                    // leave nothing.
                    if (lastBracketOpen > 0) {
                        return closeTruncatedJson(lastBracketOpen, s);
                    }
                    return null;
                } catch (Exception e) {
                    return null;
                }
            case 3:
                try {
                    boolean inString = false;
                    boolean escape = false;
                    int lastColon = -1;
                    int i = 0;
                    int length = s.length();
                    while (i < length) {
                        char c = s.charAt(i);
                        if (escape) {
                            escape = false;
                        } else if (c == '\\') {
                            escape = true;
                        } else if (c == '\"') {
                            inString = !inString;
                        } else if (c == ':' && !inString) {
                            lastColon = i;
                        }
                        i++;
                    }
                    int cutAfterValue = -1;
                    // From the last colon outside strings, the scan moves forward to the first
                    // comma or closing brace, without string tracking, and cuts just before it.
                    // Example: {"a":{"b":1},"c has its last unquoted colon at index 9, so the cut
                    // is at the brace at index 11, which closes as {"a":{"b":1}}.
                    if (lastColon >= 0) {
                        int pos = lastColon + 1;
                        int end = s.length();
                        while (true) {
                            if (pos >= end) {
                                break;
                            }
                            char c = s.charAt(pos);
                            if (c == ',' || c == '}') {
                                cutAfterValue = pos;
                                break;
                            }
                            pos++;
                        }
                    }
                    // When no comma or brace follows the last colon, no cut is made and null is
                    // returned.
                    if (cutAfterValue > 0) {
                        return closeTruncatedJson(cutAfterValue, s);
                    }
                    return null;
                } catch (Exception e) {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Returns the parsed JsonObject, or null when every attempt fails. It tries up to seven
     * parses: the cleaned text, repairs 1 to 3 on that text, then repairs 1 to 3 on the raw input
     * after backslash repair only, with no fence or brace extraction. Each Gson exception is
     * swallowed, and the first parse that succeeds is returned.
     */
    public static JsonObject parseJsonLenient(String raw) {
        String extracted = extractJsonFromFence(raw);
        String preprocessed = escapeInvalidJsonChars(extracted);
        try {
            return new Gson().fromJson(preprocessed, JsonObject.class);
        } catch (Exception e) {
            int attemptOffset = 1;
            while (attemptOffset < 4) {
                String fixed = repairJsonAttempt(attemptOffset, preprocessed);
                if (fixed != null) {
                    try {
                        return new Gson().fromJson(fixed, JsonObject.class);
                    } catch (Exception ignored) {
                    }
                }
                attemptOffset++;
            }
            int attemptOffset2 = 1;
            while (attemptOffset2 < 4) {
                String fixedRaw = repairJsonAttempt(attemptOffset2, escapeInvalidJsonChars(raw));
                if (fixedRaw != null) {
                    try {
                        return new Gson().fromJson(fixedRaw, JsonObject.class);
                    } catch (Exception ignored) {
                    }
                }
                attemptOffset2++;
            }
            Log.w("JsonSanitizer", "parseJsonLenient: all attempts failed, raw length=" + raw.length());
            return null;
        }
    }

    // Keeps the text before cutPoint and appends the quote and brackets needed to close it.
    public static String closeTruncatedJson(int cutPoint, String s) {
        String truncated = s.substring(0, cutPoint);
        // The stack holds the unclosed openers in order; a closer pops only when it matches the
        // top, and a mismatched closer is ignored.
        ArrayDeque stack = new ArrayDeque();
        boolean inString = false;
        boolean escape = false;
        int i = 0;
        int length = truncated.length();
        while (i < length) {
            char c = truncated.charAt(i);
            if (escape) {
                escape = false;
            } else if (c == '\\') {
                escape = true;
            } else if (c == '\"') {
                inString = !inString;
            } else if (c == '{' || c == '[') {
                if (!inString) {
                    stack.addLast(Character.valueOf(c));
                }
            } else if (c == '}') {
                if (!inString && !stack.isEmpty() && ((Character) stack.last()).charValue() == '{') {
                    stack.removeLast();
                }
            } else if (c == ']' && !inString && !stack.isEmpty() && ((Character) stack.last()).charValue() == '[') {
                stack.removeLast();
            }
            i++;
        }
        StringBuilder sb = new StringBuilder(truncated);
        // A cut inside a string gets a closing quote first, so the brackets are added after it.
        if (inString) {
            sb.append('\"');
        }
        // Openers are closed innermost first; for example {"a":["x becomes {"a":["x"]}.
        while (!stack.isEmpty()) {
            char open = ((Character) stack.removeLast()).charValue();
            sb.append(open == '{' ? '}' : ']');
        }
        return sb.toString();
    }

    public static String mimeTypeForExtension(String ext) {
        // Locale.ROOT keeps the lowercasing independent of the device language, so "PPTX" always
        // matches "pptx".
        String lowerCase = ext.toLowerCase(Locale.ROOT);
        switch (lowerCase) {
            case "pdf":
                return "application/pdf";
            case "ppt":
                return "application/vnd.ms-powerpoint";
            case "pptx":
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls":
                return "application/vnd.ms-excel";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            default:
                return "*/*";
        }
    }

    /**
     * Used on paragraph and cell text before it is wrapped in tags by the Word readers.
     */
    public static String escapeHtml(String raw) {
        // The ampersand is replaced first, so the entities added by the later replacements are not
        // escaped a second time. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
        return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(raw, "&", "&amp;", false), "<", "&lt;", false), ">", "&gt;", false), "\"", "&quot;", false);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception object is
        // thrown unchanged. Since T is inferred at each call site, callers need no throws clause,
        // and the return type lets them write throw sneakyThrow(e), although the method never
        // returns.
        throw (T) thrown;
    }
}
