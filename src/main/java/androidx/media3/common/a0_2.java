/*
 * Builds objects from serialized input by picking one of many fixed construction recipes with a
 * single integer stored at construction. The same instance serves several callback interfaces: it
 * turns Bundles back into media objects, builds slide-show records from byte ranges, creates
 * diagram package parts, scores codec descriptors by name and notifies listeners. Each interface
 * method that switches on the stored integer reads it independently, so one value can mean
 * unrelated things in different methods. For example, 0 builds a UserEditAtom in apply but a
 * StreamKey in b. The remaining interface methods delegate to a fixed static helper and ignore the
 * integer.
 */
package androidx.media3.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.xml.stream.XMLStreamReader;

import org.apache.poi.hslf.record.AnimationInfo;
import org.apache.poi.hslf.record.AnimationInfoAtom;
import org.apache.poi.hslf.record.BinaryTagDataBlob;
import org.apache.poi.hslf.record.Comment2000;
import org.apache.poi.hslf.record.Comment2000Atom;
import org.apache.poi.hslf.record.DateTimeMCAtom;
import org.apache.poi.hslf.record.DocumentEncryptionAtom;
import org.apache.poi.hslf.record.DummyPositionSensitiveRecordWithChildren;
import org.apache.poi.hslf.record.Environment;
import org.apache.poi.hslf.record.ExAviMovie;
import org.apache.poi.hslf.record.ExControlAtom;
import org.apache.poi.hslf.record.ExMCIMovie;
import org.apache.poi.hslf.record.ExMediaAtom;
import org.apache.poi.hslf.record.ExOleObjStg;
import org.apache.poi.hslf.record.ExVideoContainer;
import org.apache.poi.hslf.record.MainMaster;
import org.apache.poi.hslf.record.Notes;
import org.apache.poi.hslf.record.NotesAtom;
import org.apache.poi.hslf.record.PersistPtrHolder;
import org.apache.poi.hslf.record.Record;
import org.apache.poi.hslf.record.RecordTypes;
import org.apache.poi.hslf.record.SlidePersistAtom;
import org.apache.poi.hslf.record.UserEditAtom;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.poifs.crypt.dsig.services.TimeStampSimpleHttpClient;
import org.apache.poi.xdgf.usermodel.XDGFMasterContents;
import org.apache.poi.xdgf.usermodel.XDGFMasters;
import org.apache.poi.xdgf.usermodel.XDGFPageContents;
import org.apache.poi.xdgf.usermodel.XDGFPages;
import org.apache.poi.xdgf.usermodel.XDGFShape;
import org.apache.poi.xdgf.usermodel.shape.ShapeVisitor;
import org.apache.poi.xdgf.usermodel.shape.ShapeVisitorAcceptor;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Implements every callback interface through one concrete class, so callers hold a plain
 * reference typed as whichever interface they need; accept, handle, parse and a behave the same
 * for every instance, while the other methods branch on a_2.
 */
public final class a0_2 implements j_2, n2.g_2, n2.h_2, u2.s_2, RecordTypes.RecordConstructor, TimeStampSimpleHttpClient.MethodHandler, POIXMLRelation.PackagePartConstructor, ShapeVisitorAcceptor, XSLFShape.ReparseFactory {
    /**
     * Selects the recipe in each switch; it is final, so an instance's behaviour never changes
     * after construction.
     */
    public final int a_2;

    /**
     * No range check is made here, so an unexpected value only shows up later as the default
     * branch of whichever method is called.
     */
    public a0_2(int variant) {
        this.a_2 = variant;
    }

    @Override
    public void a(Object obj, p_2 flags) {
        // The cast throws ClassCastException when obj is not an r2.c_2; otherwise the call has no
        // effect.
        r2.c_2 listener = (r2.c_2) obj;
    }

    @Override // org.apache.poi.xdgf.usermodel.shape.ShapeVisitorAcceptor
    public boolean accept(XDGFShape xDGFShape) {
        // Same result for every instance, since a_2 is not consulted.
        return ShapeVisitor.a(xDGFShape);
    }

