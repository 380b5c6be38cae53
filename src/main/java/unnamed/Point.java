/*
 * Mutable 2D point with double coordinates. The static helpers always build a new Point and leave
 * their arguments unchanged. offsetByAngle moves a given point along an angle, and
 * roundedX/roundedY round the coordinates through MathUtil.
 */
package unnamed;

public class Point 
{
	public double x;
	public double y;
	
	public Point(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
	
	public Point(int x, double y)
	{
		this.x = x;
		this.y = y;
	}
	
	public Point(double x, int y)
	{
		this.x = x;
		this.y = y;
	}
	
	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}	
	
	public static Point multiply( Point p, int factor )
	{
		return new Point( p.x * factor, p.y * factor );
	}

	public static Point divide( Point p, int factor )
	{
		// Division is on doubles, so a factor of 0 gives infinity or NaN rather than an exception.
		return new Point( p.x / factor, p.y / factor );
	}
	  
	public static Point scale( Point p, double factor )
	{
		return new Point( p.x * factor, p.y * factor );
	}
  
	public static Point add( Point p1, Point p2 )
	{
		return new Point( p1.x + p2.x, p1.y + p2.y );
	}
  
	public static Point copy( Point p )
	{
		return new Point( p.x, p.y );
	}
  
	public static Point subtract( Point p1, Point p2 )
	{
		return new Point( p1.x - p2.x, p1.y - p2.y );
	}
	
	/**
	 * Works only on P, not on this; each offset component is truncated to an int before P is
	 * added, so 7.9 becomes 7 and -7.9 becomes -7.
	 */
	public Point offsetByAngle( Point P, double degs, double offset )
	{
		Point ret = new Point(0, 0);

		double rads = Math.toRadians( degs );		

		double cosA, sinA;
		cosA = MathUtil.roundUpBits( Math.cos( rads ), 2 );
		sinA =  MathUtil.roundUpBits( Math.sin( rads ), 2 );

		ret.x = (int) ( offset * cosA ) + P.x;
		ret.y = (int) ( offset * sinA ) + P.y;

		return ret;
	}

	public Object copyPoint() 
	{
		return new Point( this.x, this.y );
	}
	
	public boolean isSame( Point other )
	{
		// Exact double comparison with no tolerance; a null other throws NullPointerException.
		return other.x == this.x && other.y == this.y; 
	}

	public int roundedX()
	{
		return MathUtil.roundToInt( this.x );
	}
	
	public int roundedY()
	{
		return MathUtil.roundToInt( this.y );
	}

	// Written as the two rounded 32-bit coordinates of an EMF point.
	public void writeTo( EndianDataWriter writer ) throws java.io.IOException
	{
		writer.writeInt( roundedX() );
		writer.writeInt( roundedY() );
	}
	
}
