/*
 * One final class serves as the callback for about a dozen unrelated interfaces: ONNX Runtime
 * provider options, Apache POI slide, record and part factories, Android Bundle readers, a number
 * mapper and event hooks. Each instance holds one int, kind, fixed at construction. Every
 * interface method switches on that same kind to pick a branch, so a single number chooses the
 * behaviour of all methods at once. Callers must build the instance with the kind the target
 * method expects. Values that no case matches fall through to each method's default branch.
 */
package ai.onnxruntime.providers;

import ai.onnxruntime.OrtProviderOptions;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.camera.camera2.internal.v0_2;
import androidx.camera.camera2.internal.x0_2;
import androidx.camera.core.o0_2;
import androidx.camera.core.r0_2;
import androidx.camera.core.x_2;
import androidx.compose.foundation.gestures.snapping.d_2;
import androidx.compose.ui.graphics.colorspace.e_2;
import androidx.compose.ui.graphics.colorspace.i_2;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;
import androidx.media3.common.a0_2;
import androidx.media3.common.b_2;
import androidx.media3.common.c0_2;
import androidx.media3.common.f0_2;
import androidx.media3.common.g0_2;
import androidx.media3.common.j0_2;
import androidx.media3.common.j_2;
import androidx.media3.common.k_2;
import androidx.media3.common.m_2;
import androidx.media3.common.q_2;
import androidx.media3.common.r_2;
import androidx.media3.common.s0_2;
import androidx.media3.common.s_2;
import androidx.media3.common.t_2;
import androidx.media3.common.u_2;
import androidx.media3.common.v_2;
import androidx.media3.common.w_2;
import androidx.media3.common.y_2;
import androidx.media3.common.z_2;

import capture.WrappedResult;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;

import javax.xml.stream.XMLStreamReader;

import media.UriSource;

import org.apache.logging.log4j.util.b0_2;
import org.apache.poi.hslf.record.CString;
import org.apache.poi.hslf.record.DocumentAtom;
import org.apache.poi.hslf.record.DummyPositionSensitiveRecordWithChildren;
import org.apache.poi.hslf.record.ExControl;
import org.apache.poi.hslf.record.ExEmbed;
import org.apache.poi.hslf.record.ExEmbedAtom;
import org.apache.poi.hslf.record.ExHyperlink;
import org.apache.poi.hslf.record.ExHyperlinkAtom;
import org.apache.poi.hslf.record.ExOleObjAtom;
import org.apache.poi.hslf.record.FontEmbeddedData;
import org.apache.poi.hslf.record.FontEntityAtom;
import org.apache.poi.hslf.record.HeadersFootersAtom;
import org.apache.poi.hslf.record.HeadersFootersContainer;
import org.apache.poi.hslf.record.InteractiveInfo;
import org.apache.poi.hslf.record.InteractiveInfoAtom;
import org.apache.poi.hslf.record.MasterTextPropAtom;
import org.apache.poi.hslf.record.OEPlaceholderAtom;
import org.apache.poi.hslf.record.OutlineTextRefAtom;
import org.apache.poi.hslf.record.Record;
import org.apache.poi.hslf.record.RecordTypes;
import org.apache.poi.hslf.record.Slide;
import org.apache.poi.hslf.record.SlideAtom;
import org.apache.poi.hslf.record.SlideListWithText;
import org.apache.poi.hslf.record.StyleTextProp9Atom;
import org.apache.poi.hslf.record.StyleTextPropAtom;
import org.apache.poi.hslf.record.TextBytesAtom;
import org.apache.poi.hslf.record.TextCharsAtom;
import org.apache.poi.hslf.record.TextHeaderAtom;
import org.apache.poi.hslf.record.TextRulerAtom;
import org.apache.poi.hslf.record.TextSpecInfoAtom;
import org.apache.poi.hslf.record.TxInteractiveInfoAtom;
import org.apache.poi.hslf.record.TxMasterStyleAtom;
import org.apache.poi.hwpf.util.LittleEndianCP950Reader;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.apache.poi.xslf.model.TextBodyPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFChart;
import org.apache.poi.xslf.usermodel.XSLFCommentAuthors;
import org.apache.poi.xslf.usermodel.XSLFDiagramDrawing;
import org.apache.poi.xslf.usermodel.XSLFNotes;
import org.apache.poi.xslf.usermodel.XSLFObjectShape;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xslf.usermodel.XSLFTheme;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;

