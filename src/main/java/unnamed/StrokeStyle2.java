/*
 * Value object describing a line stroke by color, width, cap, join and dash pattern, with equality
 * and hashing fit for use as a map key, plus a packed flag form of cap and join. The no-argument
 * constructor yields a default marker that equals any other default regardless of field values.
 */
package unnamed;

import java.util.Arrays;

public class StrokeStyle2 {

    private boolean defaultStyle = false;
    private int     color        = 0;
    private int     joinStyle    = 0;
    private int     capStyle     = 0;
    private int     dashArray[]  = null;
    private int     dashPhase    = 0;
    private float	width		 = 0;
    
    // Initialize to default values, which are defined by initializers above.
    
    public StrokeStyle2()
    {
    	defaultStyle = true;
    }

    /**
     * The dash array is stored as returned by attrs, and matchesDash compares it by reference.
     */
    public StrokeStyle2(int color, StrokeAttributes attrs) 
    {
        defaultStyle = false;
    	this.color = color;
        // Width and cap style are taken from the stroke attributes.
        width = attrs.getWidth();
        capStyle = attrs.getCapIndex();
        joinStyle = attrs.getLineJoin();
        dashPhase = attrs.getDashPhase();
        dashArray = attrs.getDashArray();
    }
    
    private boolean matchesDash(int dashArray[], int phase)
    {
        // Dash arrays match only when both fields hold the same array object, or both are null,
        // and the phases are equal.
        boolean	rc = true;
    	/* Compare dashing */
    	if ( dashArray != this.dashArray || phase != this.dashPhase )
    		rc = false;
    	else if ( dashArray != null )
    	{
    		if ( dashArray.length != this.dashArray.length )
    			rc = false;
    		else if ( dashArray.length != 0 )
    		{
    			
    		}
    	}
    	return rc;
    }

    public int encodeFlags()
    {
        int rc;
        // Example: cap 2 with join 3 gives 0x0100 | 0x2000 = 0x2100, and cap 1 with join 1 gives
        // 0.
        switch ( capStyle )
        {
            case 1:
                rc = 0;
                break;
            case 2:
                rc = 0x0100;
                break;
            default:
                rc = 0x0200;
                break;
        }
    	switch ( joinStyle )
    	{
    	  case 1:
    	  	  break;
          case 2:
              rc |= 0x1000;
              break;
      	  default:
              rc |= 0x2000;
              break;
    	}
        return rc;
    }
    
    @Override
    public boolean equals( Object obj)
    {
        boolean rc = false;
        if ( obj instanceof StrokeStyle2)
        {
            StrokeStyle2 ref = (StrokeStyle2)obj;
            // Two defaults are equal whatever their fields, and a default never equals a
            // non-default.
            if ( ref.defaultStyle == true   &&  this.defaultStyle == true )
            	rc = true;
            else if ( ref.defaultStyle != this.defaultStyle )
            	rc = false;
            else if ( ref.color != this.color )
            	rc = false;
            else
            {
            	if ( ref.capStyle != this.capStyle )
            		rc = false;
            	else if ( ref.joinStyle != this.joinStyle )
            		rc = false;
                else if ( ref.width  != this.width )
                    rc = false;
                else
            		rc = matchesDash(ref.dashArray, ref.dashPhase );
            }
        }

        return rc;
    }
    public float getWidth()
    {
    	return width;
    }


    @Override
    public int hashCode()
    {
        // Every default instance keeps its zero initial fields, so each hashes to 0 ^ 0x01 = 1,
        // matching equals, which treats all defaults as equal.
        int rc = this.color;
        if ( this.defaultStyle )
            rc ^= 0x01;
        rc ^= this.joinStyle << 1;
        rc ^= this.capStyle << 3;
        if ( this.dashArray != null )
            rc ^= Arrays.hashCode(this.dashArray);
        rc ^= this.dashPhase;
        rc ^= Float.floatToIntBits(this.width * 31);
        return rc;
    }
}
