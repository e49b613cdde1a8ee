/*
 * Turns an OCR result in JSON into a .docx file under the app's files directory, and can then open
 * or share that file. exportToWord first calls parseElements, which reads the blocks and figures
 * arrays into Text and Figure elements, orders them by bounding-box y and drops consecutive
 * duplicate text. It then builds an A4 document: the payload title, one rendered entry per element
 * via addElement or addFigure, an optional original scan image and an optional note.
 * latexToPlainText flattens LaTeX into Unicode plain text for every element type except code, and
 * setEastAsiaFont gives runs a Chinese font for CJK characters. openDocument hands a finished file
 * to a viewer app, or falls back to a share flow.
 */
package com.raltero.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.LineSpacingRule;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STPageOrientation;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STShd;

/**
 * Exports document-scan OCR results to .docx.
 *
 *   - Page             -> A4 portrait, 1 inch margins
 *   - Title            -> bold 22pt, centered, 黑体
 *   - Heading          -> bold 18/16/14/12pt by level, 黑体
 *   - Paragraph        -> 11pt, 宋体
 *   - List item        -> bullet with hanging indent
 *   - Table            -> bordered grid; first row bold + shaded, repeated as header
 *   - Formula LaTeX    -> converted to Unicode, italic Cambria Math
 *   - Code block       -> Courier New
 *   - Figures          -> embedded image with an italic caption
 */
public abstract class DocumentScanExporter {

  /**
   * Log tag used by every message written here, both through Log directly and through
   * LogLines.warn.
   */
  private static final String TAG          = "DocumentScanExporter";
  private static final String CN_BODY      = "宋体";   // SimSun
  private static final String CN_TITLE     = "黑体";   // SimHei  — headings
  /**
   * Upper bound on embedded image width in bitmap pixels; wider images are scaled down
   * proportionally and narrower ones keep their size, both for figures and for the original scan.
   */
  private static final int EXPORT_W_PX     = 576;     // figure image max width

  // A4 page geometry (twips, 1 twip = 1/1440 inch)
  private static final int A4_W   = 11906;
  /**
   * Height of an A4 page in twips; with A4_W this gives 11906 × 16838, which is 210 × 297 mm at
   * 1440 twips per inch.
   */
  private static final int A4_H   = 16838;
  /**
   * Used for all four page margins, halved to 720 for the header and footer distance, and
   * subtracted twice from A4_W to get the 9026 twip table width.
   */
  private static final int MARGIN = 1440;         // 1 inch

  // 9026 = A4_W − MARGIN × 2, used as table grid total width in dxa
  private static final int TABLE_W_DXA = A4_W - MARGIN * 2;

  // ── public API ───────────────────────────────────────────────────────────