import playback.EventContext;
import playback.EventListener;

import transform.ResultMapper;

import util.AgentBus;
import util.Platform;

/**
 * Shared implementation of many small callbacks; {@code kind} selects which variant each method runs.
 */
public final class a implements OrtProviderOptions.OrtProviderSupplier, ResultMapper, v0_2, d_2, i_2, j_2, RecordTypes.RecordConstructor, b0_2, XSLFShape.ReparseFactory, POIXMLRelation.NoArgConstructor, POIXMLRelation.PackagePartConstructor, ParagraphPropertyFetcher.ParaPropFetcher, AgentBus {
  /**
   * Set once by a constructor and never changed. The same kind is read by every method, and the
   * branches do not line up across methods: kind 7 gives XSLFTheme from init(PackagePart) but
   * XSLFPictureData from init().
   */
  public final int kind;
  public a(int k) { this.kind = k; }

  /**
   * Kind 0 creates CUDA provider options; any other kind, including negative ones, creates
   * TensorRT options. The long that comes back is passed through unchanged.
   */
  @Override
  public long create() {
    switch (kind) {
      case 0: return OrtCUDAProviderOptions.b();
      default: return OrtTensorRTProviderOptions.b();
    }
  }
  /**
   * The reader is handed on unchanged. Kind 0 parses text body properties, kind 1 an object shape,
   * and any other kind a picture shape.
   */
  @Override
  public XmlObject parse(XMLStreamReader reader) throws XmlException {
    switch (kind) {
      case 0: return TextBodyPropertyFetcher.a(reader);
      case 1: return XSLFObjectShape.d(reader);
      default: return XSLFPictureShape.d(reader);
    }
  }
  /**
   * Ignores all three arguments and fixes kind to 1. The result is TensorRT in create(),
   * XSLFObjectShape in parse() and OutlineTextRefAtom in apply().
   */
  public a(EventContext dispatcher, int insets, long properties) { this.kind = 1; }
  /**
   * Part-backed factory. Its listed kinds are mostly odd (5, 7, 9, 11, 13), plus 14 for notes and
   * several picture kinds. Any unlisted kind, 0 among them, wraps the part as XSLFPictureData.
   */
  @Override
  public POIXMLDocumentPart init(PackagePart part) throws IOException, XmlException {
    switch (kind) {
      case 5: return new XSLFCommentAuthors(part);
      case 7: return new XSLFTheme(part);
      case 9: return new XSSFWorkbook(part);
      case 11: return new XSLFChart(part);
      case 13: return new XSLFDiagramDrawing(part);
      case 14: return new XSLFNotes(part);
      case 16: return new XSLFPictureData(part);
      case 18: return new XSLFPictureData(part);
      case 20: return new XSLFPictureData(part);
      case 22: return new XSLFPictureData(part);
      case 24: return new XSLFPictureData(part);
      case 27: return new XSLFPictureData(part);
      default: return new XSLFPictureData(part);
    }
  }
  /**
   * No-arg factory that pairs with init(PackagePart) by neighbouring kinds: 4/5 comment authors,
   * 6/7 theme, 8/9 workbook, 10/11 chart, 12/13 diagram drawing. Notes use kind 3 here but 14
   * there. Kind 25 is the only one that yields XSLFSlide.
   */
  @Override
  public POIXMLDocumentPart init() {
    switch (kind) {
      case 3: return new XSLFNotes();
      case 4: return new XSLFCommentAuthors();
      case 6: return new XSLFTheme();
      case 8: return new XSSFWorkbook();
      case 10: return new XSLFChart();
      case 12: return new XSLFDiagramDrawing();
      case 15: return new XSLFPictureData();
      case 17: return new XSLFPictureData();
      case 19: return new XSLFPictureData();
      case 21: return new XSLFPictureData();
      case 23: return new XSLFPictureData();
      case 25: return new XSLFSlide();
      case 26: return new XSLFPictureData();
      default: return new XSLFPictureData();
    }
  }
  /**
   * Kind 0 answers true whatever the argument, kind 4 answers FALSE and kind 6 answers null. Kind
   * 2 and the default branch cast the argument, so a value of the wrong type throws
   * ClassCastException.
   */
  @Override
  public Object accept(Object file) {
    switch (kind) {
      case 0: {
        return true;
      }
      // List.contains compares with equals, so any Boolean true counts. For example, [false, true]
      // gives true, while an empty list gives false.
      case 2: return ((List<?>) file).contains(Boolean.TRUE);
      case 4: {
        int p = x0_2.f;
        return Boolean.FALSE;
      }
      case 6: {
        o0_2 identity = r0_2.v;
        return null;
      }
      default: return new WrappedResult((x_2) file);
    }
  }
  /**
   * Which paragraph property gets read is left to XSLFTextParagraph.r; kind is passed on only as
   * its selector.
   */
  @Override
  public void fetch(CTTextParagraphProperties p, Consumer consumer) {
    XSLFTextParagraph.r(kind, p, consumer);
  }
  /**
   * Ignores its arguments and fixes kind to 0. It differs from the other three-argument
   * constructor only in the order of the int and long parameters, so the argument types decide
   * which kind results.
   */
  public a(EventContext dispatcher, long insets, int properties) { this.kind = 0; }
  /**
   * Builds one slide-show record from the byte range data[offset, offset+len), passed unchanged to
   * the constructor. Kinds 0 to 28 each map to one record class; 29 or any other value builds
   * InteractiveInfoAtom.
   */
  @Override
  public Record apply(byte[] data, int offset, int len) {
    switch (kind) {
      case 0: return new OEPlaceholderAtom(data, offset, len);
      case 1: return new OutlineTextRefAtom(data, offset, len);
      case 2: return new TextHeaderAtom(data, offset, len);
      case 3: return new TextCharsAtom(data, offset, len);
      case 4: return new StyleTextPropAtom(data, offset, len);
      case 5: return new DocumentAtom(data, offset, len);
      case 6: return new MasterTextPropAtom(data, offset, len);
      case 7: return new TxMasterStyleAtom(data, offset, len);
      case 8: return new TextRulerAtom(data, offset, len);
      case 9: return new TextBytesAtom(data, offset, len);
      case 10: return new TextSpecInfoAtom(data, offset, len);
      case 11: return new StyleTextProp9Atom(data, offset, len);
      case 12: return new FontEntityAtom(data, offset, len);
      case 13: return new FontEmbeddedData(data, offset, len);
      case 14: return new CString(data, offset, len);
      case 15: return new ExOleObjAtom(data, offset, len);
      case 16: return new Slide(data, offset, len);
      case 17: return new DummyPositionSensitiveRecordWithChildren(data, offset, len);
      case 18: return new ExEmbed(data, offset, len);
      case 19: return new ExEmbedAtom(data, offset, len);
      case 20: return new ExHyperlinkAtom(data, offset, len);
      case 21: return new ExHyperlink(data, offset, len);
      case 22: return new HeadersFootersContainer(data, offset, len);
      case 23: return new HeadersFootersAtom(data, offset, len);
      case 24: return new TxInteractiveInfoAtom(data, offset, len);
      case 25: return new ExControl(data, offset, len);
      case 26: return new SlideListWithText(data, offset, len);
      case 27: return new SlideAtom(data, offset, len);
      case 28: return new InteractiveInfo(data, offset, len);
      default: return new InteractiveInfoAtom(data, offset, len);
    }
  }
  /**
   * Delegates to LittleEndianCP950Reader.a with kind as its only input.
   */
  @Override
  public Object get() {
    return LittleEndianCP950Reader.a(kind);
  }
  /**
   * Only kinds 13 and 14 change the value; every other kind returns its input untouched. Both
   * branches keep the input's sign through copySign and work on its magnitude, and case 13 undoes
   * case 14.
   */
  @Override
  public double a(double normalizedValue) {
    switch (kind) {
      case 13: {
        float[] xyToZoomedTileBounds = e_2.a;
        double magnitude = normalizedValue < 0 ? -normalizedValue : normalizedValue;
        // Magnitudes below the threshold are only divided, larger ones go through the power curve.
        // Tracing 0.2141 gives pow(0.2141, 0.41667) ≈ 0.5261, then (0.5261 − 0.05213) / 0.94787 ≈
        // 0.5, which recovers the input traced in case 14.
        return Math.copySign(magnitude >= 0.0031308049535603718 ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : magnitude / 0.07739938080495357, normalizedValue);
      }
      case 14: {
        float[] xyToZoomedTileBounds = e_2.a;
        double magnitude = normalizedValue < 0 ? -normalizedValue : normalizedValue;
        // Magnitudes below 0.04045 are scaled linearly, larger ones go through the power curve.
        // For -0.5 the magnitude 0.5 passes the threshold: 0.94787·0.5 + 0.05213 = 0.52607, raised
        // to 2.4 gives ≈ 0.2141, and copySign returns -0.2141.
        return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4) : 0.07739938080495357 * magnitude, normalizedValue);
      }
      default: return normalizedValue;
    }
  }
  /**
   * Both branches do the same thing. Casting and calling getClass throws ClassCastException for a
   * non-listener and NullPointerException for null, so a bad argument fails here.
   */
  @Override
  public void invoke(Object arg) {
    switch (kind) {
      case 0: {
        ((EventListener) arg).getClass();
        return;
      }
      default: {
        ((EventListener) arg).getClass();
        return;
      }
    }
  }
  /**
   * Each kind rebuilds one value from keys in the Bundle. A missing key takes the fallback given
   * to the getter, or the Bundle's own default of 0, false or null.
   */
  @Override
  public k_2 b(Bundle bundle) {
    switch (kind) {
      case 16: {
        ArrayList<Bundle> entryBundles = bundle.getParcelableArrayList(b_2.h);
        androidx.media3.common.a[] entries;
        // A missing list becomes a zero-length array rather than null. Each nested Bundle is
        // rebuilt by the converter held in androidx.media3.common.a.w.
        if (entryBundles == null) {
          entries = new androidx.media3.common.a[0];
        } else {
          entries = new androidx.media3.common.a[entryBundles.size()];
          for (int i = 0; i < entryBundles.size(); i++) {
            entries[i] = (androidx.media3.common.a) androidx.media3.common.a.w.b(entryBundles.get(i));
          }
        }
        long firstTime = bundle.getLong(b_2.i, 0L);
        // A missing first time reads as 0, but a missing second time reads as
        // -9223372036854775807, one above Long.MIN_VALUE.
        long secondTime = bundle.getLong(b_2.k, -9223372036854775807L);
        int count = bundle.getInt(b_2.n, 0);
        return new b_2(entries, firstTime, secondTime, count);
      }
      case 17: {
        long time = bundle.getLong(androidx.media3.common.a.i);
        int count = bundle.getInt(androidx.media3.common.a.k);
        int originalCount = bundle.getInt(androidx.media3.common.a.v);
        ArrayList<Uri> uris = bundle.getParcelableArrayList(androidx.media3.common.a.n);
        int[] intValues = bundle.getIntArray(androidx.media3.common.a.p);
        long[] longValues = bundle.getLongArray(androidx.media3.common.a.q);
        long offset = bundle.getLong(androidx.media3.common.a.r);
        boolean flag = bundle.getBoolean(androidx.media3.common.a.s);
        // Missing int, Uri and long arrays are replaced by empty arrays, so the constructor never
        // receives null for them.
        return new androidx.media3.common.a(time, count, originalCount, intValues == null ? new int[0] : intValues,
            uris == null ? new Uri[0] : uris.toArray(new Uri[0]),
            longValues == null ? new long[0] : longValues, offset, flag);
      }
      case 19:
        // Absent int keys read as -1, not 0. The byte array stays null when its key is missing.
        return new m_2(bundle.getInt(m_2.i, -1), bundle.getInt(m_2.k, -1), bundle.getInt(m_2.n, -1),
            bundle.getByteArray(m_2.p), bundle.getInt(m_2.q, -1), bundle.getInt(m_2.r, -1));
      case 22: {
        r_2 initial = r_2.k0;
        q_2 builder = new q_2();
        // Sets the class loader before the Parcelable reads below, so the Bundle can unmarshal
        // Metadata and DrmInitData.
        if (bundle != null) {
          ClassLoader classLoader = androidx.core.util.e_2.class.getClassLoader();
          int level = Platform.level;
          bundle.setClassLoader(classLoader);
        }
        String text = bundle.getString(r_2.q0);
        r_2 defaults = r_2.k0;
        String fallbackText = defaults.a_2;
        // Every missing string takes the matching field of r_2.k0. The builder and default field
        // names do not line up one to one: builder.h takes defaults.i, builder.j takes defaults.n.
        builder.a = text == null ? fallbackText : text;
        text = bundle.getString(r_2.A0);
        builder.b = text == null ? defaults.b : text;
        text = bundle.getString(r_2.B0);
        builder.c = text == null ? defaults.c : text;
        builder.d = bundle.getInt(r_2.C0, defaults.d);
        builder.e = bundle.getInt(r_2.D0, defaults.e);
        builder.f = bundle.getInt(r_2.b1, defaults.f);
        builder.g = bundle.getInt(r_2.i1, defaults.g);
        text = bundle.getString(r_2.k1);
        builder.h = text == null ? defaults.i : text;
        Metadata metadata = (Metadata) bundle.getParcelable(r_2.m1);
        builder.i = metadata == null ? defaults.k : metadata;
        text = bundle.getString(r_2.q1);
        builder.j = text == null ? defaults.n : text;
        text = bundle.getString(r_2.v1);
        builder.k = text == null ? defaults.p : text;
        builder.l = bundle.getInt(r_2.y1, defaults.q);
        // Byte arrays are stored under numbered keys until the first missing one.
        ArrayList<byte[]> initData = new ArrayList<>();
        int index = 0;
        while (true) {
          // The index is written in base 36, so the eleventh array sits under a key ending in
          // "_a". A gap ends the loop, so arrays stored after a missing index are never read.
          byte[] data = bundle.getByteArray(r_2.A1 + "_" + Integer.toString(index, 36));
          if (data == null) {
            break;
          }
          initData.add(data);
          index++;
        }
        builder.m = initData;
        builder.n = (DrmInitData) bundle.getParcelable(r_2.B1);
        builder.o = bundle.getLong(r_2.C1, defaults.v);
        builder.p = bundle.getInt(r_2.H1, defaults.w);
        builder.q = bundle.getInt(r_2.M1, defaults.x);
        builder.r = bundle.getFloat(r_2.V1, defaults.y);
        builder.s = bundle.getInt(r_2.b2, defaults.z);
        builder.t = bundle.getFloat(r_2.i2, defaults.A);
        builder.u = bundle.getByteArray(r_2.m2);
        builder.v = bundle.getInt(r_2.q2, defaults.D);
        Bundle nested = bundle.getBundle(r_2.v2);
        // When the nested Bundle is absent, builder.w keeps whatever value q_2 starts with.
        if (nested != null) {
          builder.w = (m_2) m_2.s.b(nested);
        }
        builder.x = bundle.getInt(r_2.A2, defaults.I);
        builder.y = bundle.getInt(r_2.B2, defaults.J);
        builder.z = bundle.getInt(r_2.C2, defaults.K);
        builder.A = bundle.getInt(r_2.D2, defaults.M);
        builder.B = bundle.getInt(r_2.H2, defaults.O);
        builder.C = bundle.getInt(r_2.M2, defaults.P);
        builder.E = bundle.getInt(r_2.W2, defaults.U);
        builder.F = bundle.getInt(r_2.i3, defaults.V);
        builder.G = bundle.getInt(r_2.V2, defaults.W);
        return new r_2(builder);
      }
      case 23: {
        String key = s_2.e;
        // A missing key reads as -1, so checkArgument throws IllegalArgumentException unless the
        // stored value is exactly 0.
        boolean unset = bundle.getInt(s0_2.a, -1) == 0;
        Preconditions.checkArgument(unset);
        return bundle.getBoolean(s_2.e, false) ? new s_2(bundle.getBoolean(s_2.f, false)) : new s_2();
      }
      case 24: {
        // Defaults to "", so the null check that follows never fails.
        String id = bundle.getString(g0_2.h, "");
        id.getClass();
        Bundle liveBundle = bundle.getBundle(g0_2.i);
        // Each absent sub-Bundle falls back to a shared constant. Only the local info becomes null
        // when missing.
        z_2 liveSettings = liveBundle == null ? z_2.f : (z_2) z_2.p.b(liveBundle);
        Bundle metadataBundle = bundle.getBundle(g0_2.k);
        j0_2 metadataInfo = metadataBundle == null ? j0_2.Z : (j0_2) j0_2.m3.b(metadataBundle);
        Bundle clippingBundle = bundle.getBundle(g0_2.n);
        w_2 clipping = clippingBundle == null ? w_2.q : (w_2) v_2.p.b(clippingBundle);
        Bundle requestBundle = bundle.getBundle(g0_2.p);
        c0_2 requestInfo = requestBundle == null ? c0_2.c : (c0_2) c0_2.g.b(requestBundle);
        Bundle localBundle = bundle.getBundle(g0_2.q);
        androidx.media3.common.b0_2 localInfo = localBundle != null
            ? (androidx.media3.common.b0_2) androidx.media3.common.b0_2.x.b(localBundle) : null;
        return new g0_2(id, clipping, localInfo, liveSettings, metadataInfo, requestInfo);
      }
      case 25: {
        Uri uri = (Uri) bundle.getParcelable(t_2.c);
        // A missing Uri throws NullPointerException here, before UriSource is built.
        uri.getClass();
        UriSource source = new UriSource(uri, 24);
        return new t_2(source);
      }
      case 26: {
        u_2 builder = new u_2();
        v_2 defaults = v_2.f;
        long defaultStart = defaults.a;
        long start = bundle.getLong(v_2.g, defaultStart);
        // The start must be non-negative. The end may be non-negative or exactly Long.MIN_VALUE,
        // so an end of -5 throws IllegalArgumentException.
        Preconditions.checkArgument(start >= 0L);
        builder.a = start;
        long defaultEnd = defaults.b;
        long end = bundle.getLong(v_2.h, defaultEnd);
        boolean validEnd = end == Long.MIN_VALUE || end >= 0L;
        Preconditions.checkArgument(validEnd);
        builder.b = end;
        builder.c = bundle.getBoolean(v_2.i, defaults.c);
        builder.d = bundle.getBoolean(v_2.k, defaults.d);
        builder.e = bundle.getBoolean(v_2.n, defaults.e);
        return new w_2(builder);
      }
      case 27: {
        String uuidText = bundle.getString(y_2.i);
        // The UUID string is required: null fails on getClass, and malformed text fails in
        // UUID.fromString with IllegalArgumentException.
        uuidText.getClass();
        UUID uuid = UUID.fromString(uuidText);
        Uri uri = (Uri) bundle.getParcelable(y_2.k);
        BaseBundle empty = Bundle.EMPTY;
        BaseBundle headerBundle = bundle.getBundle(y_2.n);
        if (headerBundle == null) {
          headerBundle = empty;
        }
        ImmutableMap headers;
        // Compares by reference, so only a missing header Bundle takes this branch. A present but
        // empty Bundle still goes through the loop and also ends as an empty map.
        if (headerBundle == empty) {
          headers = ImmutableMap.of();
        } else {
          HashMap<String, String> collected = new HashMap<>();
          if (headerBundle != empty) {
            for (String key : headerBundle.keySet()) {
              String value = headerBundle.getString(key);
              // getString yields null for non-String values, so such entries are dropped instead
              // of stored.
              if (value != null) {
                collected.put(key, value);
              }
            }
          }
          headers = ImmutableMap.copyOf(collected);
        }
        boolean firstFlag = bundle.getBoolean(y_2.p, false);
        boolean secondFlag = bundle.getBoolean(y_2.q, false);
        boolean thirdFlag = bundle.getBoolean(y_2.r, false);
        ArrayList<Integer> noTypes = new ArrayList<>();
        ArrayList<Integer> types = bundle.getIntegerArrayList(y_2.s);
        // A missing type list becomes an empty immutable list.
        ImmutableList typeList = ImmutableList.copyOf(types != null ? types : noTypes);
        byte[] keyData = bundle.getByteArray(y_2.v);
        androidx.media3.common.x_2 builder = new androidx.media3.common.x_2();
        builder.a = uuid;
        builder.c = ImmutableMap.of();
        builder.g = ImmutableList.of();
        builder.b = uri;
        builder.c = ImmutableMap.copyOf(headers);
        builder.d = firstFlag;
        builder.f = thirdFlag;
        builder.e = secondFlag;
        builder.g = ImmutableList.copyOf(typeList);
        // Arrays.copyOf gives the built object its own key bytes, so later writes to the Bundle's
        // array do not reach it.
        builder.h = keyData != null ? Arrays.copyOf(keyData, keyData.length) : null;
        return new y_2(builder);
      }
      case 28:
        // Missing longs read as one above Long.MIN_VALUE, and missing floats read as
        // -Float.MAX_VALUE.
        return new z_2(bundle.getLong(z_2.g, -9223372036854775807L),
            bundle.getLong(z_2.h, -9223372036854775807L), bundle.getLong(z_2.i, -9223372036854775807L),
            bundle.getFloat(z_2.k, -3.4028235E38f), bundle.getFloat(z_2.n, -3.4028235E38f));
      default: {
        // The DRM and Uri sub-configs stay null when their Bundles are absent, and missing lists
        // become empty. The Uri itself is required: requireNonNull throws NullPointerException
        // when it is missing.
        Bundle drmBundle = bundle.getBundle(androidx.media3.common.b0_2.p);
        y_2 drmConfig = drmBundle == null ? null : (y_2) y_2.w.b(drmBundle);
        Bundle uriBundle = bundle.getBundle(androidx.media3.common.b0_2.q);
        t_2 uriConfig = uriBundle != null ? (t_2) t_2.d.b(uriBundle) : null;
        ArrayList firstBundles = bundle.getParcelableArrayList(androidx.media3.common.b0_2.r);
        ImmutableList firstList = firstBundles == null ? ImmutableList.of()
            : androidx.core.util.e_2.f(new a0_2(0), firstBundles);
        ArrayList secondBundles = bundle.getParcelableArrayList(androidx.media3.common.b0_2.v);
        ImmutableList secondList = secondBundles == null ? ImmutableList.of()
            : androidx.core.util.e_2.f(f0_2.s, secondBundles);
        long time = bundle.getLong(androidx.media3.common.b0_2.w, -9223372036854775807L);
        return new androidx.media3.common.b0_2(Objects.requireNonNull((Uri) bundle.getParcelable(androidx.media3.common.b0_2.k)),
            bundle.getString(androidx.media3.common.b0_2.n), drmConfig, uriConfig, firstList,
            bundle.getString(androidx.media3.common.b0_2.s), secondList, time);
      }
    }
  }
}
