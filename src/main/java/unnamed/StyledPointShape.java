/*
 * Stores a start point, an optional AffineMatrix and a vector of Streamable points. writeTo and
 * readFrom use one fixed order: two floats, a presence flag followed by the matrix, then a count
 * followed by each point through ObjectPersister. readFrom must consume exactly what writeTo
 * produced.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public class StyledPointShape extends Paint3 {
	/** Instance id -- a number of this instance versus all others */
	private int instanceId;
	
	/** The start point of the shape */
	private float originX;
	private float originY;

    // The points within this shape.
    private Vector points;

    private AffineMatrix fillStyle;
	
	/** Number of instances created */
	private static int createdCount = 0;
	
	public StyledPointShape() {
		super((byte)0x04);
		instanceId = createdCount;
		createdCount += 1;
	}

	/**
	 * The vector is shallow-cloned. Later changes to the caller's vector do not show here, but the
	 * point objects themselves are shared.
	 */
	public StyledPointShape(float startX, float startY, Vector points) {
		this();	
        this.originX = startX;
        this.originY = startY;
        this.points = (Vector) points.clone();
	}
	
	@Override
	public String getTypeId() {
		return "36DB2F0E-BE75-4755-A3A6-F8F6E826A4D1";
	}
	
	public int getInstanceId() {
		return instanceId;
	}

	public float getOriginX() {
		return originX;
	}

	public float getOriginY() {
		return originY;
	}
	
	public void setOriginX(float originX) {
		this.originX = originX;
	}
	
	public void setOriginY(float originY) {
		this.originY = originY;
	}
	
	/**
	 * points must be non-null here, and the no-argument constructor leaves it null.
	 */
	@Override
	public void writeTo(EndianDataOutputStream sos) throws IOException {
		sos.writeFloat(originX);
		sos.writeFloat(originY);
		
		if (this.fillStyle != null) {
			sos.writeBoolean(true);
			this.fillStyle.writeTo(sos);
		} else {
			sos.writeBoolean(false);
		}
		
		sos.writeInt(points.size());
		for (Streamable point: (Vector<Streamable>) points) {
			ObjectPersister.writeObject(point, new EndianDataWriter(sos));
		}
	}
	
	@Override
	public void readFrom(DataReader in) throws IOException {
		this.originX = in.readFloat();
		this.originY = in.readFloat();
		
		// fillStyle is only replaced when the flag is true. A false flag leaves any earlier matrix
		// in place.
		if (in.readBoolean()) {
			this.fillStyle = new AffineMatrix();
			fillStyle.readFrom(in);
		}
		
		int numPoints = in.readInt();
		// A negative count leaves points unchanged; zero gives an empty list, as writeTo wrote it.
		if (numPoints >= 0) {
			points = new Vector();
			for (; numPoints > 0; numPoints--) {
				Streamable stream = (Streamable) ObjectPersister.readObjectValue(in);
				points.add(stream);
			}
		}
	}
	
	public Vector getPoints() {
		return points;
	}
}
