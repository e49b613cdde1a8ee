/*
 * Behaviour is chosen by the integer kind that each constructor sets, and the three untyped slots
 * source, payload and holder hold different types for each kind. Kind 10 finishes an RSA
 * digest-signature check, and other kinds verify a sequence of composite signatures against an
 * array of Signature objects. As a provider it builds verifiers from a certificate's public key.
 * It also reads digests from a MergedOutputStream, reports key identifiers, algorithms and signer
 * IDs from a CertId or CertIdV2, builds decrypting ciphers, and turns logging calls into queued
 * LogEvent objects. Only the methods matching the constructed kind are usable, since the methods
 * cast the slots to the types that kind stores.
 */
package app.signing;

import android.content.Context;

import app.crypto.extensions.AdminStatsViewModel;

import asn1.BitString;
import asn1.Encodable;
import asn1.NullValue;
import asn1.ObjectId;
import asn1.OctetString;
import asn1.Sequence;

import backends.Destination;

import com.google.android.gms.common.f_2;
import com.google.android.gms.internal.mlkit_common.i_2;
import com.google.android.gms.internal.mlkit_common.m_2;
import com.google.android.gms.internal.mlkit_vision_common.e6_2;
import com.google.android.gms.internal.mlkit_vision_common.x9_2;
import com.google.common.reflect.v_2;

import events.LogEvent;

import format.Encoding;

import functions.IndexedFunction;

import identifiers.AlgorithmId;
import identifiers.IssuerInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.MethodHandles;
import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.Executor;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import logging.LogSink;

import oids.HashAlgorithms;

import operator.DigestCalculator;
import operator.Verifier;
import operator.VerifierProvider;

import org.apache.logging.log4j.util.PropertySource;
import org.apache.logging.log4j.util.l_2;
import org.apache.logging.log4j.util.p_2;
import org.apache.logging.log4j.util.r_2;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.g_2;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.RuntimeOperatorException;
import org.slf4j.event.Level;

import outputs.SignerOutputStream;

import runtime.EventRuntime;

import signers.RsaDigestSigner;

import stamps.CertId;
import stamps.CertIdV2;

import streams.MergedOutputStream;

import support.LazyValue;

import util.NullChecks;

public class ContentVerifier implements Verifier, VerifierProvider, DigestCalculator, LogSink {
    /**
     * Depending on kind, holds the signer info (10), the JCA helper (13 and get), the timestamp
     * token (15), the event queue (16), the executor (3) or the cipher helper that createCipher
     * reads.
     */
    public Object source;
    public Object payload;
    public Object holder;

    /**
     * Constructors set 1, 2, 3, 6, 9, 10, 13, 15 or 16, or whatever value is passed to the first
     * or last constructor.
     */
    public int kind;

