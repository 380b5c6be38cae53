/*
 * Contract for a serializable decoder whose decode methods take encoded input as a byte range or a
 * block description and return an int. Its read methods pull values from an InputStream of a given
 * length. getID, getState and getContext expose the decoder's id, its Marker2 state and its
 * IndexVisitor.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public interface StreamDecoder extends Serializable {

  /**
   * Returns the id of the decoder.
   */
  public int getID();

  public Marker2 getState();

  public int decodeBlock(int type, int flags, Marker2 state, StreamDecoder decoder, int size, DecoderBuffers buffers,
                  UserName first, UserName second, Options options, BlockContext context,
                  IndexVisitor index, ObjectKey key)
          throws IOException;

  /**
   * Differs from decodeChunk only by also taking an IndexVisitor.
   */
  public int decode(int type, byte[] input, int offset, int length, byte[] output, byte[] work, int outputOffset,
                  DecoderBuffers buffers, IndexVisitor index, Marker2 state, Options options) throws IOException;

  public int decodeChunk(int type, byte[] input, int offset, int length, byte[] output, byte[] work,
                  int outputOffset, DecoderBuffers buffers, Marker2 state, Options options)
          throws IOException;

  public IndexVisitor getContext();

  Object read(InputStream input, int length) throws IOException;

  Atom readAtom(InputStream input, int[] lengths) throws IOException;

  Object readValue(InputStream input, int length) throws IOException;

  Object readItem(InputStream input, int length) throws IOException;
}
