/*
 * Base for ASN.1 constructed types that hold an ordered, growable list of child Atom
 * elements. Elements are appended through addElement, either directly or by readElements during
 * decoding, and can then be read or replaced only below the current count. encode hands the whole
 * object to the encoder, and toString prints the elements in order.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BaseSequenceType extends Atom {

  /**
   * Only the first count slots are live; the rest are spare capacity.
   */
  private Atom[] elements;
  private int count = 0;


  /**
   * Constructor protected to avoid objects from being directly created
   * @param set is the define the type
   */
  protected BaseSequenceType(AsnTag set) {
    this (set, 10);
  }

  protected BaseSequenceType(AsnTag set, int initialCapacity) {
    super (set);
    elements = new Atom[initialCapacity];
  }


  /**
   * Sets an element of an ASN1Sequence/ASN1Set instance.
   *
   * @param index index value of the element where it has to be set.
   * @param obj the object that has to be set.
   * @throws IndexOutOfBoundsException if the index value is out of bounds.
   */
  public final void setElement(int index, Atom obj) {
    // Only replaces an existing slot and cannot grow the sequence; appending needs addElement.
    if (index >= count || index < 0) {
      throw new IndexOutOfBoundsException("ASN1Structured: get: index " + index + ", size " + count);
    }
    elements[index] = obj;
  }



  /**
   * Decodes elements from the stream until len bytes have been consumed.
   * @param encoder the decoder used for each element.
   * @param stream the stream to read from.
   * @param len the number of bytes to read.
   * @throws IOException in case of I/O error.
   */
  protected final void readElements(AsnDecoder encoder, InputStream stream, int len) throws IOException {
      // One-element out-parameter: decode stores the bytes it consumed there, and that amount is
      // subtracted from len. For example, len 10 with elements of 4 and 6 bytes stops after two
      // decodes.
      int[] skip = new int[1];
      while (len > 0) {
          addElement(encoder.decodeElement(stream, skip));
          len -= skip[0];
      }
  }


  /**
   * The encode method.
   *
   * @param encoder the encoder instance.
   * @param stream the stream to write to.
   * @throws IOException in case of I/O error.
   */
  @Override
  public final void encode(PartSerializer encoder, OutputStream stream) throws IOException {
      encoder.write(this, stream);
  }


  public final void addElement(Atom obj) {
    // A full array doubles: the default capacity of 10 becomes 20 on the eleventh add, then 40.
    if (count == elements.length) {
      Atom[] new_elements = new Atom[count + count];
      System.arraycopy(elements, 0, new_elements, 0, count);
      elements = new_elements;
    }
    elements[count++] = obj;
  }


  /**
   * Returns an array of all the elements of the structure.
   *
   * @return array containing elements of the structure.
   */
  public final Atom[] getElements() {
    // The copy is trimmed to count, so changing the returned array does not touch this structure.
    Atom[] copyElements = new Atom[count];
    System.arraycopy(elements, 0, copyElements, 0, count);
    return copyElements;
  }


  /**
   * Gets an element with specified index value.
   *
   * @param index index value of the element whose value is to be retrieved.
   * @return the desired object.
   * @throws IndexOutOfBoundsException if the index value is out of bounds.
   */
  public final Atom getElement(int index) {
    if (index >= count || index < 0) {
      throw new IndexOutOfBoundsException("ASN1Structured: set: index " + index + ", size " + count);
    }
    return elements[index];
  }


  /**
   * The size of the structure.
   *
   * @return size of the structure.
   */
  public final int size() {
    return count;
  }


  /**
   * Printable form of the ASN1 structure in String form.
   * @param indent is the string appended after the header.
   */
  public String toString(String indent) {
    // The result is the superclass text, then indent, then the elements joined by ", ", then a
    // closing " }".
    StringBuilder buf = new StringBuilder(super.toString());
    buf.append(indent);
    for (int i = 0; i < count; ++i) {
      buf.append(elements[i]);
      if (i != count - 1) {
        buf.append(", ");
      }
    }
    buf.append(" }");
    return buf.toString();
  }
}
