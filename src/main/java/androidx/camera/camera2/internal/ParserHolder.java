/*
 * Bundles several unrelated jobs in one class whose three fields change meaning with kind.
 * inflateColor turns a color XML resource into either a gradient Shader or a ColorStateList.
 * readObject, readSequence and readTaggedObject decode ASN.1 elements from the stream in first,
 * using size as a length limit and sharing the byte buffers in last with each nested parser.
 * append, prepend, unlink and the remove methods keep a doubly linked list in first, last and
 * size. execute and toUtf8Bytes cover work scheduling and event encoding.
 */
package androidx.camera.camera2.internal;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import com.google.android.gms.internal.mlkit_vision_text_common.df;
import com.google.android.gms.internal.mlkit_vision_text_common.ig;
import com.google.android.gms.internal.mlkit_vision_text_common.rb_2;
import com.google.android.gms.internal.mlkit_vision_text_common.v9_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bouncycastle.asn1.ASN1Exception;
import org.xmlpull.v1.XmlPullParserException;

public final class ParserHolder implements sync.GuardedTask {
    /**
     * Set once by the constructor. Only 5 changes toString; 6 marks nested ASN.1 parsers, 4 the
     * encoding form, 1 inflateColor results and 0 the zoom-preference form.
     */
    public final int kind;
    /**
     * Holds the input stream, the list head, the shader, the reader or the uploader, depending on
     * kind.
     */
    public Object first;
    /**
     * Holds the shared byte[][] buffers, the list tail, the ColorStateList, the options object or
     * the transport context, depending on kind.
     */
    public Object last;
    /**
     * Node count for lists, length limit for ASN.1 reading, default color for a selector result,
     * and the number that execute passes on plus one.
     */
    public int size;

    /**
     * Stores the three values unchanged; ASN.1 reading builds its kind 6 nested parsers with this
     * form.
     */
    public ParserHolder(Object reader, int minLength, Serializable tmpBuf, int kind) {
        this.kind = kind;
        first = reader;
        last = tmpBuf;
        size = minLength;
    }

    /**
     * Same field mapping as the other four-argument constructor, with plain Object slots for first
     * and last.
     */
    public ParserHolder(Object charIn, Object bufReader, int skipBlankLines, int kind) {
        this.kind = kind;
        first = charIn;
        last = bufReader;
        size = skipBlankLines;
    }

    /**
     * The options object is created once here and reset by each toUtf8Bytes call before it is
     * used.
     */
    public ParserHolder(androidx.appcompat.widget.x_2 reader, int minLength) {
        kind = 4;
        this.last = new logging.LogEventOptions();
        this.first = reader;
        ig.q();
        this.size = minLength;
    }

    /**
     * An empty list: no head, no tail, zero nodes, and toString prints it.
     */
    public ParserHolder() {
        kind = 5;
        this.first = null;
        this.last = null;
        this.size = 0;
    }

    /**
     * first gets a fresh Object and the zoom preference goes in last.
     */
    public ParserHolder(androidx.camera.camera2.internal.compat.p_2 zoomPreference) {
        this.kind = 0;
        this.first = new Object();
        this.last = zoomPreference;
        this.size = 0;
    }

