/*
 * Rectangle of four ints with matching serialization: writeTo emits left, top, width and height,
 * and readFrom reads them back in that same order.
 */
package unnamed;

import java.io.IOException;

public class Bounds {
   public int left;
   public int top;
   public int width;
   public int height;

   public Bounds() {
   }

   public Bounds(int left, int top, int width, int height) {
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
   }

   public void writeTo(DataWriter writer) throws IOException {
      writer.writeInt(this.left);
      writer.writeInt(this.top);
      writer.writeInt(this.width);
      writer.writeInt(this.height);
   }

   /**
    * Must mirror writeTo's order, or a round trip swaps fields. If a read throws, fields already
    * read keep their new values.
    */
   public void readFrom(DataReader reader) throws IOException {
      this.left = reader.readInt();
      this.top = reader.readInt();
      this.width = reader.readInt();
      this.height = reader.readInt();
   }
}