    @Override // org.apache.poi.hslf.record.RecordTypes.RecordConstructor
    public Record apply(byte[] bArr, int i, int i2) {
        // The byte array and both ints are passed through unchanged to the chosen record
        // constructor; values 11 and 12 build the same record type, as do 14 and 15.
        switch (this.a_2) {
            case 0:
                return new UserEditAtom(bArr, i, i2);
            case 1:
                return new DateTimeMCAtom(bArr, i, i2);
            case 2:
                return new ExControlAtom(bArr, i, i2);
            case 3:
                return new ExMediaAtom(bArr, i, i2);
            case 4:
                return new ExVideoContainer(bArr, i, i2);
            case 5:
                return new ExAviMovie(bArr, i, i2);
            case 6:
                return new ExMCIMovie(bArr, i, i2);
            case 7:
                return new ExOleObjStg(bArr, i, i2);
            case 8:
                return new Notes(bArr, i, i2);
            case 9:
                return new AnimationInfo(bArr, i, i2);
            case 10:
                return new AnimationInfoAtom(bArr, i, i2);
            case 11:
                return new DummyPositionSensitiveRecordWithChildren(bArr, i, i2);
            case 12:
                return new DummyPositionSensitiveRecordWithChildren(bArr, i, i2);
            case 13:
                return new BinaryTagDataBlob(bArr, i, i2);
            case 14:
                return new PersistPtrHolder(bArr, i, i2);
            case 15:
                return new PersistPtrHolder(bArr, i, i2);
            case 16:
                return new Comment2000(bArr, i, i2);
            case 17:
                return new Comment2000Atom(bArr, i, i2);
            case 18:
                return new DocumentEncryptionAtom(bArr, i, i2);
            case 19:
                return new NotesAtom(bArr, i, i2);
            case 20:
                return new Environment(bArr, i, i2);
            case 21:
                return new SlidePersistAtom(bArr, i, i2);
            // Any value outside 0 to 21, including negatives and the 24 to 27 used by other
            // methods, builds a MainMaster.
            default:
                return new MainMaster(bArr, i, i2);
        }
    }

