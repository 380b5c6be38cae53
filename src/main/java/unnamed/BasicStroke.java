/*
 * Stroke settings that can be written out and read back through a data stream. visit(DataWriter)
 * writes the width, the fill through Serializer, the cap style, the line join, a dash count
 * followed by its entries, and the phase. visit(DataReader) must read them back in the same order.
 */
package unnamed;

import java.io.IOException;

/**
 * Plain stroke Path Segment.
 */
public class BasicStroke implements PathSegment, Strokable
{
  private float opacity = 1.0f;
  private int capStyle = 0;
  private int lineJoin = 0;
  private int dashPhase = 0;
  
  private GraphicsColor fill;
  private int[] dashArray = null;

  @Override
  public String name()
  { return "CC2DAD7D-43DF-40dd-AB59-9C22167B092A"; }

  @Override
  public void visit(DataWriter dos) throws IOException
  {
    dos.writeFloat(opacity);
    Serializer.write(fill, dos);
    dos.writeInt(capStyle);
    dos.writeInt(lineJoin);
    // A null dash array is written as count 0, so it reads back as null.
    if (dashArray == null)
      dos.writeInt(0);
    else
    {
      dos.writeInt(dashArray.length);
      for (int index = 0; index < dashArray.length; ++index)
        dos.writeInt(dashArray[index]);
    }
    
    dos.writeInt(dashPhase);
  }

  @Override
  public void visit(DataReader dis) throws IOException
  {
    opacity = dis.readFloat();
    fill = (GraphicsColor)Serializer.read(dis);
    capStyle = dis.readInt();
    lineJoin = dis.readInt();
    int length = dis.readInt();
    // A count of zero or less is read back as no dash array at all.
    if (length > 0)
    {
      dashArray = new int[length];
      for (int index = 0; index < length; ++index)
        dashArray[index] = dis.readInt();
    }
    else
      dashArray = null;
    dashPhase = dis.readInt();
  }

  @Override
  public final void setPattern(GraphicsColor pattern)
  { fill = pattern; }

  @Override
  public final void setLineWidth(float lineWidth)
  { opacity = lineWidth; }

  @Override
  public void setDashArray(int[] dashArray, int dashPhase)
  {
    // Keeps the caller's array itself, so later changes to it appear in this stroke.
    this.dashArray = dashArray;
    this.dashPhase = dashPhase;
  }

  @Override
  public final GraphicsColor getPattern()
  { return fill; }

  @Override
  public final int getCapStyle() 
  { return (int) opacity; }

  @Override
  public void setCapStyle(int capStyle)
  { this.capStyle = capStyle; }

  @Override
  public final float getLineWidth()
  { return opacity; }

  @Override
  public void setLineJoin(int lineJoin)
  { this.lineJoin = lineJoin; }

  @Override
  public int getLineJoin()
  { return lineJoin; }

  @Override
  public int[] getDashArray()
  { return dashArray; }

  @Override
  public int getDashPhase()
  { return dashPhase; }
  
  @Override
  public int getDashLength()
  { return capStyle; }
}
