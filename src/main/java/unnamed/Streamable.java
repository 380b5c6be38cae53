/*
 * Declares two-way binary serialization through a writer and a reader, plus a text description.
 */
package unnamed;

import java.io.IOException;

public interface Streamable {

  void writeTo(EndianDataWriter writer) throws IOException;

  void readFrom(DataReader rdr) throws IOException;

  String describe();
}