    @Override
    public k_2 b(Bundle bundle) {
        // The value decides which type the Bundle is decoded into; the Bundle must have been
        // written with the matching key set, because keys are read from that type's static fields.
        int variant = this.a_2;
        // Stays true unless case 21 finds no stored color.
        boolean hasColor = true;
        // Remains null unless case 3 finds its integer key, so an absent value is not confused
        // with 0.
        Integer integerValue = null;
        switch (variant) {
            case 0:
                return StreamKey.fromBundle(bundle);
            case 1: {
                // Reading the static field makes sure its class is initialized.
                c0_2 defaultInstance = c0_2.c;
                com.google.common.reflect.v_2 requestBuilder = new com.google.common.reflect.v_2(16);
                // Android's Bundle getters return null for missing keys, so each of these three
                // builder fields is null when its key is absent.
                requestBuilder.b = (Uri) bundle.getParcelable(c0_2.d);
                requestBuilder.c = bundle.getString(c0_2.e);
                requestBuilder.d = bundle.getBundle(c0_2.f);
                return new c0_2(requestBuilder);
            }
            case 2: {
                Uri uri = (Uri) bundle.getParcelable(f0_2.h);
                // Forces a NullPointerException when no Uri is stored, making the Uri mandatory
                // while the strings may be null.
                uri.getClass();
                String firstString = bundle.getString(f0_2.i);
                String secondString = bundle.getString(f0_2.k);
                // Both ints fall back to 0 when their keys are missing.
                int firstInt = bundle.getInt(f0_2.n, 0);
                int secondInt = bundle.getInt(f0_2.p, 0);
                String thirdString = bundle.getString(f0_2.q);
                String fourthString = bundle.getString(f0_2.r);
                e0_2 configBuilder = new e0_2();
                configBuilder.a = uri;
                configBuilder.b = firstString;
                configBuilder.c = secondString;
                configBuilder.d = firstInt;
                configBuilder.e = secondInt;
                configBuilder.f = thirdString;
                configBuilder.g = fourthString;
                return new f0_2(configBuilder);
            }
            case 3: {
                i0 mediaMetadataBuilder = new i0();
                // Character sequences are taken as stored; a missing key leaves null in the
                // builder.
                mediaMetadataBuilder.a = bundle.getCharSequence(j0_2.k0);
                mediaMetadataBuilder.b = bundle.getCharSequence(j0_2.q0);
                mediaMetadataBuilder.c = bundle.getCharSequence(j0_2.A0);
                mediaMetadataBuilder.d = bundle.getCharSequence(j0_2.B0);
                mediaMetadataBuilder.e = bundle.getCharSequence(j0_2.C0);
                mediaMetadataBuilder.f = bundle.getCharSequence(j0_2.D0);
                mediaMetadataBuilder.g = bundle.getCharSequence(j0_2.b1);
                byte[] byteArray = bundle.getByteArray(j0_2.m1);
                String integerKey = j0_2.H2;
                if (bundle.containsKey(integerKey)) {
                    // Boxed only when the key exists, so the builder receives null rather than 0
                    // for an absent value.
                    integerValue = Integer.valueOf(bundle.getInt(integerKey));
                }
                // Cloning gives the builder its own array, so later writes to the Bundle's array
                // do not reach the built object.
                mediaMetadataBuilder.j = byteArray == null ? null : (byte[]) byteArray.clone();
                mediaMetadataBuilder.k = integerValue;
                mediaMetadataBuilder.l = (Uri) bundle.getParcelable(j0_2.q1);
                mediaMetadataBuilder.x = bundle.getCharSequence(j0_2.m2);
                mediaMetadataBuilder.y = bundle.getCharSequence(j0_2.q2);
                mediaMetadataBuilder.z = bundle.getCharSequence(j0_2.v2);
                mediaMetadataBuilder.C = bundle.getCharSequence(j0_2.C2);
                mediaMetadataBuilder.D = bundle.getCharSequence(j0_2.D2);
                mediaMetadataBuilder.E = bundle.getCharSequence(j0_2.M2);
                mediaMetadataBuilder.G = bundle.getBundle(j0_2.i3);
                String ratingKey = j0_2.i1;
                // The nested Bundle is decoded only when the key exists and maps to a non-null
                // Bundle; otherwise the builder field keeps whatever value the new builder started
                // with.
                if (bundle.containsKey(ratingKey)) {
                    Bundle ratingBundle = bundle.getBundle(ratingKey);
                    if (ratingBundle != null) {
                        mediaMetadataBuilder.h = (s0_2) s0_2.b.b(ratingBundle);
                    }
                }
                String otherRatingKey = j0_2.k1;
                if (bundle.containsKey(otherRatingKey)) {
                    Bundle otherRatingBundle = bundle.getBundle(otherRatingKey);
                    if (otherRatingBundle != null) {
                        mediaMetadataBuilder.i = (s0_2) s0_2.b.b(otherRatingBundle);
                    }
                }
                String firstIntKey = j0_2.v1;
                // Each int and boolean field below is assigned only when its key is present, since
                // the primitive getters would otherwise silently supply 0 or false.
                if (bundle.containsKey(firstIntKey)) {
                    mediaMetadataBuilder.m = bundle.getInt(firstIntKey);
                }
                String secondIntKey = j0_2.y1;
                if (bundle.containsKey(secondIntKey)) {
                    mediaMetadataBuilder.n = bundle.getInt(secondIntKey);
                }
                String thirdIntKey = j0_2.A1;
                if (bundle.containsKey(thirdIntKey)) {
                    mediaMetadataBuilder.o = bundle.getInt(thirdIntKey);
                }
                String firstFlagKey = j0_2.W2;
                if (bundle.containsKey(firstFlagKey)) {
                    mediaMetadataBuilder.p = bundle.getBoolean(firstFlagKey);
                }
                String secondFlagKey = j0_2.B1;
                if (bundle.containsKey(secondFlagKey)) {
                    mediaMetadataBuilder.q = bundle.getBoolean(secondFlagKey);
                }
                String fourthIntKey = j0_2.C1;
                if (bundle.containsKey(fourthIntKey)) {
                    mediaMetadataBuilder.r = bundle.getInt(fourthIntKey);
                }
                String fifthIntKey = j0_2.H1;
                if (bundle.containsKey(fifthIntKey)) {
                    mediaMetadataBuilder.s = bundle.getInt(fifthIntKey);
                }
                String sixthIntKey = j0_2.M1;
                if (bundle.containsKey(sixthIntKey)) {
                    mediaMetadataBuilder.t = bundle.getInt(sixthIntKey);
                }
                String seventhIntKey = j0_2.V1;
                if (bundle.containsKey(seventhIntKey)) {
                    mediaMetadataBuilder.u = bundle.getInt(seventhIntKey);
                }
                String eighthIntKey = j0_2.b2;
                if (bundle.containsKey(eighthIntKey)) {
                    mediaMetadataBuilder.v = bundle.getInt(eighthIntKey);
                }
                String ninthIntKey = j0_2.i2;
                if (bundle.containsKey(ninthIntKey)) {
                    mediaMetadataBuilder.w = bundle.getInt(ninthIntKey);
                }
                String tenthIntKey = j0_2.A2;
                if (bundle.containsKey(tenthIntKey)) {
                    mediaMetadataBuilder.A = bundle.getInt(tenthIntKey);
                }
                String eleventhIntKey = j0_2.B2;
                if (bundle.containsKey(eleventhIntKey)) {
                    mediaMetadataBuilder.B = bundle.getInt(eleventhIntKey);
                }
                String twelfthIntKey = j0_2.V2;
                if (bundle.containsKey(twelfthIntKey)) {
                    mediaMetadataBuilder.F = bundle.getInt(twelfthIntKey);
                }
                return new j0_2(mediaMetadataBuilder);
            }
            case 4: {
                String key = l0_2.d;
                // The type tag under s0_2.a must equal 1 here, and the outcome of that comparison
                // is passed to Preconditions.checkArgument before the value is read.
                Preconditions.checkArgument(bundle.getInt(s0_2.a, -1) == 1);
                // A missing float yields -1.0f, which selects the no-argument constructor; a
                // stored 0.5f, for example, gives new l0_2(0.5f). A stored value of exactly -1.0f
                // takes the same path as a missing one.
                float floatValue = bundle.getFloat(l0_2.d, -1.0f);
                return floatValue == -1.0f ? new l0_2() : new l0_2(floatValue);
            }
            case 5:
                return new PlaybackException(bundle);
            case 6:
            case 7:
            case 8:
            case 12:
            case 17:
            case 18:
            case 20:
            case 22:
            default: {
                // Variants 6, 7, 8, 12, 17, 18, 20 and 22 land here together with any value not
                // listed. A missing list gives the no-argument form; otherwise each element Bundle
                // is converted through a1_2.h and the results are copied into an array.
                ArrayList bundles = bundle.getParcelableArrayList(x2.f_2.e);
                return bundles == null ? new x2.f_2() : new x2.f_2((a1_2[]) androidx.core.util.e_2.f(a1_2.h, bundles).toArray(new a1_2[0]));
            }
            case 9: {
                // A missing type tag reads as -1 and ends in the exception below. Tags 0 to 3
                // route the whole Bundle to a different decoder, so the same Bundle carries both
                // the tag and that decoder's keys.
                int ratingType = bundle.getInt(s0_2.a, -1);
                s0_2 rating;
                if (ratingType == 0) {
                    rating = (s0_2) s_2.g.b(bundle);
                } else if (ratingType == 1) {
                    rating = (s0_2) l0_2.e.b(bundle);
                } else if (ratingType == 2) {
                    rating = (s0_2) t0_2.g.b(bundle);
                } else {
                    if (ratingType != 3) {
                        // For a tag of 7, the message joins "Unknown RatingType: " with 7.
                        throw new IllegalArgumentException(com.raltero.app.util.StringSteps.concatInt("Unknown RatingType: ", ratingType));
                    }
                    rating = (s0_2) u0_2.g.b(bundle);
                }
                return rating;
            }
            case 10: {
                String key = t0_2.e;
                // Requires tag 2. The int falls back to 5 when missing, and the float's -1.0f
                // fallback picks the single-argument constructor, so a Bundle holding only the tag
                // and an int of 4 gives new t0_2(4).
                Preconditions.checkArgument(bundle.getInt(s0_2.a, -1) == 2);
                int intValue = bundle.getInt(t0_2.e, 5);
                float floatValue = bundle.getFloat(t0_2.f, -1.0f);
                return floatValue == -1.0f ? new t0_2(intValue) : new t0_2(intValue, floatValue);
            }
            case 11: {
                String key = u0_2.e;
                Preconditions.checkArgument(bundle.getInt(s0_2.a, -1) == 3);
                // Requires tag 3. The second boolean is read only when the first is true; a false
                // or missing first flag always yields the no-argument form.
                return bundle.getBoolean(u0_2.e, false) ? new u0_2(bundle.getBoolean(u0_2.f, false)) : new u0_2();
            }
            case 13: {
                // Missing keys fall back to 0, -9223372036854775807L, 0L and false. The object is
                // built empty and then filled through g, with null passed for its first two
                // arguments.
                int intValue = bundle.getInt(w0_2.h, 0);
                long firstLong = bundle.getLong(w0_2.i, -9223372036854775807L);
                long secondLong = bundle.getLong(w0_2.k, 0L);
                boolean flag = bundle.getBoolean(w0_2.n, false);
                Bundle stateBundle = bundle.getBundle(w0_2.p);
                w0_2 period = new w0_2();
                // A missing nested Bundle uses the shared instance b_2.f instead of decoding one.
                period.g(null, null, intValue, firstLong, secondLong, stateBundle == null ? b_2.f : (b_2) b_2.p.b(stateBundle), flag);
                return period;
            }
            case 14: {
                Bundle itemBundle = bundle.getBundle(x0_2.A);
                // A missing item Bundle falls back to the shared g0_2.g, while a missing config
                // Bundle stays null.
                g0_2 item = itemBundle == null ? g0_2.g : (g0_2) g0_2.r.b(itemBundle);
                long firstLong = bundle.getLong(x0_2.C, -9223372036854775807L);
                long secondLong = bundle.getLong(x0_2.D, -9223372036854775807L);
                long thirdLong = bundle.getLong(x0_2.H, -9223372036854775807L);
                boolean firstFlag = bundle.getBoolean(x0_2.I, false);
                boolean secondFlag = bundle.getBoolean(x0_2.J, false);
                Bundle configBundle = bundle.getBundle(x0_2.K);
                z_2 config = configBundle == null ? null : (z_2) z_2.p.b(configBundle);
                boolean thirdFlag = bundle.getBoolean(x0_2.M, false);
                long fourthLong = bundle.getLong(x0_2.O, 0L);
                long fifthLong = bundle.getLong(x0_2.P, -9223372036854775807L);
                int firstInt = bundle.getInt(x0_2.Q, 0);
                int secondInt = bundle.getInt(x0_2.U, 0);
                long sixthLong = bundle.getLong(x0_2.V, 0L);
                x0_2 window = new x0_2();
                // Every decoded value except thirdFlag is handed to b in one call, with x0_2.y as
                // the first argument; thirdFlag is written to the field p directly afterwards.
                window.b(x0_2.y, item, null, firstLong, secondLong, thirdLong, firstFlag, secondFlag, config, fourthLong, fifthLong, firstInt, secondInt, sixthLong);
                window.p = thirdFlag;
                return window;
            }
            case 15: {
                ArrayList bundles = bundle.getParcelableArrayList(a1_2.f);
                // A missing list becomes an empty array and a missing string becomes "", so the
                // constructor never receives null from either key.
                return new a1_2(bundle.getString(a1_2.g, ""), (r_2[]) (bundles == null ? ImmutableList.of() : androidx.core.util.e_2.f(r_2.m3, bundles)).toArray(new r_2[0]));
            }
            case 16: {
                Bundle groupBundle = bundle.getBundle(b1_2.c);
                // Both the group Bundle and the int array are mandatory; each getClass call throws
                // NullPointerException when its value is missing.
                groupBundle.getClass();
                a1_2 group = (a1_2) a1_2.h.b(groupBundle);
                int[] intArray = bundle.getIntArray(b1_2.d);
                intArray.getClass();
                return new b1_2(group, com.google.common.primitives.h_2.a(intArray));
            }
            case 19: {
                String groupKey = g1_2.f;
                a0_2 groupCreator = a1_2.h;
                Bundle groupBundle = bundle.getBundle(g1_2.f);
                groupBundle.getClass();
                a1_2 group = (a1_2) groupCreator.b(groupBundle);
                // When an array is missing, y receives it as null together with a fresh array of
                // length group.a, zero-filled for the ints and all false for the booleans, as its
                // second argument.
                int[] intArray = (int[]) com.google.common.base.y_2.y(bundle.getIntArray(g1_2.g), new int[group.a]);
                boolean[] booleanArray = (boolean[]) com.google.common.base.y_2.y(bundle.getBooleanArray(g1_2.h), new boolean[group.a]);
                return new g1_2(group, bundle.getBoolean(g1_2.i, false), intArray, booleanArray);
            }
            case 21: {
                CharSequence storedText = bundle.getCharSequence(m2.b_2.x);
                CharSequence text = storedText != null ? storedText : null;
                Layout.Alignment storedAlignment = (Layout.Alignment) bundle.getSerializable(m2.b_2.y);
                Layout.Alignment firstAlignment = storedAlignment != null ? storedAlignment : null;
                Layout.Alignment storedSecondAlignment = (Layout.Alignment) bundle.getSerializable(m2.b_2.z);
                Layout.Alignment secondAlignment = storedSecondAlignment != null ? storedSecondAlignment : null;
                Bitmap storedBitmap = (Bitmap) bundle.getParcelable(m2.b_2.A);
                Bitmap bitmap = storedBitmap != null ? storedBitmap : null;
                String firstFloatKey = m2.b_2.C;
                float firstFloat;
                int firstInt;
                // The float and the int are read only as a pair. If, say, the float key is stored
                // but the int key is not, both fall back to -3.4028235E38f (the negative of
                // Float.MAX_VALUE) and Integer.MIN_VALUE, and the stored float is ignored.
                if (bundle.containsKey(firstFloatKey)) {
                    String firstIntKey = m2.b_2.D;
                    if (bundle.containsKey(firstIntKey)) {
                        firstFloat = bundle.getFloat(firstFloatKey);
                        firstInt = bundle.getInt(firstIntKey);
                    } else {
                        firstFloat = -3.4028235E38f;
                        firstInt = Integer.MIN_VALUE;
                    }
                } else {
                    firstFloat = -3.4028235E38f;
                    firstInt = Integer.MIN_VALUE;
                }
                String secondIntKey = m2.b_2.H;
                // The remaining values are read one at a time, each with its own fallback; int
                // fields fall back to Integer.MIN_VALUE and float fields to -3.4028235E38f.
                int secondInt = bundle.containsKey(secondIntKey) ? bundle.getInt(secondIntKey) : Integer.MIN_VALUE;
                String secondFloatKey = m2.b_2.I;
                float secondFloat = bundle.containsKey(secondFloatKey) ? bundle.getFloat(secondFloatKey) : -3.4028235E38f;
                String thirdIntKey = m2.b_2.J;
                int thirdInt = bundle.containsKey(thirdIntKey) ? bundle.getInt(thirdIntKey) : Integer.MIN_VALUE;
                String thirdFloatKey = m2.b_2.M;
                float thirdFloat;
                int fourthInt;
                // A second pair checked the same way, testing the float key M before the int key
                // K; either one missing drops both.
                if (bundle.containsKey(thirdFloatKey)) {
                    String fourthIntKey = m2.b_2.K;
                    if (bundle.containsKey(fourthIntKey)) {
                        thirdFloat = bundle.getFloat(thirdFloatKey);
                        fourthInt = bundle.getInt(fourthIntKey);
                    } else {
                        thirdFloat = -3.4028235E38f;
                        fourthInt = Integer.MIN_VALUE;
                    }
                } else {
                    thirdFloat = -3.4028235E38f;
                    fourthInt = Integer.MIN_VALUE;
                }
                String fourthFloatKey = m2.b_2.O;
                float fourthFloat = bundle.containsKey(fourthFloatKey) ? bundle.getFloat(fourthFloatKey) : -3.4028235E38f;
                String fifthFloatKey = m2.b_2.P;
                float fifthFloat = bundle.containsKey(fifthFloatKey) ? bundle.getFloat(fifthFloatKey) : -3.4028235E38f;
                String colorKey = m2.b_2.Q;
                int color;
                // A missing color key gives -16777216 and clears hasColor, which in turn decides
                // colorSet below.
                if (bundle.containsKey(colorKey)) {
                    color = bundle.getInt(colorKey);
                } else {
                    color = -16777216;
                    hasColor = false;
                }
                // The flag only holds when the color itself was stored.
                boolean colorSet = !bundle.getBoolean(m2.b_2.U, false) ? false : hasColor;
                String fifthIntKey = m2.b_2.V;
                int fifthInt = bundle.containsKey(fifthIntKey) ? bundle.getInt(fifthIntKey) : Integer.MIN_VALUE;
                String sixthFloatKey = m2.b_2.W;
                // Unlike the other floats, this one falls back to 0.0f.
                float sixthFloat = bundle.containsKey(sixthFloatKey) ? bundle.getFloat(sixthFloatKey) : 0.0f;
                return new m2.b_2(text, firstAlignment, secondAlignment, bitmap, firstFloat, firstInt, secondInt, secondFloat, thirdInt, fourthInt, thirdFloat, fourthFloat, fifthFloat, colorSet, color, fifthInt, sixthFloat);
            }
            case 23:
                // Variant 23 delegates the whole Bundle to ExoPlaybackException.a.
                return ExoPlaybackException.a(bundle);
        }
    }

