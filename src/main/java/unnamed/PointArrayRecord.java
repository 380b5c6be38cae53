/*
 * Serializable record of an origin point, an optional Matrix2D and a list of Strokable items,
 * created with type byte 4 passed to RecordBase. writeTo and readFrom use the same field order:
 * origin x and y as floats, then a boolean saying whether a matrix follows, then an int count and
 * each item through Serializer. Every new instance takes the next number from a static counter, so
 * instanceIndex reflects creation order.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class PointArrayRecord
        extends GraphicsColor
{
        public PointArrayRecord() {
                super((byte) 4);
                // The index is taken before the increment, so the first record gets 0 and the
                // second gets 1. The copying constructor reaches this step through this().
                instanceIndex = instanceCount;
                instanceCount++;
        }
        /**
         * Constructs a new PointArrayRecord holding a copy of the given points.
         * @param originX
         * @param originY
         * @param points
         */
        public PointArrayRecord(float originX, float originY, Vector points) {
                this();
                this.originX = originX;
                this.originY = originY;
                // Vector.clone copies the list but not its elements, so the Strokable items are
                // shared with the caller's vector.
                this.points = (Vector) points.clone();
        }
        
        private static int instanceCount = 0;
        private int instanceIndex;
        private float originX;
        private float originY;
        private Vector points;
        private Matrix2D extension;
        
        public String name() {
                return "36DB2F0E-BE75-4755-A3A6-F8F6E826A4D1";
        }
        
        public void setOriginX(float originX) {
                this.originX = originX; 
        }
        
        public void setOriginY(float originY) {
                this.originY = originY; 
        }
        
        
        public void writeTo(DataWriter dout) throws IOException
        {
                dout.writeFloat(originX);
                dout.writeFloat(originY);
                // The flag tells readFrom whether to build and read a Matrix2D before it reads the
                // point count.
                if (extension != null) { 
                        dout.writeBoolean(true);
                        extension.writeTo(dout);
                } else
                        dout.writeBoolean(false);
                
                dout.writeInt(points.size());
                for (Iterator iter = points.iterator(); iter.hasNext();) { 
                        Strokable item = (Strokable) iter.next();
                        Serializer.write(item, dout);               
                }
                
        } 
        
        public void readFrom(DataReader din) throws IOException
        {
                originX = din.readFloat();
                originY = din.readFloat();
                boolean extensionDefined = din.readBoolean();
                if (extensionDefined) { 
                        extension = new Matrix2D();
                        extension.readFrom(din);
                }
                
                int nPoints = din.readInt();
                // A count of zero or less reads no items and gives an empty list, as writeTo wrote.
                points = new Vector();
                if (nPoints > 0) { 
                        while (nPoints > 0) {
                                Strokable s = Serializer.read(din);
                                points.add(s);
                                nPoints--;
                        }
                }
                
        }
        
        public int getInstanceIndex()
        {
                return instanceIndex;
        }
        
        /**
         * The pattern's own matrix, written and read with the record; null when it has none.
         */
        @Override
        public Matrix2D getTransform()
        {
                return extension;
        }

        public void setTransform(Matrix2D transform)
        {
                extension = transform;
        }

        public float getOriginX()
        {
                return originX;
        }

        public float getOriginY()
        {
                return originY;
        }

        public Vector getPoints()
        {
                return points;
        }
        
}
