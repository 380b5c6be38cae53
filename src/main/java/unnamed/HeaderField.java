package unnamed;

/**
 * A header field consisting of a name and a body.
 * 
 */
public final class HeaderField implements NamedBody
{
    // fields
	private final String name;
	
	private final String body;

	private final ByteSequence buffer;
	
	private final int separatorIndex;
	
	// constructors
    /**
     * Creates a new <code>HeaderField</code> instance.
     * 
     * @param name The name of the field
     * @param body The body of the field.
     */    
    public HeaderField(String name, String body)
	{
		// Without a buffer, the separator index is -1 and getBody returns the stored body.
		this(null, -1, name, body);
	}
	
    /**
     * Creates a new <code>HeaderField</code> instance.
     * 
     * @param buffer The full message text of the field.
     * @param separatorIndex The offset in the buffer of the separator between
     * the field name and the field body.
     * @param name The field name.
     * @param body The field body.
     */    
    HeaderField(ByteSequence buffer, int separatorIndex, String name, String body)
	{
		// The name is required and is trimmed, while the body is kept as given and may be null.
		if (name == null)
			throw new IllegalArgumentException("Field may not be null");
		this.buffer = buffer;
		this.separatorIndex = separatorIndex;
		this.name = name.trim();
		this.body = body;
	}

	// methods
    /**
     * Gets the byte buffer containing the full message text of the field or
     * <code>null</code> if no message text was saved.
     * @return The byte buffer.
     */
	public ByteSequence getBuffer()
	{ return this.buffer; }
	
	/**
	 * Gets the offset in the message buffer of the separator between the name
	 * and the body or <code>-1</code> if no message text was saved.
     * @return The separator position or <code>-1</code>.
     */
	public int getSeparatorIndex()
	{ return this.separatorIndex; }

    /**
     * 
     * @see unnamed.NamedBody#getBody()
     */
    @Override
    public String getBody()
	{
        String result;
        // A body given explicitly takes precedence over the buffer.
        if (this.body != null)
        {
            result = this.body;
        }
        else if (this.buffer != null)
        {
            int textLength = this.buffer.length();
            int bodyStart = this.separatorIndex + 1;
            // Skips a single space after the separator, but only if at least two bytes follow it.
            // For example, with the separator at 4 and a length of 7, byte 5 is skipped when it is
            // 0x20.
            if (textLength > bodyStart + 1)
            {
                int space = this.buffer.byteAt(bodyStart) & 0xFF;
                if (space == 0x20)
                    bodyStart++;
            }
            // Line breaks in a folded body are removed from the decoded text.
            result = MimeUtils.stripLineBreaks(ByteStrings.toJavaString(this.buffer, bodyStart, textLength - bodyStart));
        }
        else
        {
            result = null;
        }
        return result;
	}
    
    /**
     * 
     * @see unnamed.NamedBody#getName()
     */
    @Override
    public String getName()
	{ return this.name; }
    
	@Override
	public String toString()
	{
        String result;
        if (this.buffer != null)
        {
            // With a buffer present, the raw text is returned exactly as it was saved.
            result = ByteStrings.toJavaString(this.buffer);
        }
        else
        {
            StringBuilder builder = new StringBuilder();
            builder.append(this.name);
            builder.append(": ");
            if (this.body != null)
                builder.append(this.body);
            result = builder.toString();
        }
        return result;
	}
}