    @Override
    public int d(Object obj) {
        switch (this.a_2) {
            // Returns a score from the name held in the descriptor's field a_2.
            case 27: {
                u2.k_2 info = (u2.k_2) obj;
                Pattern pattern = u2.t_2.a_2;
                String name = info.a_2;
                // Names starting with "OMX.google" or "c2.android" score 1. When n2.v_2.a is below
                // 26, the exact name "OMX.MTK.AUDIO.DECODER.RAW" scores -1. Any other name, or
                // that name when n2.v_2.a is 26 or more, scores 0. For example,
                // "c2.android.aac.decoder" gives 1.
                return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1
                        : n2.v_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
            }
            default: {
                u2.k_2 info = (u2.k_2) obj;
                Pattern pattern = u2.t_2.a_2;
                // Only the "OMX.google" prefix earns 1 here; "c2.android" names score 0, unlike
                // variant 27.
                return info.a_2.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override // org.apache.poi.poifs.crypt.dsig.services.TimeStampSimpleHttpClient.MethodHandler
    public void handle(HttpURLConnection httpURLConnection) {
        // Delegates to a static helper, so every instance handles a connection the same way.
        TimeStampSimpleHttpClient.b(httpURLConnection);
    }

    @Override // org.apache.poi.ooxml.POIXMLRelation.PackagePartConstructor
    public POIXMLDocumentPart init(PackagePart packagePart) {
        // Only 24, 25 and 26 are matched explicitly; any other value, including those used by
        // apply and b, builds XDGFPageContents.
        switch (this.a_2) {
            case 24:
                return new XDGFMasters(packagePart);
            case 25:
                return new XDGFMasterContents(packagePart);
            case 26:
                return new XDGFPages(packagePart);
            default:
                return new XDGFPageContents(packagePart);
        }
    }

    @Override
    public void invoke(Object obj) {
        int variant = this.a_2;
        p0_2 listener = (p0_2) obj;
        switch (variant) {
            // Variant 24 reports a new ExoTimeoutException to the listener through x, wrapped by
            // createForUnexpected with 1003 as its second argument.
            case 24: {
                // Reading the static field makes sure its class is initialized.
                int ignored = androidx.media3.exoplayer.c0_2.U;
                listener.x(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                return;
            }
            default:
                // Every other variant calls q with no arguments.
                listener.q();
                return;
        }
    }

    @Override // org.apache.poi.xslf.usermodel.XSLFShape.ReparseFactory
    public XmlObject parse(XMLStreamReader xMLStreamReader) throws XmlException {
        // Delegates to a static parser, so the result does not depend on a_2.
        return ParagraphPropertyFetcher.parse(xMLStreamReader);
    }
}