  @Nullable
  public static File exportToWord(
      @NonNull Context context,
      @NonNull ExportPayload payload
  ) {
    final String title          = payload.title;
    final String notes          = payload.notes;
    final String jsonResult     = payload.jsonResult;
    // May be null or blank; either case skips the whole original-scan section below.
    final String originalImagePath = payload.originalImagePath;

    // Parsing catches its own exceptions and yields an empty list on malformed JSON, so a bad
    // result still produces a document holding only the title, the optional scan image and the
    // note.
    List<DocElement> elements = parseElements(jsonResult);
    try {
      // Exports go into a fixed subfolder of internal storage; mkdirs returns false when the
      // folder already exists, and if the folder truly cannot be made, the FileOutputStream below
      // throws and the export returns null.
      File exportDir = new File(context.getFilesDir(), "document_scan_exports");
      //noinspection ResultOfMethodCallIgnored
      exportDir.mkdirs();

      // The timestamp has second resolution, so two exports of the same title within one second
      // map to the same name, and the later one overwrites the earlier.
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      // Any character outside the common CJK ideograph range, ASCII letters, digits, underscore
      // and hyphen becomes an underscore, e.g. "Q3 notes/draft" turns into "Q3_notes_draft".
      String safeTitle = title.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9_-]", "_");
      // Keeps at most the first 40 characters of the sanitised title; shorter titles pass through
      // unchanged.
      safeTitle = kotlin.text.StringsKt.take(safeTitle, 40);
      File file      = new File(exportDir, safeTitle + "_" + timeStamp + ".docx");

      // try-with-resources closes the POI document even when building or writing throws; the outer
      // catch then logs the error and returns null.
      try (XWPFDocument document = new XWPFDocument()) {

        // Section properties are added before any content; if applyA4Page fails it only logs, and
        // the document is written without the custom page size and margins.
        applyA4Page(document);

        // ── title header ─────────────────────────────────────────────────
        XWPFParagraph heading = document.createParagraph();
        // The payload title is written as given, without latexToPlainText, unlike title elements
        // that come from the OCR blocks.
        heading.setAlignment(ParagraphAlignment.CENTER);
        heading.setSpacingAfter(300);
        XWPFRun headingRun = heading.createRun();
        headingRun.setText(title);
        headingRun.setBold(true);
        headingRun.setFontSize(22);
        headingRun.setFontFamily(CN_TITLE);
        // Also sets the East Asian font slot, so CJK characters in the title render in the heading
        // font.
        setEastAsiaFont(CN_TITLE, headingRun);

        // ── body content ─────────────────────────────────────────────────
        for (DocElement el : elements) {
          // Elements arrive already sorted by vertical position; any DocElement that is neither
          // Text nor Figure is skipped without output.
          if (el instanceof Text) {
            addElement(document, (Text) el);
          } else if (el instanceof Figure) {
            addFigure(document, (Figure) el);
          }
        }

        // ── original scan image ──────────────────────────────────────────
        if (originalImagePath != null && !kotlin.text.StringsKt.isBlank(originalImagePath)) {
          File originalImageFile = new File(originalImagePath);
          if (originalImageFile.exists()) {
            // The grey label paragraph is created before the image is decoded, so it stays in the
            // document even when decoding or embedding below fails.
            XWPFParagraph labelPara = document.createParagraph();
            labelPara.setSpacingBefore(200);
            labelPara.setSpacingAfter(80);
            labelPara.setAlignment(ParagraphAlignment.CENTER);
            XWPFRun labelRun = labelPara.createRun();
            labelRun.setText("── 原始扫描图片 ──");
            labelRun.setFontSize(9);
            labelRun.setColor("999999");
            setEastAsiaFont(CN_BODY, labelRun);
            try {
              // The bitmap is decoded only to learn its pixel size; the picture bytes are read
              // separately from the file through fis.
              Bitmap bmp = BitmapFactory.decodeFile(originalImagePath);
              if (bmp != null) {
                // Only downscales: a 1152×800 scan gives scale 0.5 and 576×400, while a 400×300
                // scan keeps scale 1.0.
                double scale = bmp.getWidth() > EXPORT_W_PX
                    ? (double) EXPORT_W_PX / bmp.getWidth() : 1.0;
                int px = (int) (bmp.getWidth() * scale);
                int py = (int) (bmp.getHeight() * scale);
                XWPFParagraph imgPara = document.createParagraph();
                imgPara.setAlignment(ParagraphAlignment.CENTER);
                imgPara.setSpacingAfter(120);
                XWPFRun imgRun = imgPara.createRun();
                try (FileInputStream fis = new FileInputStream(originalImageFile)) {
                  // The picture type comes from the extension alone: png maps to PNG, and every
                  // other extension, including none, is embedded as JPEG.
                  String ext = kotlin.io.FilesKt.getExtension(originalImageFile).toLowerCase(Locale.ROOT);
                  int picType = ext.equals("png") ? XWPFDocument.PICTURE_TYPE_PNG
                                                  : XWPFDocument.PICTURE_TYPE_JPEG;
                  imgRun.addPicture(fis, picType, originalImageFile.getName(),
                                    Units.toEMU(px), Units.toEMU(py));
                }
                // Frees the decoded pixels once the picture bytes are in the document; the bitmap
                // is not used after this.
                bmp.recycle();
              }
            } catch (Exception e) {
              // Failures here are logged and swallowed, so the rest of the document, including the
              // note, is still written.
              Log.w(TAG, "embed original image failed: " + e.getMessage());
            }
          }
        }

        // ── note ─────────────────────────────────────────────────────────
        if (!kotlin.text.StringsKt.isBlank(notes)) {
          XWPFParagraph s = document.createParagraph();
          s.setSpacingBefore(200);
          XWPFParagraph n = document.createParagraph();
          XWPFRun noted = n.createRun();
          noted.setText("备注：" + notes);
          noted.setItalic(true);
          noted.setFontSize(10);
          noted.setColor("666666");
          setEastAsiaFont(CN_BODY, noted);
        }

        // The file is written only after all content is built; any exception here reaches the
        // outer catch, which logs it and returns null instead of the file.
        try (FileOutputStream out = new FileOutputStream(file)) {
          document.write(out);
        }
      }

      Log.i(TAG, "exported: " + file.getAbsolutePath());
      return file;
    } catch (Exception e) {
      Log.e(TAG, "exportToWord failed", e);
      // Callers get null for any failure during naming, building or writing; a parse failure alone
      // never reaches this catch.
      return null;
    }
  }

  // ── page geometry ────────────────────────────────────────────────────────

  /**
   * Applies A4 (210 × 297 mm) portrait page setup with 1-inch margins to
   * a new section properties element of the document body.
   */
  public static void applyA4Page(@NonNull XWPFDocument doc) {
    // Any exception while building the section properties is logged and swallowed, leaving the
    // document without the A4 size or margins.
    try {
      org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr sectPr =
          doc.getDocument().getBody().addNewSectPr();

      org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz pgSz =
          sectPr.addNewPgSz();
      pgSz.setW(java.math.BigInteger.valueOf(A4_W));
      pgSz.setH(java.math.BigInteger.valueOf(A4_H));
      pgSz.setOrient(STPageOrientation.PORTRAIT);

      org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar pgMar =
          sectPr.addNewPgMar();
      // With these margins the text area is 11906 − 2 × 1440 = 9026 twips wide, which is the same
      // value used for the table grid.
      pgMar.setTop(java.math.BigInteger.valueOf(MARGIN));
      pgMar.setBottom(java.math.BigInteger.valueOf(MARGIN));
      pgMar.setLeft(java.math.BigInteger.valueOf(MARGIN));
      pgMar.setRight(java.math.BigInteger.valueOf(MARGIN));
      // Header and footer sit half a margin, 720 twips or half an inch, from the page edge.
      pgMar.setHeader(java.math.BigInteger.valueOf(MARGIN / 2));
      pgMar.setFooter(java.math.BigInteger.valueOf(MARGIN / 2));
      pgMar.setGutter(java.math.BigInteger.ZERO);
    } catch (Exception e) {
      com.raltero.app.util.LogLines.warn("applyA4Page failed: ", e.getMessage(), TAG);
    }
  }

  // ── figure ───────────────────────────────────────────────────────────────

  /**
   * Embeds the figure image in a centred paragraph and adds a small italic
   * caption beneath it.
   */
  public static void addFigure(@NonNull XWPFDocument document, @NonNull Figure fig) {
    String imagePath = fig.imagePath;
    String caption   = fig.caption;

    // A figure without an image path adds nothing, not even its caption; parseElements turns blank
    // paths into null.
    if (imagePath == null) return;
    File imageFile = new File(imagePath);
    // A missing file is logged and skipped, again without adding a caption.
    if (!imageFile.exists()) {
      Log.w(TAG, "addFigureElement: image file not found: " + imagePath);
      return;
    }

    try {
      // Decoded through the app helper only for its dimensions; a null bitmap returns without
      // adding any paragraph.
      Bitmap bitmap = DocumentScanUtils.decodeFile(imagePath);
      if (bitmap == null) return;

      // Same rule as for the original scan: a 1440×960 image gives scale 0.4 and 576×384, and
      // images up to 576 wide keep their size.
      double scale = bitmap.getWidth() > EXPORT_W_PX
          ? (double) EXPORT_W_PX / bitmap.getWidth() : 1.0;
      int pictureWidthPx  = (int) (bitmap.getWidth()  * scale);
      int pictureHeightPx = (int) (bitmap.getHeight() * scale);

      // ── figure image ────────────────────────────────────────────────
      XWPFParagraph imgParagraph = document.createParagraph();
      imgParagraph.setAlignment(ParagraphAlignment.CENTER);
      imgParagraph.setSpacingBefore(120);
      imgParagraph.setSpacingAfter(80);

      XWPFRun picRun = imgParagraph.createRun();
      try (FileInputStream fis = new FileInputStream(imageFile)) {
        // picture type follows the file extension
        String fileExt = kotlin.io.FilesKt.getExtension(imageFile).toLowerCase(Locale.ROOT);
        int pictureType = fileExt.equals("png")
            ? XWPFDocument.PICTURE_TYPE_PNG
            : XWPFDocument.PICTURE_TYPE_JPEG;
        // The scaled pixel counts are passed straight to Units.toEMU to set the picture extent in
        // the document.
        picRun.addPicture(
            fis,
            pictureType,
            imageFile.getName(),
            Units.toEMU(pictureWidthPx),
            Units.toEMU(pictureHeightPx)
        );
      }

      // ── caption ─────────────────────────────────────────────────────
      if (!kotlin.text.StringsKt.isBlank(caption)) {
        XWPFParagraph capPara = document.createParagraph();
        capPara.setAlignment(ParagraphAlignment.CENTER);
        capPara.setSpacingAfter(120);   // space between caption and next element
        XWPFRun capRun = capPara.createRun();
        // caption shown as italic muted text
        capRun.setText(caption);
        capRun.setItalic(true);
        capRun.setFontSize(9);
        capRun.setColor("666666");
        setEastAsiaFont(CN_BODY, capRun);
      }
    } catch (Exception e) {
      // Any failure after the existence checks is logged, and the export continues with the next
      // element.
      com.raltero.app.util.LogLines.warn("add figure failed: ", e.getMessage(), TAG);
    }
  }

  // ── text elements ────────────────────────────────────────────────────────

  /**
   * Renders one semantic element to the document:
   *
   *   title     → bold 22pt, 黑体, centered
   *   heading   → bold 12-18pt by level, 黑体
   *   table     → table with header row bold + shaded background
   *   formula   → italic Cambria Math
   *   code      → monospace Courier New
   *   list_item → bullet with hanging indent
   *   default   → 宋体 (SimSun)
   */
  public static void addElement(@NonNull XWPFDocument document, @NonNull Text el) {
    // In elements built by parseElements, type comes from getJsonString and is never null; an
    // empty or unknown type falls through to the default paragraph.
    String type   = el.type;
    // indent is a nesting level; formula, code, list and default paragraphs turn each level into
    // 360 twips, a quarter inch, of left indentation.
    int    indent = el.indent;
    String text   = el.text;

    switch (type) {

      // ── Title ───────────────────────────────────────────────────────────
      case "title": {
        XWPFParagraph para = document.createParagraph();
        para.setAlignment(ParagraphAlignment.CENTER);
        para.setSpacingAfter(200);
        // Besides the Heading1 style id, bold, size and font are set directly on the run.
        para.setStyle("Heading1");
        XWPFRun r = para.createRun();
        r.setText(latexToPlainText(text));
        r.setBold(true);
        r.setFontSize(22);
        r.setFontFamily(CN_TITLE);
        setEastAsiaFont(CN_TITLE, r);
        break;
      }

      // ── Headings ────────────────────────────────────────────────────────
      // Levels 1-4: bold, 18pt/16pt/14pt/12pt
      case "heading": {
        // Clamps the level into 1..4, so a missing level, read as 0, becomes 1 and a level of 6
        // becomes 4; the clamped value also selects the Heading style id.
        int level = kotlin.ranges.RangesKt.coerceIn(el.level, 1, 4);
        XWPFParagraph para = document.createParagraph();
        para.setSpacingBefore(180);
        para.setSpacingAfter(80);
        para.setStyle("Heading" + level);
        // 1.5 line spacing with the AUTO rule is applied to headings and to every body paragraph
        // type except title and table.
        para.setSpacingBetween(1.5, LineSpacingRule.AUTO);
        XWPFRun r = para.createRun();
        r.setText(latexToPlainText(text));
        r.setBold(true);
        r.setFontSize(level == 1 ? 18 : level == 2 ? 16 : level == 3 ? 14 : 12);
        r.setFontFamily(CN_TITLE);
        setEastAsiaFont(CN_TITLE, r);
        break;
      }

      // ── Table ───────────────────────────────────────────────────────────
      // Header row bold + coloured background
      case "table": {
        // Parse rows (markdown pipe table format)
        List<String> rawRows = new ArrayList<>();
        // Splits on any line break; rows are then trimmed, and blank lines are dropped before
        // separator detection.
        for (String r : kotlin.text.StringsKt.lines(text)) rawRows.add(r);
        List<String> nonEmpty = new ArrayList<>();
        for (String r : rawRows) {
          String t = kotlin.text.StringsKt.trim(r).toString();
          if (t.length() > 0) nonEmpty.add(t);
        }

        // Separator rows such as "|---|:--:|" consist only of pipes, colons, dashes and
        // whitespace, and must also contain a dash, so a row of bare pipes stays as data while a
        // data row made only of dashes is dropped.
        final Regex SEPARATOR_REGEX2 = new Regex("^\\|?[\\s:|-]+\\|?$");
        List<String> dataRows = new ArrayList<>();
        for (String row : nonEmpty) {
          if (kotlin.text.StringsKt.contains(row, "-", false) && SEPARATOR_REGEX2.matches(row)) continue;
          dataRows.add(row);
        }
        // With no data rows, nothing is added, not even the spacer paragraph that normally follows
        // a table.
        if (dataRows.isEmpty()) break;

        List<List<String>> parsed = new ArrayList<>();
        for (String row : dataRows) {
          String r = row;
          // One leading and one trailing pipe are stripped, so "| a | b |" and "a | b" both split
          // into two cells.
          if (r.startsWith("|")) r = r.substring(1);
          if (r.endsWith("|"))   r = r.substring(0, r.length() - 1);
          List<String> cells = new ArrayList<>();
          StringBuilder cur = new StringBuilder();
          int idx = 0;
          while (idx < r.length()) {
            char c = r.charAt(idx);
            // An escaped pipe becomes a literal character instead of a split point, e.g. "a \| b |
            // c" yields the cells "a | b" and "c".
            if (c == '\\' && idx + 1 < r.length() && r.charAt(idx+1) == '|') {
              cur.append('|'); idx += 2;
            } else if (c == '|') {
              cells.add(kotlin.text.StringsKt.trim(cur.toString()).toString());
              cur.setLength(0); idx++;
            } else {
              cur.append(c); idx++;
            }
          }
          // The last cell is added after the loop, so every row has at least one cell even when it
          // contains no pipe at all.
          cells.add(kotlin.text.StringsKt.trim(cur.toString()).toString());
          parsed.add(cells);
        }
        Integer maxCells = null;
        // cols is the widest row's cell count, e.g. rows of 3, 2 and 4 cells give 4.
        for (List<String> p : parsed) { if (maxCells == null || maxCells.compareTo(p.size()) < 0) maxCells = p.size(); }
        int cols = maxCells != null ? maxCells : 0;
        if (cols == 0) break;
        final List<List<String>> parsedFinal = parsed;
        final int colsFinal = cols;
        List<List<String>> padded = new ArrayList<>();
        // Shorter rows are padded with empty strings so every row has exactly cols cells, matching
        // the grid created next.
        for (List<String> p : parsedFinal) {
          int pad = colsFinal - p.size();
          List<String> padArr = new ArrayList<>(pad);
          for (int i = 0; i < pad; i++) padArr.add("");
          padded.add(kotlin.collections.CollectionsKt.plus(p, padArr));
        }

        int rowCount = padded.size();
        // createTable builds rowCount × cols cells up front; the fill loop below only looks cells
        // up by index, so padded must be rectangular.
        XWPFTable table = document.createTable(rowCount, cols);
        // set table width to 100% of the text area
        table.setWidth("100%");
        // Set equal column widths using tblGrid
        try {
          // Reuses the grid POI already created, or adds one; a failure here is logged and leaves
          // the table with whatever grid it had.
          org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl ctTbl =
              table.getCTTbl();
          org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridBase gridBase =
              ctTbl.getTblGrid() != null ? ctTbl.getTblGrid() : ctTbl.addNewTblGrid();
          // clear any existing gridCols
          while (gridBase.sizeOfGridColArray() > 0) gridBase.removeGridCol(0);
          // Integer division spreads the 9026 dxa evenly, e.g. 3 columns get 3008 each and the
          // leftover 2 dxa is dropped.
          int colWDxa = TABLE_W_DXA / cols;
          for (int ci = 0; ci < cols; ci++) {
            org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol gridCol =
                gridBase.addNewGridCol();
            gridCol.setW(java.math.BigInteger.valueOf(colWDxa));
          }
        } catch (Exception e) {
          com.raltero.app.util.LogLines.warn("set tblGrid failed: ", e.getMessage(), TAG);
        }

        // Apply visible table borders at the raw XML level
        try {
          org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr tblPr =
              table.getCTTbl().getTblPr();
          if (tblPr == null) tblPr = table.getCTTbl().addNewTblPr();
          // Existing borders are unset before new ones are added, so the table ends up with a
          // single tblBorders element holding the six edges set below.
          if (tblPr.isSetTblBorders()) tblPr.unsetTblBorders();
          org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblBorders borders =
              tblPr.addNewTblBorders();
          org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder top    = borders.addNewTop();
          org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder bottom = borders.addNewBottom();
          org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder left   = borders.addNewLeft();
          org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder right  = borders.addNewRight();
          // The four outer edges, and below them the inner horizontal and vertical lines, all get
          // the same single grey line of size 4.
          for (CTBorder b : ArraysKt.asList(new CTBorder[]{top, bottom, left, right})) {
            b.setVal(STBorder.SINGLE);
            b.setSz(java.math.BigInteger.valueOf(4)); // 1/2 pt
            b.setColor("999999");
          }
          org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder insideH =
              borders.addNewInsideH();
          org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder insideV =
              borders.addNewInsideV();
          for (CTBorder b : ArraysKt.asList(new CTBorder[]{insideH, insideV})) {
            b.setVal(STBorder.SINGLE);
            b.setSz(java.math.BigInteger.valueOf(4));
            b.setColor("999999");
          }
        } catch (Exception e) {
          com.raltero.app.util.LogLines.warn("set table borders failed: ", e.getMessage(), TAG);
        }

        // Fill cells
        int ri = 0;
        for (List<String> row : padded) {
          // Rows and cells are addressed by position; ri and ci follow the indexes in padded, so
          // they match the table created above.
          XWPFTableRow xRow = table.getRow(ri);
          int ci = 0;
          for (String cellText : row) {
            XWPFTableCell cell = xRow.getCell(ci);
            // Clears any runs already in the cell's paragraphs, so the text set below is the only
            // run in the cell.
            for (XWPFParagraph p : cell.getParagraphs()) {
              while (!p.getRuns().isEmpty()) p.removeRun(0);
            }
            // Reuses the first paragraph, or adds one when the cell has none.
            XWPFParagraph pp = cell.getParagraphs().stream()
                .findFirst().orElseGet(cell::addParagraph);
            pp.setSpacingAfter(40);
            XWPFRun cr = pp.createRun();
            // Cell text is trimmed and passed through latexToPlainText, like body text.
            cr.setText(latexToPlainText(kotlin.text.StringsKt.trim(cellText).toString()));
            cr.setFontSize(10);
            cr.setFontFamily(CN_BODY);
            setEastAsiaFont(CN_BODY, cr);
            // Header row: bold + shaded background
            if (ri == 0) {
              cr.setBold(true);
              try {
                // CLEAR shading with a fill colour paints the header cell background in that
                // colour, with no pattern over it.
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr cellPr =
                    cell.getCTTc().addNewTcPr();
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd shd =
                    cellPr.addNewShd();
                shd.setVal(STShd.CLEAR);
                shd.setFill("E8F0FE"); // light blue header
              } catch (Exception e) {
                com.raltero.app.util.LogLines.warn("set header shading failed: ", e.getMessage(), TAG);
              }
            }
            ci++;
          }
          // Mark first row as a header row repeated on each page
          if (ri == 0) {
            try {
              org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow ctRow =
                  xRow.getCtRow();
              org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrPr trPr =
                  ctRow.addNewTrPr();
              trPr.addNewTblHeader();
            } catch (Exception e) {
              com.raltero.app.util.LogLines.warn("set header repeat failed: ", e.getMessage(), TAG);
            }
          }
          ri++;
        }
        // spacing after table
        XWPFParagraph sp2 = document.createParagraph();
        // The empty 60-twip paragraph separates each table from whatever element follows it.
        sp2.setSpacingAfter(60);
        break;
      }

      // ── Formula ─────────────────────────────────────────────────────────
      // LaTeX source preferred over recognised text
      case "formula": {
        XWPFParagraph para = document.createParagraph();
        // Each indent level adds 360 twips, so indent 2 gives 720 twips, half an inch.
        para.setIndentationLeft(indent * 360);
        para.setSpacingAfter(80);
        para.setSpacingBetween(1.5, LineSpacingRule.AUTO);
        XWPFRun r = para.createRun();
        String latex = el.latex;
        // latex is used whenever it is not blank, otherwise the recognised text; either way it is
        // flattened, e.g. "\frac{a}{b}" becomes "a/b".
        r.setText(latexToPlainText(kotlin.text.StringsKt.isBlank(latex) ? text : latex));
        r.setItalic(true);
        // Cambria Math is set for the whole run, then the East Asian slot is switched to SimSun so
        // CJK characters inside a formula still render.
        r.setFontFamily("Cambria Math");
        setEastAsiaFont(CN_BODY, r);
        r.setFontSize(11);
        break;
      }

      // ── Code block ──────────────────────────────────────────────────────
      // Text kept verbatim
      case "code": {
        XWPFParagraph para = document.createParagraph();
        para.setIndentationLeft(indent * 360);
        para.setSpacingAfter(80);
        para.setSpacingBetween(1.5, LineSpacingRule.AUTO);
        XWPFRun r = para.createRun();
        // Skipping latexToPlainText keeps backslashes, dollar signs and repeated spaces exactly as
        // recognised.
        r.setText(text);
        r.setFontFamily("Courier New");
        setEastAsiaFont(CN_BODY, r);
        r.setFontSize(10);
        break;
      }

      // ── List item ───────────────────────────────────────────────────────
      case "list_item": {
        XWPFParagraph para = document.createParagraph();
        // Hanging indent: wrapped lines start at 360 + indent × 360 twips, and the first line,
        // with its bullet, starts 360 twips further left; at indent 0 the bullet sits at the
        // margin and wrapped text at 360.
        para.setIndentationLeft(360 + indent * 360);
        para.setIndentationHanging(360);
        para.setSpacingAfter(40);
        para.setSpacingBetween(1.5, LineSpacingRule.AUTO);
        XWPFRun r = para.createRun();
        // The bullet is a literal character in the text; no Word list numbering is attached to the
        // paragraph.
        r.setText("• " + latexToPlainText(text));
        r.setFontSize(11);
        setEastAsiaFont(CN_BODY, r);
        break;
      }

      // ── Default paragraph ────────────────────────────────────────────────
      default: {
        // Covers plain paragraphs and every unrecognised or empty type, rendered as 11pt body
        // text.
        XWPFParagraph para = document.createParagraph();
        para.setIndentationLeft(indent * 360);
        para.setSpacingAfter(40);
        para.setSpacingBetween(1.5, LineSpacingRule.AUTO);
        XWPFRun r = para.createRun();
        r.setText(latexToPlainText(text));
        r.setFontSize(11);
        r.setFontFamily(CN_BODY);
        setEastAsiaFont(CN_BODY, r);
        break;
      }
    }
  }

  // ── font helpers ─────────────────────────────────────────────────────────

  public static void setEastAsiaFont(@NonNull String fontName, @NonNull XWPFRun run) {
    // Sets only the East Asian font slot; where a caller also sets a family, it calls this
    // afterwards so CJK text keeps the Chinese font. A failure is logged, and the run keeps its
    // earlier fonts.
    try {
      run.setFontFamily(fontName, XWPFRun.FontCharRange.eastAsia);
    } catch (Exception e) {
      com.raltero.app.util.LogLines.warn("setEastAsiaFont failed: ", e.getMessage(), TAG);
    }
  }

  // ── LaTeX → Unicode ──────────────────────────────────────────────────────

  @NonNull
  public static String latexToPlainText(@NonNull String latex) {
    // Blank input, including the empty string, is returned untouched rather than trimmed; all
    // other input is trimmed here and whitespace-collapsed at the end.
    if (kotlin.text.StringsKt.isBlank(latex)) return latex;

    // Replacements run in a fixed order, e.g. "$\alpha \leq \frac{1}{2}$" loses its dollar signs,
    // the fraction becomes 1/2, \leq becomes ≤ and \alpha becomes α, giving "α ≤ 1/2" after the
    // final collapse.
    String s = kotlin.text.StringsKt.trim(latex).toString();

    // ── math-mode delimiters ─────────────────────────────────────────────
    s = s.replace("$$", " ");
    // Dollar delimiters become spaces rather than nothing, so math never glues onto neighbouring
    // words; extra spaces are collapsed at the end.
    s = s.replace("$",  " ");

    // mixed fraction: 3\frac{1}{2} → 3 1/2
    s = s.replaceAll("([0-9])\\\\frac\\s*\\{([^{}]*)\\}\\s*\\{([^{}]*)\\}", "$1 $2/$3");
    // frac / dfrac / tfrac
    s = s.replaceAll("\\\\frac\\s*\\{([^{}]*)\\}\\s*\\{([^{}]*)\\}", "$1/$2");
    // Only brace groups without nested braces match, and no parentheses are added, so
    // \dfrac{a+b}{2} becomes a+b/2.
    s = s.replaceAll("\\\\dfrac\\s*\\{([^{}]*)\\}\\s*\\{([^{}]*)\\}", "$1/$2");
    s = s.replaceAll("\\\\tfrac\\s*\\{([^{}]*)\\}\\s*\\{([^{}]*)\\}", "$1/$2");

    // sqrt
    s = s.replaceAll("\\\\sqrt\\s*\\[([^\\]]*)\\]\\s*\\{([^{}]*)\\}", "\u221a($2)");
    // Root forms lose any index, so \sqrt[3]{x} and \sqrt{x} both become the root sign followed by
    // (x).
    s = s.replaceAll("\\\\sqrt\\s*\\{([^{}]*)\\}", "\u221a($1)");

    // sub/superscripts → ASCII notation
    s = s.replaceAll("\\^\\s*\\{([^{}]*)\\}", "^($1)");
    // Braced scripts keep their content in parentheses, x^{2n} → x^(2n); single-character scripts
    // only lose the space before them, x^ 2 → x^2.
    s = s.replaceAll("_\\s*\\{([^{}]*)\\}", "_($1)");
    s = s.replaceAll("\\^\\s*([0-9a-zA-Z])", "^$1");
    s = s.replaceAll("_\\s*([0-9a-zA-Z])", "_$1");

    // delimiters
    s = s.replaceAll("\\\\left\\s*\\(", "(");
    // Sized delimiters reduce to the bare bracket, and \left\{ and \right\} map to literal braces.
    s = s.replaceAll("\\\\right\\s*\\)", ")");
    s = s.replaceAll("\\\\left\\s*\\[", "[");
    s = s.replaceAll("\\\\right\\s*\\]", "]");
    s = s.replaceAll("\\\\left\\s*\\\\\\{", "{");
    s = s.replaceAll("\\\\right\\s*\\\\\\}", "}");

    // decorators
    s = s.replaceAll("\\\\overline\\s*\\{([^{}]*)\\}", "$1\u0304");
    s = s.replaceAll("\\\\underline\\s*\\{([^{}]*)\\}", "$1");
    s = s.replaceAll("\\\\vec\\s*\\{([^{}]*)\\}", "$1\u2192");
    s = s.replaceAll("\\\\hat\\s*\\{([^{}]*)\\}", "$1\u0302");
    s = s.replaceAll("\\\\bar\\s*\\{([^{}]*)\\}", "$1\u0304");
    // Font and text wrappers are replaced by their content, e.g. \mathrm{d}x → dx and \text{cm} →
    // cm.
    s = s.replaceAll("\\\\(?:mathrm|mathbf|bm|text|operatorname|mbox|textrm|boldsymbol)\\s*\\{([^{}]*)\\}", "$1");

    // ── operators, relations, arrows, sets ───────────────────────────────
    // prefixes of longer commands only match a whole command name
    s = s.replaceAll("\\\\triangle(?![a-zA-Z])", "\u25b3");
    s = s.replace("\u25b3",          "\u25b3");
    // Order matters for plain replacements: \neq, \leq and \geq are handled before the shorter
    // \ne, \le and \ge, so each maps to a single symbol.
    s = s.replace("\\div",           "\u00f7");
    s = s.replace("\\times",         "\u00d7");
    s = s.replace("\\pm",            "\u00b1");
    s = s.replace("\\mp",            "\u2213");
    s = s.replaceAll("\\\\cdot(?![a-zA-Z])", "\u00b7");
    s = s.replace("\\ast",           "*");
    s = s.replace("\\star",          "\u2605");
    s = s.replace("\\circ",          "\u00b0");
    s = s.replace("\\oplus",         "\u2295");
    s = s.replace("\\otimes",        "\u2297");
    s = s.replace("\\equiv",         "\u2261");
    s = s.replace("\\approx",        "\u2248");
    s = s.replace("\\propto",        "\u221d");
    s = s.replace("\\neq",           "\u2260");
    s = s.replaceAll("\\\\ne(?![a-zA-Z])", "\u2260");
    s = s.replace("\\leq",           "\u2264");
    s = s.replace("\\geq",           "\u2265");
    s = s.replaceAll("\\\\le(?![a-zA-Z])", "\u2264");
    s = s.replace("\\ge",            "\u2265");
    s = s.replace("\\ll",            "\u226a");
    s = s.replace("\\gg",            "\u226b");
    s = s.replace("\\rightarrow",    "\u2192");
    s = s.replace("\\Rightarrow",    "\u21d2");
    s = s.replace("\\leftarrow",     "\u2190");
    s = s.replace("\\Leftarrow",     "\u21d0");
    s = s.replace("\\leftrightarrow","\u2194");
    s = s.replace("\\Leftrightarrow","\u21d4");
    // \to gives the same arrow as \rightarrow; the lookahead keeps it from matching inside longer
    // names such as \top.
    s = s.replaceAll("\\\\to(?![a-zA-Z])", "\u2192");
    s = s.replace("\\mapsto",        "\u21a6");
    s = s.replaceAll("\\\\in(?![a-zA-Z])", "\u2208");
    s = s.replace("\\notin",         "\u2209");
    s = s.replaceAll("\\\\subset(?![a-zA-Z])", "\u2282");
    s = s.replaceAll("\\\\supset(?![a-zA-Z])", "\u2283");
    s = s.replace("\\subseteq",      "\u2286");
    s = s.replace("\\supseteq",      "\u2287");
    s = s.replace("\\cup",           "\u222a");
    s = s.replace("\\cap",           "\u2229");
    s = s.replace("\\emptyset",      "\u2205");
    s = s.replace("\\varnothing",    "\u2205");

    // ── Greek letters ────────────────────────────────────────────────────
    Map<String, String> greek = MapsKt.mapOf(
        new Pair<>("alpha", "\u03b1"), new Pair<>("beta", "\u03b2"), new Pair<>("gamma", "\u03b3"),
        new Pair<>("delta", "\u03b4"), new Pair<>("epsilon", "\u03b5"), new Pair<>("varepsilon", "\u03b5"),
        new Pair<>("zeta", "\u03b6"), new Pair<>("eta", "\u03b7"), new Pair<>("theta", "\u03b8"),
        new Pair<>("vartheta", "\u03d1"), new Pair<>("iota", "\u03b9"), new Pair<>("kappa", "\u03ba"),
        new Pair<>("lambda", "\u03bb"), new Pair<>("mu", "\u03bc"), new Pair<>("nu", "\u03bd"),
        new Pair<>("xi", "\u03be"), new Pair<>("pi", "\u03c0"), new Pair<>("varpi", "\u03d6"),
        new Pair<>("rho", "\u03c1"), new Pair<>("varrho", "\u03f1"), new Pair<>("sigma", "\u03c3"),
        new Pair<>("varsigma", "\u03c2"), new Pair<>("tau", "\u03c4"), new Pair<>("upsilon", "\u03c5"),
        new Pair<>("phi", "\u03c6"), new Pair<>("varphi", "\u03d5"), new Pair<>("chi", "\u03c7"),
        new Pair<>("psi", "\u03c8"), new Pair<>("omega", "\u03c9"),
        new Pair<>("Gamma", "\u0393"), new Pair<>("Delta", "\u0394"), new Pair<>("Theta", "\u0398"),
        new Pair<>("Lambda", "\u039b"), new Pair<>("Xi", "\u039e"), new Pair<>("Pi", "\u03a0"),
        new Pair<>("Sigma", "\u03a3"), new Pair<>("Upsilon", "\u03a5"), new Pair<>("Phi", "\u03a6"),
        new Pair<>("Psi", "\u03a8"), new Pair<>("Omega", "\u03a9")
    );
    // mapOf with several pairs keeps insertion order, so lowercase names are replaced before
    // uppercase ones; replace is case-sensitive, so \Delta and \delta map to different letters.
    for (Map.Entry<String, String> entry : greek.entrySet()) {
      s = s.replace("\\" + entry.getKey(), entry.getValue());
    }

    // ── math operator / symbol words ─────────────────────────────────────
    s = s.replace("\\infty",    "\u221e");
    s = s.replace("\\partial",  "\u2202");
    s = s.replace("\\nabla",    "\u2207");
    s = s.replace("\\angle",    "\u2220");
    s = s.replace("\\perp",     "\u22a5");
    s = s.replace("\\parallel", "\u2225");
    // \sum becomes a capital sigma, the same character that \Sigma produces above.
    s = s.replace("\\sum",      "\u03a3");
    s = s.replace("\\prod",     "\u220f");
    s = s.replace("\\int",      "\u222b");
    s = s.replace("\\oint",     "\u222e");
    // \int never matches inside \oint, \iint or \iiint, because in those names the backslash is
    // followed by o or i rather than by "in".
    s = s.replace("\\iint",     "\u222c");
    s = s.replace("\\iiint",    "\u222d");
    // Function names just lose their backslash, e.g. \sin x → sin x; \sinh still ends up as sinh,
    // because replacing \sin inside it leaves the h behind.
    s = s.replace("\\lim",      "lim");
    s = s.replace("\\log",      "log");
    s = s.replace("\\ln",       "ln");
    s = s.replace("\\sin",      "sin");
    s = s.replace("\\cos",      "cos");
    s = s.replace("\\tan",      "tan");
    s = s.replace("\\cot",      "cot");
    s = s.replace("\\sec",      "sec");
    s = s.replace("\\csc",      "csc");
    s = s.replace("\\arcsin",   "arcsin");
    s = s.replace("\\arccos",   "arccos");
    s = s.replace("\\arctan",   "arctan");
    s = s.replace("\\sinh",     "sinh");
    s = s.replace("\\cosh",     "cosh");
    s = s.replace("\\tanh",     "tanh");
    s = s.replace("\\exp",      "exp");
    s = s.replace("\\max",      "max");
    s = s.replace("\\min",      "min");
    s = s.replace("\\deg",      "\u00b0");
    s = s.replace("\\prime",    "'");
    s = s.replace("\\%",        "%");
    // Any \left or \right not followed by one of the brackets handled earlier is removed entirely,
    // e.g. "\left." leaves ".".
    s = s.replace("\\left",     "");
    s = s.replace("\\right",    "");
    // A control space becomes a plain space, and a double-backslash line break becomes a space, so
    // multi-row formulas end up on one line.
    s = s.replace("\\ ",        " ");
    s = s.replace("\\\\",       " ");

    // Drop the backslash of remaining commands, strip HTML tags, collapse whitespace
    s = s.replaceAll("\\\\([a-zA-Z]+)", "$1");
    // A fixed list of HTML tags is removed while the text between them is kept; the \b means <b>
    // matches but <blockquote> does not.
    s = s.replaceAll("</?(?:body|div|span|p|html|head|br|table|tr|td|th|ul|ol|li|b|i|strong|em|a|img)\\b[^>]*>", "");
    // Collapses whitespace runs, including those left by the dollar and line-break replacements,
    // into single spaces and trims both ends.
    s = kotlin.text.StringsKt.trim(s.replaceAll("\\s+", " ")).toString();

    return s;
  }

  // ── JSON element parsing ─────────────────────────────────────────────────

  public static float getBboxY(@NonNull JsonObject element) {
    // The second bbox entry is taken as the vertical position; a missing bbox, fewer than two
    // entries or a non-numeric value yields Float.MAX_VALUE, which sorts the element after every
    // one with a usable bbox.
    com.google.gson.JsonArray bbox = element.getAsJsonArray("bbox");
    if (bbox == null) return Float.MAX_VALUE;
    if (bbox.size() >= 2) {
      try { return bbox.get(1).getAsFloat(); } catch (Exception ignored) {}
    }
    return Float.MAX_VALUE;
  }

  public static String getJsonString(@NonNull JsonObject json, @NonNull String key) {
    com.google.gson.JsonElement el = json.get(key);
    // Missing keys, JSON null and values Gson cannot read as a string all give "", so missing data
    // reads as empty text instead of throwing.
    if (el == null || el.isJsonNull()) return "";
    try {
      return el.getAsString();
    } catch (Exception e) {
      return "";
    }
  }

  @NonNull
  public static List<DocElement> parseElements(@NonNull String jsonResult) {
    List<DocElement> elements = new ArrayList<>();
    try {
      // Lenient parsing is delegated to DocumentTextUtil; a null root gives an immutable empty
      // list.
      JsonObject root = DocumentTextUtil.parseJsonLenient(jsonResult);
      if (root == null) return java.util.Collections.emptyList();

      int blockIndex = 0;
      com.google.gson.JsonArray blocks = root.getAsJsonArray("blocks");
      if (blocks != null) {
        for (com.google.gson.JsonElement je : blocks) {
          // An entry that is not a JSON object is skipped.
          JsonObject block = je != null && je.isJsonObject() ? je.getAsJsonObject() : null;
          if (block != null) {
            // Each object in blocks becomes a Text element; level and indent default to 0 when
            // they are absent, null or not readable as an int.
            String type = getJsonString(block, "type");
            int level = 0;
            com.google.gson.JsonElement lvl = block.get("level");
            if (lvl != null && !lvl.isJsonNull()) {
              try { level = lvl.getAsInt(); } catch (Exception ignored) {}
            }
            int indent = 0;
            com.google.gson.JsonElement ind = block.get("indent");
            if (ind != null && !ind.isJsonNull()) {
              try { indent = ind.getAsInt(); } catch (Exception ignored) {}
            }
            String text = getJsonString(block, "text");
            String latex = getJsonString(block, "latex");
            float bboxY = getBboxY(block);
            // The array index adds a tiny offset, so blocks sharing a y keep their array order,
            // e.g. blocks 0 and 1 at y=120 get 120.0 and 120.0001.
            float sortKey = bboxY + blockIndex * 0.0001f;
            elements.add(new Text(type, level, indent, text, latex, sortKey));
          }
          // The counter also advances for skipped non-object entries, so the offsets follow the
          // raw array position.
          blockIndex++;
        }
      }

      int figIndex = 0;
      com.google.gson.JsonArray figures = root.getAsJsonArray("figures");
      if (figures != null) {
        for (com.google.gson.JsonElement je : figures) {
          JsonObject figure = je != null && je.isJsonObject() ? je.getAsJsonObject() : null;
          if (figure != null) {
            String caption = getJsonString(figure, "caption");
            String figType = getJsonString(figure, "type");
            String imgPath = getJsonString(figure, "image_path");
            // A blank image path is stored as null, and addFigure then skips the figure entirely.
            if (kotlin.text.StringsKt.isBlank(imgPath)) imgPath = null;
            float bboxY = getBboxY(figure);
            // Figures use their own counter, so a figure and a block at the same y can get equal
            // keys; the stable sort then keeps the block, which was added first, ahead of the
            // figure.
            float sortKey = bboxY + figIndex * 0.0001f;
            elements.add(new Figure(caption, figType, imgPath, sortKey));
          }
          figIndex++;
        }
      }

      // Sort by vertical position on the page
      elements = kotlin.collections.CollectionsKt.sortedWith(elements,
          (first, second) -> Float.compare(first.getOrder(), second.getOrder()));

      // Deduplicate consecutive text elements with identical content
      List<DocElement> deduped = new ArrayList<>();
      // Only adjacent Text pairs with equal, non-empty trimmed text are collapsed, keeping the
      // first; type is not compared, and a figure between two copies keeps both.
      for (DocElement el : elements) {
        if (!deduped.isEmpty()) {
          DocElement last = kotlin.collections.CollectionsKt.last(deduped);
          if (last instanceof Text && el instanceof Text) {
            String a = kotlin.text.StringsKt.trim(((Text) last).text).toString();
            String b = kotlin.text.StringsKt.trim(((Text) el).text).toString();
            if (a.equals(b) && !a.isEmpty()) continue;
          }
        }
        deduped.add(el);
      }
      elements = deduped;
    } catch (Exception e) {
      // Any exception while reading the JSON discards everything parsed so far and returns an
      // empty list, so the export still proceeds with just the title.
      com.raltero.app.util.LogLines.warn("parseElements failed: ", e.getMessage(), TAG);
      elements = java.util.Collections.emptyList();
    }
    return elements;
  }

  public static void openDocument(@NonNull File file, @NonNull Context context) {
    // The FileProvider authority is the package name plus ".fileprovider"; getUriForFile throws if
    // no provider with that authority covers the file, and this method does not catch that.
    Uri uri = FileProvider.getUriForFile(
        context,
        context.getPackageName() + ".fileprovider",
        file
    );

    // Candidate viewer packages, tried in list order before falling back to sharing.
    List<String> wpsPackages = ArraysKt.asList(new String[]{
        "cn.wps.moffice_eng",
        "cn.wps.moffice",
        "com.kingsoft.moffice"
    });
    PackageManager pm = context.getPackageManager();
    for (String pkg : wpsPackages) {
      try {
        // getPackageInfo throws when the package is not installed, and the catch below then moves
        // on to the next candidate.
        pm.getPackageInfo(pkg, 0);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(pkg);
        intent.setDataAndType(
            uri,
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        );
        // The read grant lets the target app open the content URI; NEW_TASK allows starting the
        // activity from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Starts the first installed candidate that has an activity for this MIME type and
        // returns; if none resolves, the loop continues.
        if (intent.resolveActivity(pm) != null) {
          context.startActivity(intent);
          return;
        }
      } catch (Exception ignored) {
      }
    }

    // Reached only when no candidate could be launched: the file goes to the app's share helper
    // with the Word MIME type, a chooser title and the file name without its extension.
    DocumentScanUtils.shareFile(
        context,
        file,
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "导出 Word 文档",
        kotlin.io.FilesKt.getNameWithoutExtension(file)
    );
  }
}
