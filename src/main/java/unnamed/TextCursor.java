/*
 * Tracks an offset and a text buffer for one sheet converter, starting at zero.
 */
package unnamed;

public class TextCursor
{
	
	final XlsSheetConverter		owner;
    int                 offset;
    String				buffer;
	
	public TextCursor(XlsSheetConverter owner)
	{
		this.owner = owner;
        offset = 0;
		this.buffer = "";
	}

}
