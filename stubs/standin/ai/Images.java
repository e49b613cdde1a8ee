package standin.ai;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;

/**
 * Stand-in helper for the vision model and the OCR cloud (neither can be had here): what they
 * answer is computed from the image itself — its size, average colour and the rows of ink in it.
 */
final class Images {
    private Images() {}

    /** Decodes base64 (with or without a data: prefix) or loads an http(s)/file URL; null if unreadable. */
    static BufferedImage read(String src) {
        try {
            if (src.startsWith("http:") || src.startsWith("https:") || src.startsWith("file:")) {
                try (InputStream in = new URL(src).openStream()) { return ImageIO.read(in); }
            }
            String b64 = src.startsWith("data:") ? src.substring(src.indexOf(',') + 1) : src;
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64)));
        } catch (Exception e) {
            return null;
        }
    }

    /** Size, average colour and brightness, and the number of text-like ink rows. */
    static String describe(BufferedImage img, int index) {
        long r = 0, g = 0, b = 0;
        int w = img.getWidth(), h = img.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = img.getRGB(x, y);
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
        }
        long n = Math.max(1L, (long) w * h);
        int ar = (int) (r / n), ag = (int) (g / n), ab = (int) (b / n);
        String tone = Math.max(ar, Math.max(ag, ab)) - Math.min(ar, Math.min(ag, ab)) < 24 ? "灰"
                : ar >= ag && ar >= ab ? "红" : ag >= ab ? "绿" : "蓝";
        return String.format(Locale.ROOT, "图片%d：%d×%d像素，平均颜色#%02x%02x%02x（偏%s），平均亮度%d%%，约%d行文字",
                index, w, h, ar, ag, ab, tone, (ar * 299 + ag * 587 + ab * 114) / 2550, lines(img).size());
    }

    /**
     * Finds rows of ink (pixels 40 levels darker than the mean, or brighter on a dark image) and,
     * in each, the glyph-like runs of inked columns. Each entry: left, top, width, height, glyphs.
     */
    static List<int[]> lines(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] gray = new int[w * h];
        long sum = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = img.getRGB(x, y);
                gray[y * w + x] = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
                sum += gray[y * w + x];
            }
        }
        int mean = (int) (sum / Math.max(1, gray.length));
        boolean dark = mean < 128;
        boolean[] ink = new boolean[gray.length];
        int[] rowInk = new int[h];
        for (int i = 0; i < gray.length; i++) {
            ink[i] = dark ? gray[i] > mean + 40 : gray[i] < mean - 40;
            if (ink[i]) rowInk[i / w]++;
        }
        List<int[]> out = new ArrayList<>();
        int minInk = Math.max(1, w / 200);
        for (int y = 0; y < h; ) {
            if (rowInk[y] < minInk) { y++; continue; }
            int top = y;
            while (y < h && (rowInk[y] >= minInk || (y + 1 < h && rowInk[y + 1] >= minInk))) y++;
            int height = y - top;
            if (height < 4) continue;
            int left = -1, right = -1, glyphs = 0, gap = Integer.MAX_VALUE;
            for (int x = 0; x < w; x++) {
                boolean col = false;
                for (int yy = top; yy < top + height && !col; yy++) col = ink[yy * w + x];
                if (col) {
                    if (left < 0) left = x;
                    if (gap > Math.max(1, height / 6)) glyphs++;
                    right = x;
                    gap = 0;
                } else {
                    gap++;
                }
            }
            out.add(new int[] {left, top, right - left + 1, height, glyphs});
        }
        return out;
    }
}
