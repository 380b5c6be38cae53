/*
 * Holds a Uuid with left and top offsets and serializes them in a fixed order: the Uuid's own
 * encoding, then two shorts.
 */
package unnamed;

import java.io.IOException;

public class ShapeRecord5 {

ShapeRecord5 () {

}

/**
 * Create a new instance
 */
public ShapeRecord5(Uuid _shape, int _left, int _top){

  this.shape = _shape;

  this.left = _left;

  this.top = _top;

}

public void write(DataWriter out) throws IOException
{
  shape.writeTo (out);
  out.writeShort (left);
  out.writeShort (top);
}

public void read(DataReader in) throws IOException
{
  // Reads in the same order that write emits: the Uuid, then left, then top. A fresh Uuid is
  // created so an earlier one is never reused.
  shape = new Uuid();
  shape.readFrom (in);
  left = in.readShort ();
  top = in.readShort ();
}

  private Uuid shape;

  private int left;

  private int top;
}
