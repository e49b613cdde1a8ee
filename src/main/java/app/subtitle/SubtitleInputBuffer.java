package app.subtitle;

import app.decoder.DecoderInputBuffer;

public class SubtitleInputBuffer extends DecoderInputBuffer {
   
    /**
     * The mode passes straight to DecoderInputBuffer; SimpleSubtitleDecoder always uses 1.
     */
    public SubtitleInputBuffer(int bufferReplacementMode)
    {
        super(bufferReplacementMode);
    }

}
