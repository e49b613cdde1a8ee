package app.subtitle;

import app.decoder.DecoderOutputBuffer;

/** An output buffer for a {@link SubtitleDecoder}. */ 
public abstract class SubtitleOutputBuffer extends DecoderOutputBuffer implements Subtitle {}
