/*
 * The buffers that a StreamDecoder decodes into and out of.
 */
package unnamed;

public interface DecoderBuffers {
}
