/*
 * Declares a sink that reports a cursor position and accepts typed values, one write method per
 * kind of field. The values range from primitives and strings to vectors, maps and graphic
 * objects, and implementations decide how each is encoded.
 */
package unnamed;

import java.util.Map;
import java.util.Vector;

public interface FontRequest {

	public int getCursorX();

	public int getCursorY();

	public void writeFill( BufferSet value );

	public void writePen( TableReader value );

	/**
	 * Takes three differently typed arguments in one call, so callers must pass them in the
	 * declared order: short, float, int.
	 */
	public void writeArc( short value, float x, int y );

	public void writeCodePair( byte value, byte v );

	public void writeBrush( Matrix2D value );

	public void writeProperties( Map value );

	public void writeFont( BoundingBox value );

	public void writeDepth( int value );

	public void writeWord( short value );

	public void writeText( String value );

	public void writeName( String value );

	public void writeIndices( int[] value );

	public void writeLabel( String value );

	public void writeScaleX( float value );

	public void writeScaleY( float value );

	public void writeOffsetX( float value );

	public void writeOffsetY( float value );

	public void writeTransform( ByteReader value );

	public void writeMode( byte value );

	public void writeStyle( byte value );

	public void writeHint( byte value );

	/**
	 * Raw Vector parameters carry no element type, so the expected contents are fixed by the
	 * implementation.
	 */
	public void writeRuns( Vector value );

	public void writeSegments( Vector value );

}
