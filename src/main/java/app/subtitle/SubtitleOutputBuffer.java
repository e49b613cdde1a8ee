package app.subtitle;

import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.text.Subtitle;

/** An output buffer for a {@link SubtitleDecoder}. */ 
public abstract class SubtitleOutputBuffer extends DecoderOutputBuffer implements Subtitle {}
