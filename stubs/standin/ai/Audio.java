package standin.ai;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in helper for the speech clouds (no recognition engine can be had here): WAV parsing,
 * a voiced-segment analysis whose description is the "recognized" text, and speech synthesis
 * through the espeak-ng program (Debian package espeak-ng).
 */
final class Audio {
    private Audio() {}

    /** Mono 16-bit samples at a sample rate. */
    static final class Pcm {
        final short[] samples;
        final int rate;
        Pcm(short[] samples, int rate) { this.samples = samples; this.rate = rate; }
    }

    /** One voiced stretch: times in seconds, mean level in dBFS, mean pitch in Hz (0: none found). */
    static final class Segment {
        double start, end, dbfs, hz;

        String describe(int index) {
            return String.format(Locale.ROOT, "语音片段%d：%.1f秒至%.1f秒，时长%.1f秒，平均音量%.0fdBFS，%s",
                    index, start, end, end - start, dbfs, hz > 0 ? String.format(Locale.ROOT, "基频约%.0fHz", hz) : "无明显基频");
        }
    }

    /** Little-endian 16-bit PCM bytes to samples. */
    static short[] samples(byte[] le, int off, int len) {
        short[] s = new short[len / 2];
        ByteBuffer.wrap(le, off, s.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(s);
        return s;
    }

    static byte[] bytes(short[] s) {
        ByteBuffer b = ByteBuffer.allocate(s.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.asShortBuffer().put(s);
        return b.array();
    }

    /** A 16-bit PCM RIFF/WAVE file, channels mixed to mono; null for anything else. */
    static Pcm parseWav(byte[] b) {
        if (b.length < 12 || !"RIFF".equals(ascii(b, 0)) || !"WAVE".equals(ascii(b, 8))) return null;
        ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1, rate = 16000, bits = 16, pos = 12;
        while (pos + 8 <= b.length) {
            String id = ascii(b, pos);
            long size = bb.getInt(pos + 4) & 0xffffffffL;
            if ("fmt ".equals(id)) {
                channels = bb.getShort(pos + 10);
                rate = bb.getInt(pos + 12);
                bits = bb.getShort(pos + 22);
            } else if ("data".equals(id)) {
                if (bits != 16 || channels < 1) return null;
                // streamed WAVs (espeak-ng --stdout) carry a placeholder size: take what is there
                int len = (int) Math.min(size, b.length - pos - 8);
                short[] all = samples(b, pos + 8, len - len % (2 * channels));
                short[] mono = new short[all.length / channels];
                for (int i = 0; i < mono.length; i++) {
                    int sum = 0;
                    for (int c = 0; c < channels; c++) sum += all[i * channels + c];
                    mono[i] = (short) (sum / channels);
                }
                return new Pcm(mono, rate);
            }
            pos += 8 + (int) size + (int) (size & 1);
        }
        return null;
    }

    private static String ascii(byte[] b, int off) {
        return new String(b, off, 4, StandardCharsets.ISO_8859_1);
    }

    static byte[] wav(byte[] pcm, int rate) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(36 + pcm.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(pcm.length).put(pcm);
        return b.array();
    }

    /**
     * Splits a stream into voiced segments: 20 ms frames above -40 dBFS are voiced, and 300 ms of
     * quiet ends a segment. push() returns the segments that closed; flush() closes the last.
     */
    static final class Segmenter {
        private final int frame, minLag, maxLag;
        private final double secPerFrame;
        private final short[] buf;
        private int fill, frameNo, startFrame = -1, lastVoiced, voicedFrames, pitched;
        private double sumSq, pitchSum;

        Segmenter(int rate) {
            frame = Math.max(1, rate / 50);
            minLag = Math.max(1, rate / 400);
            maxLag = Math.min(frame - 1, rate / 80);
            secPerFrame = frame / (double) rate;
            buf = new short[frame];
        }

        List<Segment> push(short[] s) {
            List<Segment> out = new ArrayList<>();
            for (short v : s) {
                buf[fill++] = v;
                if (fill < frame) continue;
                fill = 0;
                double sq = 0;
                for (int i = 0; i < frame; i++) sq += (double) buf[i] * buf[i];
                boolean voiced = Math.sqrt(sq / frame) > 328; // -40 dBFS
                if (voiced) {
                    if (startFrame < 0) startFrame = frameNo;
                    lastVoiced = frameNo;
                    voicedFrames++;
                    sumSq += sq;
                    pitch(sq);
                } else if (startFrame >= 0 && frameNo - lastVoiced >= 15) {
                    close(out);
                }
                frameNo++;
            }
            return out;
        }

        /** Autocorrelation pitch of the frame (80-400 Hz), counted when clearly periodic. */
        private void pitch(double energy) {
            double best = 0;
            int bestLag = 0;
            for (int lag = minLag; lag <= maxLag; lag++) {
                double c = 0;
                for (int i = 0; i + lag < frame; i++) c += (double) buf[i] * buf[i + lag];
                if (c > best) { best = c; bestLag = lag; }
            }
            if (bestLag > 0 && best / energy > 0.3) {
                pitchSum += frame / (secPerFrame * bestLag);
                pitched++;
            }
        }

        List<Segment> flush() {
            List<Segment> out = new ArrayList<>();
            if (startFrame >= 0) close(out);
            return out;
        }

        private void close(List<Segment> out) {
            if (voicedFrames >= 3) { // shorter blips are clicks, not speech
                Segment g = new Segment();
                g.start = startFrame * secPerFrame;
                g.end = (lastVoiced + 1) * secPerFrame;
                g.dbfs = 20 * Math.log10(Math.sqrt(sumSq / (voicedFrames * (double) frame)) / 32768.0);
                g.hz = pitched == 0 ? 0 : pitchSum / pitched;
                out.add(g);
            }
            startFrame = -1;
            voicedFrames = pitched = 0;
            sumSq = pitchSum = 0;
        }
    }

    static List<Segment> segments(Pcm pcm) {
        Segmenter s = new Segmenter(pcm.rate);
        List<Segment> all = s.push(pcm.samples);
        all.addAll(s.flush());
        return all;
    }

    /** Describes a whole clip: its length and each voiced segment. */
    static String describe(Pcm pcm) {
        List<Segment> segs = segments(pcm);
        StringBuilder sb = new StringBuilder(String.format(Locale.ROOT, "音频时长%.1f秒，%d个语音片段",
                pcm.samples.length / (double) pcm.rate, segs.size()));
        for (int i = 0; i < segs.size(); i++) sb.append("；").append(segs.get(i).describe(i + 1));
        return sb.append("。").toString();
    }

    /** Speaks the text with espeak-ng (Mandarin voice when the text holds CJK characters). */
    static short[] synthesize(String text, int rate) throws IOException {
        String voice = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "cmn" : "en";
        Process p = new ProcessBuilder("espeak-ng", "-v", voice, "--stdin", "--stdout").start();
        Thread writer = new Thread(() -> {
            try (OutputStream in = p.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        });
        writer.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.getInputStream().transferTo(out);
        Pcm pcm = parseWav(out.toByteArray());
        if (pcm == null) throw new IOException("espeak-ng produced no WAV");
        return resample(pcm.samples, pcm.rate, rate);
    }

    /** Linear-interpolation resampling. */
    static short[] resample(short[] s, int from, int to) {
        if (from == to || s.length == 0) return s;
        short[] out = new short[(int) ((long) s.length * to / from)];
        for (int i = 0; i < out.length; i++) {
            double x = i * (double) from / to;
            int k = (int) x;
            double f = x - k;
            int b = Math.min(k + 1, s.length - 1);
            out[i] = (short) Math.round(s[k] * (1 - f) + s[b] * f);
        }
        return out;
    }
}