    /**
     * Kind 10 compares the decoded signature with the encoding of the signer's current digest. Any
     * other kind reads the bytes as an ASN.1 sequence of bit strings, one per Signature in
     * payload, and fails if any non-null Signature rejects its part.
     */
    @Override
    public final boolean verify(byte[] signature) {
        boolean failed;
        switch (this.kind) {
            case 10: {
                RsaDigestSigner signer = (RsaDigestSigner) ((SignerOutputStream) this.payload).signer;
                // A signer set up for signing cannot verify, so this is rejected before the digest
                // is read out.
                if (signer.forSigning) {
                    throw new IllegalStateException("RSADigestSigner not initialised for verification");
                }

                org.bouncycastle.crypto.f_2 digest = signer.digest;
                int digestSize = digest.c();
                byte[] hash = new byte[digestSize];
                digest.d(0, hash);

                byte[] decoded;
                byte[] expected;
                try {
                    // Any failure while opening the signature or encoding the expected block
                    // counts as a mismatch rather than an error.
                    decoded = signer.engine.a(signature, signature.length);
                    expected = signer.encode(hash);
                } catch (Exception e) {
                    return false;
                }

                // Equal lengths mean both blocks share one layout and are compared whole.
                if (decoded.length == expected.length) {
                    return e6_2.s(decoded, expected);
                }

                // Apart from equal lengths, only a decoded block exactly two bytes shorter than
                // the expected one can still match.
                if (decoded.length != expected.length - 2) {
                    // dummy comparison on a length mismatch
                    e6_2.s(expected, expected);
                    return false;
                }

                // the decoded block lacks the two bytes of the NULL parameters
                int decodedOffset = decoded.length - digestSize - 2;
                // With a 32-byte digest, a 51-byte expected block and a 49-byte decoded block,
                // decodedOffset is 15 and expectedOffset is 17.
                int expectedOffset = expected.length - digestSize - 2;
                // Lowering the bytes at index 1 and 3 by two lets the header prefix compared below
                // fit a block two bytes shorter.
                expected[1] -= 2;
                expected[3] -= 2;
                // Differences are OR-ed together and neither loop exits early, so the result only
                // tells whether any compared byte differed.
                int difference = 0;

                for (int i = 0; i < digestSize; ++i) {
                    difference |= decoded[decodedOffset + i] ^ expected[expectedOffset + i];
                }

                // The leading decodedOffset bytes are compared at the same positions in both
                // blocks.
                for (int i = 0; i < decodedOffset; ++i) {
                    difference |= decoded[i] ^ expected[i];
                }

                return difference == 0;
            }
            default:
                try {
                    // Element i of the sequence is checked by payload's Signature at index i; null
                    // entries are skipped.
                    Sequence values = Sequence.getInstance(signature);
                    failed = false;

                    for (int i = 0; i != values.size(); ++i) {
                        Signature[] signatures = (Signature[]) this.payload;
                        // A rejection only sets the flag, so the remaining signatures are still
                        // fed their parts.
                        if (signatures[i] != null && !signatures[i].verify(BitString.getInstance(values.getObjectAt(i)).getBytes())) {
                            failed = true;
                        }
                    }
                } catch (SignatureException e) {
                    // A SignatureException becomes an unchecked RuntimeOperatorException carrying
                    // the cause.
                    throw new RuntimeOperatorException("exception obtaining signature: " + e.getMessage(), e);
                }
                return !failed;
        }
    }

    @Override
    public final String getName() {
        return (String) this.payload;
    }

    /**
     * Every logging method ignores its message, throwable and level, and only queues a bare event
     * through recordEvent.
     */
    @Override
    public final void info(String message) {
        Level level = Level.ERROR;
        this.recordEvent();
    }

