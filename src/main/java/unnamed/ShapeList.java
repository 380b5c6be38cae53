/*
 * Holds a mixed list of Path, BoundingBox and RowLayout shapes, copying each one as it is added.
 * It dispatches on each shape's runtime type wherever a shape is copied, transformed or
 * serialized. The backing vector is created only when needed, so a new list has none; isEmpty and
 * iterator account for that. transformAll and preTransformAll combine a matrix with each shape's
 * own transform, and writeTo and readFrom put a type tag before each shape.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 List of shapes (Path, BoundingBox or RowLayout). Shapes are copied when
 they are added, and each shape carries its own transform.
 */
public class ShapeList
{
    /**
     * Holds only Path, BoundingBox and RowLayout objects, and is null until the first shape is
     * added.
     */
    protected Vector shapes;

    /**
     * For RowLayout the transform goes through setExtra, the same slot getTransform reads with
     * getExtra; any other type is only logged.
     */
    private void applyTransform(Object shape, Matrix2D t)
    {
        if (shape instanceof Path)
        {
            ((Path) shape).setTransform(t);
        }
        else if (shape instanceof BoundingBox)
        {
            ((BoundingBox) shape).setTransform(t);
        }
        else if (shape instanceof RowLayout)
        {
            ((RowLayout) shape).setExtra(t);
        }
        else
        {
            Log.logError("Unknown shape was found");
        }
    }

    private Matrix2D getTransform(Object shape)
    {
        // Stays null for an unknown type, after the error is logged.
        Matrix2D result = null;
        if (shape instanceof Path)
        {
            result = ((Path) shape).getTransform();
        }
        else if (shape instanceof BoundingBox)
        {
            result = ((BoundingBox) shape).getTransform();
        }
        else if (shape instanceof RowLayout)
        {
            result = ((RowLayout) shape).getExtra();
        }
        else
        {
            Log.logError("Unknown shape was found");
        }
        return result;
    }

    public void set(ShapeList s)
    {
        // Clears the existing vector rather than replacing it, then copies every shape of s.
        if (shapes != null)
            shapes.clear();
        addAll(s);
    }

    /**
     Add a shape by making a copy of the input shape

     @param shape  shape to add
      */
    public void add(Path shape)
    {
        if (shape != null)
        {
            if (shapes == null)
            {
                shapes = new Vector();
            }

            shapes.addElement(new Path(shape));
        }
    }

    /**
    Add a shape by making a copy of the input shape

    @param shape  shape to add
     */
    public void add(RowLayout shape)
    {
        if (shape != null)
        {
            if (shapes == null)
            {
                shapes = new Vector();
            }

            shapes.addElement(new RowLayout(shape));
        }
    }

    public void addAll(ShapeList shapes)
    {
        // A null list, or one with no vector, adds nothing and leaves this list as it was.
        if (shapes != null && shapes.shapes != null)
        {
            if (this.shapes == null)
            {
                this.shapes = new Vector();
            }

            // Each shape is rebuilt through the constructor of its own class, so the two lists do
            // not share shape objects.
            Iterator i = shapes.shapes.iterator();
            while (i.hasNext())
            {
                Object shape = i.next();
                if (shape instanceof Path)
                {
                    this.shapes.addElement(new Path((Path) shape));
                }
                else if (shape instanceof BoundingBox)
                {
                    this.shapes.addElement(new BoundingBox((BoundingBox) shape));
                }
                else if (shape instanceof RowLayout)
                {
                    this.shapes.addElement(new RowLayout((RowLayout) shape));
                }
                else
                {
                    Log.logError("Unknown shape was found");
                }
            }
        }
    }


    /**
     Replace the shapes with a copy of the input shape, or clear them if it is null

     @param shape  shape to copy
     */
    public void setShape(Path shape)
    {
        if (shape == null)
        {
            // A null argument drops the vector, so isEmpty becomes true and iterator returns null.
            shapes = null;
        }
        else
        {
            if (shapes == null)
            {
                shapes = new Vector();
            }
            else
            {
                shapes.clear();
            }

            shapes.addElement(new Path(shape));
        }
    }

