package unnamed;

import java.io.IOException;

/**
 * A clip path held as a shape group.
 */
public class ClipShape extends ShapeGroup
  implements ClipPath
{
  public ClipShape()
  {
  }

  public ClipShape(ClipPath clipPath)
  {
    super.assign((ShapeGroup)clipPath);
  }

  public ClipShape(VectorPath vectorPath)
  {
    super.setRectangle(vectorPath);
  }

  public static final ClipPath create()
  {
    return new ClipShape();
  }

  @Override
  public String describe()
  {
    // A fixed identifier for this type. It must stay the same for data that has already been
    // written to remain readable.
    return "97EADB9F-7FAF-4e19-B736-8286FA4876A6";
  }

  @Override
  public void assign(ShapeGroup shape)
  {
    super.assign(shape);
  }

  @Override
  public void writeTo(EndianDataWriter writer)
    throws IOException
  {
    super.write(writer);
  }

  @Override
  public void readFrom(DataReader reader)
    throws IOException
  {
    super.read(reader);
  }

  @Override
  public void addRectangle(VectorPath vectorPath)
  {
    super.addPath(vectorPath);
  }

  /**
   * The copy is made through assign, so it is only as deep as assign makes it.
   */
  @Override
  public ClipPath clone()
  {
    return new ClipShape(this);
  }
}