    /**
     * All branches return true, so warn logging is reported as enabled for any kind.
     */
    @Override
    public final boolean isWarnEnabled() {
        switch (this.kind) {
            case 10:
                return true;
            case 11:
                return true;
            case 13:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void error(String message, Throwable t) {
        Level level = Level.ERROR;
        this.recordEvent();
    }

    @Override
    public final void warn(String message) {
        Level level = Level.ERROR;
        this.recordEvent();
    }

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    /**
     * Both branches read the MergedOutputStream in holder. Mode 0 fills a new array sized by the
     * target's c() through d(0, ...), and any other mode returns MessageDigest.digest(), which
     * also resets that digest.
     */
    public final byte[] getDigest() {
        switch (this.kind) {
            case 11:
                MergedOutputStream stream = (MergedOutputStream) this.holder;
                switch (stream.mode) {
                    case 0:
                        byte[] digest = new byte[((org.bouncycastle.crypto.f_2) stream.target).c()];
                        ((org.bouncycastle.crypto.f_2) stream.target).d(0, digest);
                        return digest;
                    default:
                        return ((MessageDigest) stream.target).digest();
                }
            default:
                MergedOutputStream other = (MergedOutputStream) this.holder;
                switch (other.mode) {
                    case 0:
                        byte[] result = new byte[((org.bouncycastle.crypto.f_2) other.target).c()];
                        ((org.bouncycastle.crypto.f_2) other.target).d(0, result);
                        return result;
                    default:
                        return ((MessageDigest) other.target).digest();
                }
        }
    }

    @Override
    public final void warn(String message, Throwable t) {
        Level level = Level.ERROR;
        this.recordEvent();
    }

    @Override
    public final void trace(String message) {
        Level level = Level.ERROR;
        this.recordEvent();
    }

    @Override
    public final void debug(String message) {
        Level level = Level.ERROR;
        this.recordEvent();
    }

    @Override
    public final X509CertificateHolder getCertificate() {
        return (X509CertificateHolder) this.payload;
    }

    @Override
    public final void error(String message) {
        Level level = Level.ERROR;
        this.recordEvent();
    }

    @Override
    public final OutputStream getOutputStream() {
        switch (this.kind) {
            case 10:
                // A null stream means this kind-10 instance was built without a
                // SignerOutputStream.
                SignerOutputStream stream = (SignerOutputStream) this.payload;
                if (stream == null) {
                    throw new IllegalStateException("verifier not initialised");
                } else {
                    return stream;
                }
            case 11:
                return (MergedOutputStream) this.holder;
            // For kind 13, holder is the stream chain built from the non-null Signatures in the
            // composite constructor.
            case 13:
                return (OutputStream) this.holder;
            default:
                return (MergedOutputStream) this.holder;
        }
    }

    @Override
    public final boolean isErrorEnabled() {
        return true;
    }

    @Override
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override
    public final boolean hasCertificate() {
        return true;
    }

    /**
     * Appends a new LogEvent carrying the holder logger to the queue in source. The kind-16
     * constructor arranges exactly that, with holder as the logger and source as the queue.
     */
    public final void recordEvent() {
        LogEvent event = new LogEvent();
        System.currentTimeMillis();
        event.logger = (org.slf4j.helpers.a) this.holder;
        Thread.currentThread().getName();
        ((Queue) this.source).add(event);
    }

    /**
     * Composite algorithm IDs are handed whole to the helper together with the certificate's
     * public key. Any other algorithm gets a Signature from the helper's factory, initialised for
     * verification with that key. If the helper also supplies a raw Signature, both are wrapped
     * together; otherwise only the first is wrapped.
     */
    @Override
    public final Verifier get(AlgorithmId algorithmId) throws OperatorCreationException {
        if (algorithmId.algorithm.matches(AdminStatsViewModel.compositeAlgorithm)) {
            org.bouncycastle.jcajce.util.a helper = (org.bouncycastle.jcajce.util.a) this.source;
            X509Certificate certificate = (X509Certificate) this.holder;
            return org.bouncycastle.jcajce.util.a.c(helper, algorithmId, certificate.getPublicKey());
        }

        Signature signature;
        try {
            org.bouncycastle.operator.jcajce.b_2 factory = (org.bouncycastle.operator.jcajce.b_2) ((org.bouncycastle.jcajce.util.a) this.source).b;
            signature = factory.e(algorithmId);
            X509Certificate certificate = (X509Certificate) this.holder;
            signature.initVerify(certificate.getPublicKey());
        } catch (GeneralSecurityException e) {
            // Setup failures, such as an unknown algorithm or an unusable key, surface as
            // OperatorCreationException with the cause kept.
            throw new OperatorCreationException("exception on setup: " + e, e);
        }

        org.bouncycastle.jcajce.util.a helper = (org.bouncycastle.jcajce.util.a) this.source;
        X509Certificate certificate = (X509Certificate) this.holder;
        Signature rawSignature = org.bouncycastle.jcajce.util.a.j(helper, algorithmId, certificate.getPublicKey());
        if (rawSignature != null) {
            return new org.bouncycastle.operator.jcajce.a((org.bouncycastle.jcajce.util.a) this.source, algorithmId, signature, rawSignature);
        } else {
            return new verifiers.SignatureVerifier((org.bouncycastle.jcajce.util.a) this.source, algorithmId, signature);
        }
    }

    /**
     * A non-null payload marks the CertId constructor. Otherwise holder holds the CertIdV2, and
     * its hash is returned through e6_2.b.
     */
    public final byte[] getKeyIdentifier() {
        return this.payload != null ? ((CertId) this.payload).hash.octets : e6_2.b(((CertIdV2) this.holder).hash);
    }

    /**
     * Builds a cipher for the algorithm in payload and initialises it in mode 2,
     * Cipher.DECRYPT_MODE, with the key in holder. How the parameters are set depends on whether
     * the algorithm identifier carries real ASN.1 parameters.
     */
    public final Cipher createCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, CMSException {
        Cipher cipher = ((org.bouncycastle.cms.jcajce.c_2) this.source).a(((AlgorithmId) this.payload).algorithm);
        AlgorithmId algorithmId = (AlgorithmId) this.payload;
        Encodable parameters = algorithmId.parameters;
        ObjectId algorithm = algorithmId.algorithm;
        String algorithmName = algorithm.id;
        if (parameters != null && !(parameters instanceof NullValue)) {
            try {
                org.bouncycastle.cms.jcajce.c_2 helper = (org.bouncycastle.cms.jcajce.c_2) this.source;
                ObjectId cipherAlgorithm = ((AlgorithmId) this.payload).algorithm;
                // The parameter name mapped for this OID is tried first. When no name is mapped,
                // or the provider lacks it, the OID string itself is used.
                String parametersName = (String) org.bouncycastle.cms.jcajce.c_2.b.get(cipherAlgorithm);
                org.bouncycastle.jcajce.util.b_2 factory = helper.a_2;
                AlgorithmParameters algorithmParameters;
                lookup: {
                    if (parametersName != null) {
                        try {
                            algorithmParameters = factory.f(parametersName);
                            break lookup;
                        } catch (NoSuchAlgorithmException e) {
                            // fall back to the OID itself
                        }
                    }
                    algorithmParameters = factory.f(cipherAlgorithm.id);
                }
                HashSet knownAlgorithms = org.bouncycastle.cms.jcajce.a.a_2;
                try {
                    // A failure to load the encoded parameters into the AlgorithmParameters
                    // becomes a CMSException.
                    x9_2.y(algorithmParameters, parameters);
                } catch (IOException e) {
                    throw new CMSException("error encoding algorithm parameters.", e);
                }
                cipher.init(2, (Key) this.holder, algorithmParameters);
            } catch (NoSuchAlgorithmException e) {
                // Only the listed algorithms may proceed without an AlgorithmParameters
                // implementation; for any other, the NoSuchAlgorithmException is rethrown
                // unchanged.
                if (!algorithmName.equals(org.bouncycastle.cms.a.a_2.id) && !algorithmName.equals(org.bouncycastle.cms.b_2.a_2) && !algorithmName.equals("1.3.6.1.4.1.188.7.1.1.2") && !algorithmName.equals(org.bouncycastle.cms.b_2.b) && !algorithmName.equals(org.bouncycastle.cms.b_2.c) && !algorithmName.equals(org.bouncycastle.cms.b_2.d)) {
                    throw e;
                }

                // the parameters are used directly as the IV
                cipher.init(2, (Key) this.holder, new IvParameterSpec(OctetString.getInstance(parameters).octets));
            }
        } else if (!algorithmName.equals(org.bouncycastle.cms.a.a_2.id) && !algorithmName.equals(org.bouncycastle.cms.b_2.a_2) && !algorithmName.equals("1.3.6.1.4.1.188.7.1.1.2") && !algorithmName.equals("1.2.840.113533.7.66.10")) {
            // Without parameters, an algorithm outside this list is initialised with the key
            // alone, while the listed ones get a new eight-byte IV array.
            cipher.init(2, (Key) this.holder);
        } else {
            cipher.init(2, (Key) this.holder, new IvParameterSpec(new byte[8]));
        }

        return cipher;
    }

    /**
     * CertId carries no hash algorithm, so the default digest identifier is assumed for it.
     */
    public final AlgorithmId getAlgorithmId() {
        return this.payload != null ? new AlgorithmId(HashAlgorithms.defaultDigest) : ((CertIdV2) this.holder).hashAlgorithm;
    }

    /**
     * As with getKeyIdentifier, a null payload means the issuer comes from the CertIdV2 in holder.
     */
    public final IssuerInfo getSignerId() {
        return this.payload != null ? ((CertId) this.payload).issuer : ((CertIdV2) this.holder).issuer;
    }

    /**
     * Only kind is stored: marker is ignored and every slot stays null.
     */
    public ContentVerifier(int kind, int marker) {
        this.kind = kind;
    }

    public ContentVerifier(BigInteger first, BigInteger second, f_2 owner) {
        this.kind = 9;
        this.payload = first;
        this.holder = second;
        this.source = owner;
    }

    /**
     * Kind 10 is what verify and getOutputStream use, reading payload as the SignerOutputStream
     * whose signer does the RSA check.
     */
    public ContentVerifier(g_2 signerInfo, AlgorithmId algorithmId, SignerOutputStream stream) {
        this.kind = 10;
        this.source = signerInfo;
        this.holder = algorithmId;
        this.payload = stream;
    }

    /**
     * Needs at least one non-null Signature, and stores in holder the output stream that
     * getOutputStream returns for kind 13.
     */
    public ContentVerifier(org.bouncycastle.jcajce.util.a helper, Signature[] signatures) throws OperatorCreationException {
        this.kind = 13;
        this.source = helper;
        this.payload = signatures;

        int index;
        // For an array [null, A, null, B], the loop stops at index 1, so the chain starts with A's
        // stream, and B's stream is merged with it at index 3.
        for (index = 0; index < signatures.length && signatures[index] == null; ++index) {
        }

        if (index == signatures.length) {
            throw new OperatorCreationException("no matching signature found in composite");
        } else {
            OutputStream first = NullChecks.streamFor(signatures[index]);
            ++index;

            // every further signature gets its stream chained behind the previous ones
            OutputStream combined;
            for (combined = first; index != signatures.length; ++index) {
                if (signatures[index] != null) {
                    MergedOutputStream next = new MergedOutputStream(combined, NullChecks.streamFor(signatures[index]));
                    combined = next;
                }
            }

            this.holder = combined;
        }
    }

    /**
     * Exactly one of payload and holder is non-null. getKeyIdentifier, getAlgorithmId and
     * getSignerId test payload to tell CertId from CertIdV2.
     */
    public ContentVerifier(org.bouncycastle.tsp.d_2 token, CertId certId) {
        this.kind = 15;
        this.source = token;
        this.payload = certId;
        this.holder = null;
    }

    public ContentVerifier(org.bouncycastle.tsp.d_2 token, CertIdV2 certId) {
        this.kind = 15;
        this.source = token;
        this.holder = certId;
        this.payload = null;
    }

    /**
     * The event runtime is initialised for the context before a factory is requested. payload gets
     * a lazy value only when the destination supports the json encoding, so it can stay null,
     * while holder always gets one.
     */
    public ContentVerifier(Context context, i_2 options) {
        this.kind = 1;
        this.source = options;
        Destination destination = Destination.instance;
        EventRuntime.initialize(context);
        v_2 factory = EventRuntime.getInstance().newFactory(destination);
        if (Destination.encodings.contains(new Encoding("json"))) {
            this.payload = new LazyValue(new m_2(factory, 0));
        }

        this.holder = new LazyValue(new m_2(factory, 1));
    }

    /**
     * Kind 16 pairs a logger with the queue that recordEvent fills.
     */
    public ContentVerifier(org.slf4j.helpers.a logger, Queue<LogEvent> events) {
        this.kind = 16;
        this.holder = logger;
        this.payload = logger.a;
        this.source = events;
    }

    /**
     * Kind 3 keeps a task, an executor and a next ContentVerifier in the three slots.
     */
    public ContentVerifier(Runnable task, Executor executor, ContentVerifier next) {
        this.kind = 3;
        this.payload = task;
        this.source = executor;
        this.holder = next;
    }

    public ContentVerifier() {
        this(2, 0);
    }

    public ContentVerifier(p_2 properties) {
        this(properties, 0);
    }

    /**
     * Kind 6 keeps a sorted concurrent set of property sources in payload and two concurrent maps
     * in holder and source. The given source and every element of the stream v_2.b returns for r_2
     * are added to the set.
     */
    public ContentVerifier(p_2 properties, int marker) {
        this.kind = 6;
        this.payload = new ConcurrentSkipListSet(new PropertySource.Comparator());
        this.holder = new ConcurrentHashMap();
        this.source = new ConcurrentHashMap();
        p_2 systemProperties = new p_2("log4j2.system.properties", false);
        // copy the file's entries into the system properties unless already set
        try {
            for (Map.Entry<Object, Object> entry : systemProperties.a.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // A SecurityException from either property call ends the loop early; entries
                // copied before it stay set and construction continues.
                if (System.getProperty(key) == null) {
                    System.setProperty(key, value);
                }
            }
        } catch (SecurityException e) {
        }
        ((Set) this.payload).add(properties);
        Stream sources = org.apache.logging.log4j.util.v_2.b(r_2.class, MethodHandles.lookup(), false);
        Set known = (Set) this.payload;
        sources.forEach(known::add);
        // Holding this object's lock, both maps are cleared, then every collected name that passes
        // the filter is handed to m_2 along with this instance.
        synchronized (this) {
            ((Map) this.holder).clear();
            ((Map) this.source).clear();
            HashSet names = new HashSet();
            ((Set) this.payload).stream().map(new IndexedFunction(6)).forEach(new l_2(1, names));
            names.stream().filter(new com.itextpdf.styledxmlparser.css.resolve.shorthand.impl.a(7))
                    .forEach(new org.apache.logging.log4j.util.m_2(this, 0));
        }
    }

    /**
     * Accepts any kind with all three slots supplied directly, so the caller must match the slot
     * types to the methods used later.
     */
    public ContentVerifier(Object source, org.bouncycastle.util.c_2 payload, Object holder, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.holder = holder;
    }
}
