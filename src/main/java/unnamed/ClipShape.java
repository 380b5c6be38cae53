/*
 * Clip shape collection that leaves storage, serialization and copying to ShapeCollections and
 * reports a fixed identifier string from name().
 */
package unnamed;

import java.io.IOException;

public class ClipShape extends ShapeCollections
  implements ShapeCollection
{
  public ClipShape()
  {
  }

  public ClipShape(ShapeCollection clipPath)
  {
    // Assumes the given collection is a ShapeList; any other implementation throws
    // ClassCastException on this cast.
    super.set((ShapeList)clipPath);
  }

  public ClipShape(Path path)
  {
    super.setShape(path);
  }

  public static final ShapeCollection create()
  {
    return new ClipShape();
  }

  @Override
  public String name()
  {
    return "97EADB9F-7FAF-4e19-B736-8286FA4876A6";
  }

  public void assign(ShapeList shape)
  {
    super.set(shape);
  }

  @Override
  public void writeTo(DataWriter writer)
    throws IOException
  {
    super.writeTo(writer);
  }

  @Override
  public void readFrom(DataReader reader)
    throws IOException
  {
    super.readFrom(reader);
  }

  public void addRectangle(Path path)
  {
    super.add(path);
  }

  @Override
  public ShapeCollection clone()
  {
    // The copy is built through the ShapeCollection constructor, which hands this instance to
    // set().
    return new ClipShape(this);
  }
}
