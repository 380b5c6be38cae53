/*
 * Keeps brush, line, fill and text styles attached as children: attachChild routes namespace 0x1c
 * children of four type numbers to the matching setter and passes every other child to the base
 * class.
 */
package unnamed;

public class StyledRecord extends ElementBase 
{
	public StyledRecord (int a, int b)
	{
		super (a, b);
	}

	public LineStyle lineStyle;
	public FillStyle fillStyle;
	public TextStyle2 textStyle;
	public Brush brush;
	
	@Override
	public void attachChild(int ns, int type, ChildElement3 data)
	{
		if (ns == 0x1c)
		{
			switch (type)
			{
				// The data is cast to the setter's type, so a child of another class throws
				// ClassCastException.
				case 824: setBrush ((Brush)data); break;
				case 649: setLineStyle ((LineStyle)data); break;
				case 1344: setTextStyle ((TextStyle2)data); break;
				case 827: setFillStyle ((FillStyle)data); break;
				default: super.attachChild(ns, type, data); break;
			}
		}
		else
			super.attachChild(ns, type, data);
	}
	
	public void setFillStyle (FillStyle fillStyle)
	{
		this.fillStyle = fillStyle;
	}

	public void setLineStyle (LineStyle lineStyle)
	{
		this.lineStyle = lineStyle;
	}

	public void setBrush (Brush brush)
	{
		this.brush = brush;
	}

	public void setTextStyle (TextStyle2 textStyle)
	{
		this.textStyle = textStyle;
	}

}
