/*
 * Subtitle-specific marker that extends the media3 Decoder interface and adds no members.
 */
package app.subtitle;

import androidx.media3.decoder.Decoder;

public interface SubtitleDecoder extends Decoder {}
