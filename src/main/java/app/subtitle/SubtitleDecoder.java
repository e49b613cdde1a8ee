package app.subtitle;

import app.decoder.Decoder;

/**
 * Adds nothing to Decoder; it only names subtitle decoders as a type.
 */
public interface SubtitleDecoder extends Decoder {}
