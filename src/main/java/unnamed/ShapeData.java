/*
 * Shape record holding an optional name, a SizeF size, a BoundingBox and a vector of Strokable
 * children. The DataWriter visit writes a presence flag and the name, then the size, the box, the
 * child count and each child through Serializer, and the DataReader visit reads them in the same
 * order, so the two must change together. name returns a constant identifier string, while getName
 * returns the field.
 */
package unnamed;

import java.io.IOException;

public class ShapeData implements Strokable
{
    private String name;
    private SizeF bounds;
    private BoundingBox properties;
    private java.util.Vector children;

    /**
     * Leaves every field null until the DataReader visit fills them.
     */
    public ShapeData()
    {
    }

    public ShapeData(String name, SizeF size, BoundingBox properties, java.util.Vector children)
    {
        this.name = name;
        this.bounds = size;
        this.properties = properties;
        // The clone is shallow: later changes to the caller's vector do not reach this shape, but
        // the child objects themselves are shared.
        this.children = (java.util.Vector)children.clone();
    }

    public java.util.Vector getChildren()
    {
        return this.children;
    }

    public float getWidth()
    {
        return this.bounds.width;
    }

    public float getHeight()
    {
        return this.bounds.height;
    }

    public String name()
    {
        return "37935F79-D62A-4a0d-BD68-9A165DFE9572";
    }

    public void visit(DataWriter stream) throws IOException
    {
        if (this.name != null)
        {
            stream.writeBoolean(true);
            stream.writeString(this.name);
        }
        else
        {
            stream.writeBoolean(false);
        }
        this.bounds.writeTo(stream);
        this.properties.writeTo(stream);
        stream.writeInt(this.children.size());

        for (int i = 0; i < this.children.size(); ++i)
        {
            Strokable key = (Strokable)this.children.elementAt(i);
            Serializer.write(key, stream);
        }
    }

    public void visit(DataReader stream) throws IOException
    {
        // When the flag is false the name field is left as it was, not cleared.
        if (stream.readBoolean() == true)
        {
            this.name = stream.readString();
        }
        this.bounds = new SizeF();
        this.bounds.readFrom(stream);
        this.properties = new BoundingBox();
        this.properties.readFrom(stream);

        // A count of zero or below yields an empty vector rather than null, so after reading the
        // children vector is never null.
        int count = stream.readInt();
        if (count > 0)
        {
            this.children = new java.util.Vector(count);

            for (;count > 0;--count)
            {
                Strokable key = Serializer.read(stream);
                this.children.add(key);
            }
        }
        else
        {
            this.children = new java.util.Vector();
        }
    }

    public String getName()
    {
        return name;
    }

    public BoundingBox getProperties()
    {
        return this.properties;
    }
}