    /**
     Add a shape by making a copy of the input shape

     @param shape  shape to add
      */
    public void add(BoundingBox shape)
    {
        if (shape != null)
        {
            if (shapes == null)
            {
                shapes = new Vector();
            }

            shapes.addElement(new BoundingBox(shape));
        }
    }

    /**
     Concatenate transform to all shapes.

     @param transform transform to apply to shapes
      */
    public void transformAll(Matrix2D transform)
    {
        if (shapes != null)
        {
            Iterator i = shapes.iterator();
            while (i.hasNext())
            {
                Object shape = i.next();
                // A fresh matrix starts from the given transform and then concatenates the shape's
                // own, so the given transform comes first; preTransformAll uses the reverse order.
                Matrix2D matrix = new Matrix2D(transform);
                matrix.concatenate(getTransform(shape));
                applyTransform(shape, matrix);
            }
        }
    }

    /**
     Pre concatenate transform to all shapes.

     @param transform transform to apply to shapes
      */
    public void preTransformAll(Matrix2D transform)
    {
        if (shapes != null)
        {
            Iterator i = shapes.iterator();
            while (i.hasNext())
            {
                Object shape = i.next();
                // Here the shape's own transform comes first, and the given one is concatenated
                // after it.
                Matrix2D matrix = new Matrix2D(getTransform(shape));
                matrix.concatenate(transform);
                applyTransform(shape, matrix);
            }
        }
    }

    public void writeTo(DataWriter writer) throws IOException
    {
        // Each shape is preceded by a type tag, 0 for Path, 1 for BoundingBox and 2 for RowLayout,
        // which readFrom uses to choose the class to build.
        writer.writeInt(shapes == null ? 0 : shapes.size());
        if (shapes == null)
            return;
        Iterator i = shapes.iterator();
        while (i.hasNext())
        {
            Object shape = i.next();
            if (shape instanceof Path)
            {
                writer.writeInt(0);
                ((Path) shape).writeTo(writer);
            }
            else if (shape instanceof BoundingBox)
            {
                writer.writeInt(1);
                ((BoundingBox) shape).writeTo(writer);
            }
            else if (shape instanceof RowLayout)
            {
                writer.writeInt(2);
                ((RowLayout) shape).write(writer);
            }
            else
            {
                Log.logError("Unknown shape was found");
            }
        }
    }

    public boolean isEmpty()
    {
        return shapes == null || shapes.size() == 0;
    }

    /**
     * Returns null rather than an empty iterator when no shape was ever added, so callers must
     * check for null or call isEmpty first.
     */
    public Iterator iterator()
    {
        return (shapes != null) ? shapes.iterator() : null;
    }

    public void readFrom(DataReader reader) throws IOException
    {
        int size = reader.readInt();
        shapes = null;
        if (size > 0)
        {
            // A fresh vector replaces any shapes already held, and each entry starts with the tag
            // written by writeTo.
            shapes = new Vector();
            for (int i = 0; i < size; i++)
            {
                switch (reader.readInt())
                {
                case 0:
                {
                    Path path = new Path();
                    path.readFrom(reader);
                    shapes.add(path);
                    break;
                }
                case 1:
                {
                    BoundingBox boundingBox = new BoundingBox();
                    boundingBox.readFrom(reader);
                    shapes.add(boundingBox);
                    break;
                }
                case 2:
                {
                    RowLayout box = new RowLayout();
                    box.read(reader);
                    shapes.add(box);
                    break;
                }
                default:
                {
                    // An unknown tag means the stream does not match the layout writeTo produces,
                    // so reading stops with an IOException.
                    throw new IOException();
                }
                }
            }
        }
    }
}