    /**
     * Reads the first element of the resource: a selector yields a holder whose last is a
     * ColorStateList, and a gradient yields a holder whose first is a Shader. Any other root tag,
     * or no tag at all, throws XmlPullParserException.
     */
    public static ParserHolder inflateColor(Resources res, int id, Resources.Theme theme) throws IOException, XmlPullParserException {
        int type;
        Shader shader;
        gradient.ColorStops stops;
        XmlResourceParser parser = res.getXml(id);
        try {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // Skips text and other events until the first START_TAG (2) or END_DOCUMENT (1).
        do {
            type = parser.next();
        } while (type != 2 && type != 1);
        if (type == 2) {
            String str = parser.getName();
            str.getClass();
            if (!str.equals("gradient")) {
                // The selector result keeps no shader; its default color is copied into size.
                if (str.equals("selector")) {
                    ColorStateList stateList = inflater.ColorStateListInflater.createFromXml(res, parser, attrs, theme);
                    return new ParserHolder(null, stateList, stateList.getDefaultColor(), 1);
                }
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + str);
            }
            String tag = parser.getName();
            if (!tag.equals("gradient")) {
                throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + tag);
            }
            TypedArray array = styling.TypedArrayUtils.obtainAttributes(res, theme, attrs, styles.Styleable.gradientColor);
            // Each attribute is read only if the XML has it; any missing value falls back to 0, so
            // an absent gradientRadius later fails the radial check.
            float startX = !styling.TypedArrayUtils.hasAttribute(parser, "startX") ? 0.0f : array.getFloat(8, 0.0f);
            float startY = !styling.TypedArrayUtils.hasAttribute(parser, "startY") ? 0.0f : array.getFloat(9, 0.0f);
            float endX = !styling.TypedArrayUtils.hasAttribute(parser, "endX") ? 0.0f : array.getFloat(10, 0.0f);
            float endY = !styling.TypedArrayUtils.hasAttribute(parser, "endY") ? 0.0f : array.getFloat(11, 0.0f);
            float centerX = !styling.TypedArrayUtils.hasAttribute(parser, "centerX") ? 0.0f : array.getFloat(3, 0.0f);
            float centerY = !styling.TypedArrayUtils.hasAttribute(parser, "centerY") ? 0.0f : array.getFloat(4, 0.0f);
            int type2 = !styling.TypedArrayUtils.hasAttribute(parser, "type") ? 0 : array.getInt(2, 0);
            int startColor = !styling.TypedArrayUtils.hasAttribute(parser, "startColor") ? 0 : array.getColor(0, 0);
            // Kept apart from the color value so that a centerColor written explicitly as 0 still
            // selects the three-color fallback.
            boolean hasCenterColor = styling.TypedArrayUtils.hasAttribute(parser, "centerColor");
            int centerColor = !styling.TypedArrayUtils.hasAttribute(parser, "centerColor") ? 0 : array.getColor(7, 0);
            int endColor = !styling.TypedArrayUtils.hasAttribute(parser, "endColor") ? 0 : array.getColor(1, 0);
            int tileMode = !styling.TypedArrayUtils.hasAttribute(parser, "tileMode") ? 0 : array.getInt(6, 0);
            float gradientRadius = !styling.TypedArrayUtils.hasAttribute(parser, "gradientRadius") ? 0.0f : array.getFloat(5, 0.0f);
            // All gradient attributes are copied out before the array is recycled and the child
            // items are read.
            array.recycle();
            // Only direct children count: for a gradient at depth 1, innerDepth is 2 and items
            // must sit at depth 2.
            int innerDepth = parser.getDepth() + 1;
            ArrayList itemOffsets = new ArrayList(20);
            ArrayList itemColorsList = new ArrayList(20);
            while (true) {
                int next = parser.next();
                // END_DOCUMENT ends the scan even if the gradient tag was never closed.
                if (next == 1) {
                    break;
                }
                int depth = parser.getDepth();
                // An END_TAG above child depth is the gradient's own closing tag. With the example
                // above, it reports depth 1, which is below 2, so the scan stops.
                if (depth < innerDepth && next == 3) {
                    break;
                }
                // Deeper nested tags and any tag not named item are skipped without error.
                if (next == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                    TypedArray itemAttrs = styling.TypedArrayUtils.obtainAttributes(res, theme, attrs, styles.Styleable.gradientColorItem);
                    boolean hasColor = itemAttrs.hasValue(0);
                    boolean hasOffset = itemAttrs.hasValue(1);
                    // Each item needs both a color and an offset, or the whole inflation fails.
                    if (!hasColor || !hasOffset) {
                        throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                    }
                    int color = itemAttrs.getColor(0, 0);
                    float offset = itemAttrs.getFloat(1, 0.0f);
                    itemAttrs.recycle();
                    itemColorsList.add(Integer.valueOf(color));
                    itemOffsets.add(Float.valueOf(offset));
                }
            }
            // Explicit items take priority, so with even one item the startColor, centerColor and
            // endColor attributes are ignored.
            if (itemColorsList.size() > 0) {
                stops = new gradient.ColorStops(itemColorsList, itemOffsets);
            } else {
                stops = null;
            }
            if (stops == null) {
                stops = hasCenterColor ? new gradient.ColorStops(startColor, centerColor, endColor) : new gradient.ColorStops(startColor, endColor);
            }
            int[] colors = (int[]) stops.colors;
            float[] offsets = (float[]) stops.offsets;
            // 1 maps to REPEAT, 2 to MIRROR, and any other value, including an absent attribute
            // read as 0, maps to CLAMP.
            Shader.TileMode mode = tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT;
            // Type 1 is radial and type 2 sweep; every other value, including 0, gives a linear
            // gradient. The sweep gradient takes no tile mode.
            if (type2 != 1) {
                shader = type2 != 2 ? new LinearGradient(startX, startY, endX, endY, colors, offsets, mode) : new SweepGradient(centerX, centerY, colors, offsets);
            } else {
                // A missing radius reads as 0, so a radial gradient without gradientRadius always
                // throws here.
                if (gradientRadius <= 0.0f) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                shader = new RadialGradient(centerX, centerY, gradientRadius, colors, offsets, mode);
            }
            // The shader result carries no color state list and 0 in size.
            return new ParserHolder(shader, null, 0, 1);
        }
        // Reached when the document ends before any start tag.
        throw new XmlPullParserException("No start tag found");
        } finally {
            // The parser is closed on every path, the thrown ones included.
            parser.close();
        }
    }

    /**
     * Adds v as the new tail and returns nothing. On an empty list the node becomes both head and
     * tail. The node records this list as its owner, which unlink clears.
     */
    public final void append(Object v) {
        Object previous = this.last;
        collections.ListNode anchor = (collections.ListNode) previous;
        collections.ListNode node = new collections.ListNode(0, 0);
        node.next = null;
        node.prev = null;
        node.owner = this;
        node.value = v;
        int i = this.size;
        // Emptiness is judged by size, not by a null head, so size must stay in step with the
        // links.
        if (i == 0) {
            this.first = node;
            this.last = node;
        } else {
            collections.ListNode last = (collections.ListNode) previous;
            if (anchor == last) {
                node.prev = last;
                last.next = node;
                this.last = node;
            } else {
                collections.ListNode tmp = (collections.ListNode) anchor.next;
                tmp.prev = node;
                node.next = tmp;
                anchor.next = node;
                node.prev = anchor;
            }
        }
        this.size = i + 1;
    }

    /**
     * tagNo is the identifier byte the caller has already read, and readTagNumber returns a tag
     * number that is compared with 3, 4, 8, 16 and 17. Constructed and indefinite content comes
     * back as a lazy parser over the same stream, while primitive universal content is decoded at
     * once.
     */
    public final asn1.Asn1Encodable readObject(int tagNo) throws IOException {
        if (((InputStream) this.first) instanceof asn1.IndefiniteLengthInputStream) {
            ((asn1.IndefiniteLengthInputStream) ((InputStream) this.first)).eofOn00 = false;
            ((asn1.IndefiniteLengthInputStream) ((InputStream) this.first)).checkForEof();
        }
        int tagClass = asn1.StreamUtil.readTagNumber((InputStream) this.first, tagNo);
        int length = asn1.StreamUtil.readLength((InputStream) this.first, this.size, tagClass == 3 || tagClass == 4 || tagClass == 16 || tagClass == 17 || tagClass == 8);
        // A negative length means indefinite length, which X.690 allows only when the constructed
        // bit 0x20 of the identifier is set.
        if (length < 0) {
            if ((tagNo & 32) == 0) {
                throw new IOException("indefinite-length primitive encoding encountered");
            }
            asn1.IndefiniteLengthInputStream data = new asn1.IndefiniteLengthInputStream((InputStream) this.first, this.size);
            // The nested parser reads an indefinite-length view of the same stream and keeps this
            // parser's limit and shared buffers.
            ParserHolder parser = new ParserHolder(data, this.size, (byte[][]) this.last, 6);
            // Bits 0xC0 hold the tag class: 0 is universal, 64 is application, and any other
            // non-zero class goes to the tagged-object parser. For example, identifier 0x30 gives
            // class 0 and constructed bit 0x20.
            int dlClass = tagNo & 192;
            if (dlClass != 0) {
                if (64 == dlClass) {
                    return new asn1.BerApplicationSpecificParser(64, tagClass, parser);
                }
                return new asn1.BerTaggedObjectParser(dlClass, tagClass, parser);
            }
            if (tagClass == 3) {
                return new asn1.BerBitStringParser(parser);
            }
            if (tagClass == 4) {
                return new asn1.OctetStringParser(parser, 0);
            }
            if (tagClass == 8) {
                return new asn1.ConstructedParser(2, parser);
            }
            if (tagClass == 16) {
                return new asn1.ConstructedParser(0, parser);
            }
            if (tagClass == 17) {
                return new asn1.ConstructedParser(1, parser);
            }
            throw new ASN1Exception(n_2.l(tagClass, new StringBuilder("unknown BER object encountered: 0x")));
        }
        // Definite length: the contents are exposed as a stream bounded to exactly length bytes.
        asn1.DefiniteLengthInputStream defIn = new asn1.DefiniteLengthInputStream((InputStream) this.first, length, this.size);
        // Mask 0xE0 keeps the class and constructed bits, so 0 means universal primitive. For
        // example, 0x04 gives 0 and takes this branch, while 0x24 gives 0x20 and takes the
        // constructed branch.
        int primitiveClass = tagNo & 224;
        if (primitiveClass == 0) {
            if (tagClass == 3) {
                return new asn1.DlBitStringParser(defIn);
            }
            if (tagClass == 4) {
                return new asn1.OctetStringParser(defIn, 1);
            }
            if (tagClass == 8) {
                throw new ASN1Exception("externals must use constructed encoding (see X.690 8.18)");
            }
            if (tagClass == 16) {
                throw new ASN1Exception("sets must use constructed encoding (see X.690 8.11.1/8.12.1)");
            }
            if (tagClass == 17) {
                throw new ASN1Exception("sequences must use constructed encoding (see X.690 8.9.1/8.10.1)");
            }
            // Every other universal primitive is built from the bounded stream and the shared
            // buffers, and an IllegalArgumentException is reported as a corrupted stream.
            try {
                return asn1.StreamUtil.createPrimitive(tagClass, defIn, (byte[][]) this.last);
            } catch (IllegalArgumentException e) {
                throw new ASN1Exception("corrupted stream detected", e);
            }
        } else {
            // The nested parser's limit is the bounded stream's own limit, not this parser's size.
            ParserHolder dlIn2 = new ParserHolder(defIn, defIn.limit, (byte[][]) this.last, 6);
            int constructedClass = tagNo & 192;
            if (constructedClass != 0) {
                // This branch also covers tagged primitive content: a non-zero class with the 0x20
                // bit clear.
                boolean capTag2 = (tagNo & 32) != 0;
                // Application-class content is built fully in memory. Constructed content is read
                // as a sequence, and primitive content is wrapped as an octet string inside an
                // application-specific object.
                if (64 == constructedClass) {
                    asn1.Asn1Primitive obj;
                    if (capTag2) {
                        obj = asn1.TaggedObject.createConstructedDl(constructedClass, tagClass, dlIn2.readSequence());
                    } else {
                        byte[] bytes = defIn.toByteArray();
                        asn1.DlTaggedObject derIn = new asn1.DlTaggedObject(4, constructedClass, tagClass, new asn1.DerOctetString(bytes));
                        obj = derIn;
                        if (constructedClass == 64) {
                            obj = new asn1.DlApplicationSpecific(derIn);
                        }
                    }
                    return (asn1.DlApplicationSpecific) obj;
                }
                // Other non-universal classes return a lazy parser told whether the content is
                // constructed.
                return new asn1.DlTaggedObjectParser(constructedClass, tagClass, capTag2, dlIn2);
            }
            if (tagClass == 3) {
                return new asn1.BerBitStringParser(dlIn2);
            }
            if (tagClass == 4) {
                return new asn1.OctetStringParser(dlIn2, 0);
            }
            if (tagClass == 8) {
                return new asn1.ConstructedParser(2, dlIn2);
            }
            if (tagClass == 16) {
                // For definite constructed content, tags 16 and 17 use ConstructedParser modes 3
                // and 4, while the indefinite branch uses 0 and 1.
                return new asn1.ConstructedParser(3, dlIn2);
            }
            if (tagClass == 17) {
                return new asn1.ConstructedParser(4, dlIn2);
            }
            throw new ASN1Exception(n_2.l(tagClass, new StringBuilder("unknown DL object encountered: 0x")));
        }
    }

    /**
     * Reads every remaining element. Exactly one becomes the tagged object's content directly with
     * mode 3; none gives the empty sequence and two or more a BerSequence, both with mode 4.
     * Application class 64 gets one more wrapper.
     */
    public final asn1.Asn1Primitive readTaggedObject(int baseTag, int tagNo) throws IOException {
        asn1.EncodableVector vector = readSequence();
        int i = vector.count;
        asn1.Asn1Primitive result;
        asn1.BerTaggedObject tagged;
        if (i == 1) {
            tagged = new asn1.BerTaggedObject(3, baseTag, tagNo, vector.get(0));
            result = tagged;
        } else {
            asn1.BerSequence sequence = i < 1 ? asn1.BerFactory.EMPTY_SEQUENCE : new asn1.BerSequence(vector);
            tagged = new asn1.BerTaggedObject(4, baseTag, tagNo, sequence);
            result = tagged;
        }
        return baseTag == 64 ? new asn1.BerApplicationSpecific(tagged, 0) : result;
    }

    /**
     * Reads identifier bytes until the stream returns -1 and parses one element per byte. A stream
     * that is already empty gives a vector created with 0.
     */
    public final asn1.EncodableVector readSequence() throws IOException {
        int i = ((InputStream) this.first).read();
        if (i < 0) {
            return new asn1.EncodableVector(0);
        }
        asn1.EncodableVector vector = new asn1.EncodableVector();
        do {
            asn1.Asn1Encodable readObject = readObject(i);
            // Parsers that can load themselves are replaced by their loaded object, and anything
            // else by its primitive form, so the vector holds finished values, not readers of this
            // stream.
            vector.add(readObject instanceof asn1.InMemoryRepresentable ? ((asn1.InMemoryRepresentable) readObject).getLoadedObject() : readObject.toAsn1Primitive());
            i = ((InputStream) this.first).read();
        } while (i >= 0);
        return vector;
    }

    /**
     * On an empty list unlink returns null and never touches the null head.
     */
    public final Object removeFirst() {
        return unlink((collections.ListNode) this.first);
    }

    /**
     * Schedules the transport context in last through the uploader's work scheduler, passing size
     * plus one and false, then returns null as the task result.
     */
    @Override
    public final Object execute() {
        ((scheduling.WorkScheduler) ((scheduling.Uploader) this.first).scheduler).schedule((transport.TransportContext) this.last, this.size + 1, false);
        return null;
    }

    /**
     * Mirror of append: links a new head before the current first node, or makes it the only node
     * when size is 0.
     */
    public final void prepend(Object v) {
        Object previous = this.first;
        collections.ListNode anchor = (collections.ListNode) previous;
        collections.ListNode node = new collections.ListNode(0, 0);
        node.next = null;
        node.prev = null;
        node.owner = this;
        node.value = v;
        int i = this.size;
        if (i == 0) {
            this.first = node;
            this.last = node;
        } else {
            collections.ListNode first = (collections.ListNode) previous;
            if (anchor == first) {
                node.next = first;
                first.prev = node;
                this.first = node;
            } else {
                collections.ListNode tmp = (collections.ListNode) anchor.prev;
                tmp.next = node;
                node.prev = tmp;
                anchor.prev = node;
                node.next = anchor;
            }
        }
        this.size = i + 1;
    }

    /**
     * Removes node and returns its value, or returns null without touching anything when size is
     * 0. The node is assumed to belong to this list, since its owner is never checked.
     */
    public final Object unlink(collections.ListNode node) {
        int i = this.size;
        Object v = null;
        if (i != 0) {
            v = node.value;
            collections.ListNode first = (collections.ListNode) this.first;
            if (node == first) {
                collections.ListNode newFirst = (collections.ListNode) first.next;
                this.first = newFirst;
                // Removing the only node leaves both ends null.
                if (newFirst == null) {
                    this.last = null;
                } else {
                    newFirst.prev = null;
                }
            } else {
                collections.ListNode last = (collections.ListNode) this.last;
                if (node == last) {
                    // Here the node is the tail but not the head, so at least two nodes exist and
                    // newLast is not null.
                    collections.ListNode newLast = (collections.ListNode) last.prev;
                    this.last = newLast;
                    newLast.next = null;
                } else {
                    // A middle node always has both neighbours, so neither link can be null.
                    collections.ListNode tmp = (collections.ListNode) node.prev;
                    tmp.next = (collections.ListNode) node.next;
                    ((collections.ListNode) node.next).prev = tmp;
                }
            }
            // Only owner is cleared; the removed node keeps its old next and prev links.
            node.owner = null;
            this.size = i - 1;
        }
        return v;
    }

    public final Object removeLast() {
        return unlink((collections.ListNode) this.last);
    }

    /**
     * Walks from head to tail and joins each value's string form with commas. Values 1 and 2 give
     * "[1, 2]" and an empty list gives "[]". The size times 6 capacity is only a starting size for
     * the buffer.
     */
    public final String formatList() {
        StringBuffer sb = new StringBuffer(this.size * 6);
        sb.append("[");
        collections.ListNode tmp = (collections.ListNode) this.first;
        if (tmp != null) {
            sb.append(tmp.value);
            tmp = (collections.ListNode) tmp.next;
        }
        for (; tmp != null; tmp = (collections.ListNode) tmp.next) {
            sb.append(", ");
            sb.append(tmp.value);
        }
        sb.append("]");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only the plain list form (kind 5) prints its contents; every other kind keeps Object's
        // default text.
        if (kind != 5) {
            return super.toString();
        }
        return formatList();
    }

    /**
     * optLevel 0 encodes the event as JSON text and returns its UTF-8 bytes. Any other level hands
     * the event to a k_2 instance built from an i0 builder.
     */
    public final byte[] toUtf8Bytes(int optLevel) {
        ((logging.LogEventOptions) this.last).isJson = 1 == (optLevel ^ 1);
        Boolean bool = Boolean.FALSE;
        ((logging.LogEventOptions) this.last).flag = bool;
        ((logging.LogEventOptions) this.last).getClass();
        df jsonProtoPlugin = new df((logging.LogEventOptions) this.last);
        ((androidx.appcompat.widget.x_2) this.first).a_2 = jsonProtoPlugin;
        try {
            ig.q();
            v9_2 config = v9_2.a;
            if (optLevel == 0) {
                androidx.appcompat.widget.x_2 reader = (androidx.appcompat.widget.x_2) this.first;
                reader.getClass();
                rb_2 event = new rb_2(reader);
                json.JsonEncoderBuilder encoderBuilder = new json.JsonEncoderBuilder();
                config.a(encoderBuilder);
                // Null-valued fields are left out of the JSON text.
                encoderBuilder.ignoreNullValues = true;
                StringWriter stringWriter = new StringWriter();
                try {
                    json.JsonEncoderContext jsonObjectWriter = new json.JsonEncoderContext(stringWriter, (HashMap) encoderBuilder.objectEncoders, (HashMap) encoderBuilder.valueEncoders, (json.FallbackEncoder) encoderBuilder.fallbackEncoder, encoderBuilder.ignoreNullValues);
                    jsonObjectWriter.encode(event);
                    jsonObjectWriter.finish();
                    jsonObjectWriter.writer.flush();
                } catch (IOException e) {
                    // encoding errors are ignored; whatever was written so far is returned
                }
                // An UnsupportedEncodingException from getBytes is rethrown below as
                // UnsupportedOperationException.
                return stringWriter.toString().getBytes("utf-8");
            }
            androidx.appcompat.widget.x_2 reader2 = (androidx.appcompat.widget.x_2) this.first;
            reader2.getClass();
            rb_2 event2 = new rb_2(reader2);
            com.google.android.gms.internal.mlkit_vision_text_common.i0 builder = new com.google.android.gms.internal.mlkit_vision_text_common.i0();
            config.a(builder);
            // The builder's a and b maps are copied into new HashMaps and stored on the k_2
            // instance together with the builder's c value.
            HashMap map = new HashMap(builder.a);
            HashMap map2 = new HashMap(builder.b);
            com.google.android.gms.internal.mlkit_vision_text_common.g0_2 writer = builder.c;
            com.google.android.gms.internal.mlkit_vision_common.k_2 encoder = new com.google.android.gms.internal.mlkit_vision_common.k_2();
            encoder.a = map;
            encoder.b = map2;
            encoder.c = writer;
            return encoder.b(event2);
        } catch (UnsupportedEncodingException e2) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e2);
        }
    }
}
