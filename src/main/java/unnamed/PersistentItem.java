/*
 * Settings item serialized behind a class id and version header: writeTo always emits the version
 * 6 layout, and readFrom checks the id and dispatches on the version to readV1 through readV6.
 * Later readers extend earlier ones, readV4 calling readV3 and so on, so each version is the
 * previous layout plus trailing fields. Fields missing from an older version keep their
 * initializer values. The payload is tagged on the stream as nothing, a PrintDestination or a
 * String, and clone copies it deeply only for a PrintDestination.
 */
package unnamed;

import java.io.IOException;

/**
 * Versioned settings item that can be written to and restored from a stream.
 */
public class PersistentItem implements JobCallback, Strokable
{
	/**
	 * Payload: a PrintDestination, a String, or any other object from setPayload, which writeTo
	 * records as tag 0.
	 */
	private Object data;

	private short flags = -1;

	private boolean enabled = true;

	private int dataType;

	private int orientation = 2;

	private int depth;

	private int number = 1;

	private boolean locked = true;

	private String fileName = "";

	private String displayName = "";

	/**
	 * active, level and extraInfo enter the stream in versions 4, 5 and 6, so items read from
	 * older streams keep true, 0 and null.
	 */
	private boolean active = true;
	
	private int level = 0;
	
	private Transform extraInfo = null;

	/**
	 * V1 data decoding.
	 *
	 * @param reader the source reader.
	 */
	private final void readV1( DataReader reader) throws IOException
	{
		number = reader.readInt();
		flags = reader.readShort();
		enabled = reader.readBoolean();
		depth = reader.readInt();
		orientation = reader.readInt();
		displayName = reader.readString();
		// Version 1 stores a single name, so it serves as both display name and file name, and the
		// stream carries no payload.
		fileName = displayName;
		data = RangeSet.empty();
		locked = reader.readBoolean();
	}
	
	private final void readV2( DataReader reader) throws IOException
	{
		number = reader.readInt();
		flags = reader.readShort();
		enabled = reader.readBoolean();
		depth = reader.readInt();
		orientation = reader.readInt();
		displayName = reader.readString();	// displayName
		fileName = reader.readString();		// fileName
		locked = reader.readBoolean();

		data = RangeSet.empty();
	}

	private final void readV3( DataReader reader) throws IOException
	{
		number = reader.readInt();
		flags = reader.readShort();
		enabled = reader.readBoolean();
		depth = reader.readInt();
		orientation = reader.readInt();
		displayName = reader.readString();	// displayName
		fileName = reader.readString();		// fileName
		locked = reader.readBoolean();
		dataType = reader.readInt();

		// Tag 0 gives an empty RangeSet, 1 an empty RangeSet filled by its own writeTo(DataReader), and 2 a
		// String; any other byte leaves data as it was.
		switch( reader.readByte() )
		{
			case 0:
				{
					data = RangeSet.empty();
				}
				break;
			case 1:
				{
					PrintDestination docber = RangeSet.empty();
					docber.writeTo( reader );
					data = docber;
				}
				break;
			case 2:
				{
					data = reader.readString();
				}
				break;
		}
	}

	private final void readV4( DataReader reader) throws IOException
	{
		this.readV3(reader);
		active = reader.readBoolean();
	}	
	
	private final void readV5( DataReader reader) throws IOException
	{
		this.readV4(reader);
		level = reader.readInt();
	}	
	
	private final void readV6( DataReader reader) throws IOException
	{
		this.readV5(reader);
		// A leading boolean says whether a Transform follows.
		if (reader.readBoolean())
		{
			extraInfo = new Transform();
			extraInfo.readFrom(reader);
		}
	}	

	public String name() 
	{
		return "479CE437-FFFD-4f4b-AA18-76078A79DA4E";
	}

	/**
	 * The stored form is the one writeTo gives and readFrom reads back.
	 */
	public void visit(DataWriter out) throws IOException
	{
		writeTo(out);
	}

	public void visit(DataReader in) throws IOException
	{
		readFrom(in);
	}

	@Override
	public void setHidden(boolean value)
	{
		enabled = value;
	}

	@Override
	public void setReadOnly(boolean value)
	{
		locked = value;
	}

	public void writeTo(DataWriter writer) throws IOException
	{
		// The order below must mirror readV3 followed by the fields readV4 to readV6 add, since
		// readFrom decodes these bytes as version 6.
		Serializer.writeHeader(CLASS_ID,VERSION, writer);

		writer.writeInt(number);
		writer.writeShort(flags);
		writer.writeBoolean(enabled);
		writer.writeInt(depth);
		writer.writeInt(orientation);
		writer.writeString(displayName);
		writer.writeString(fileName);
		writer.writeBoolean(locked);
		writer.writeInt(dataType);

		// A null payload, or one of any other type, writes tag 0, so it reads back as an empty
		// RangeSet.
		if (data != null)
		{
			if (data instanceof PrintDestination)
			{
				writer.writeByte(1);
				PrintDestination docber = (PrintDestination)data;
				docber.writeTo(writer);
			}
			else if (data instanceof String)
			{
				writer.writeByte(2);
				writer.writeString( (String)data );
			}
			else
			{
				writer.writeByte(0);
			}
		}
		else
		{
			writer.writeByte(0);
		}
		
		writer.writeBoolean(active);
		writer.writeInt(level);
		if (extraInfo != null)
		{
			writer.writeBoolean( true );
			extraInfo.writeTo(writer);
		}
		else
		{
			writer.writeBoolean( false );
			
		}
	}

	@Override
	public void setLocation(Transform extraInfo)
	{
		// Stores a new Transform built from the argument rather than the argument itself; null
		// clears the location.
		if (extraInfo != null)
		{
			this.extraInfo = new Transform(extraInfo);
		}
		else
		{
			this.extraInfo  = null;
		}
		
	}

	public final void readFrom(DataReader reader) throws IOException
	{
		VersionedTag versionedTag = Serializer.readHeader(reader);
		// A different class id logs and throws before any field is assigned, so this item keeps
		// its current values.
		if (versionedTag.tag != CLASS_ID)
		{
			Log.logError("Version tag mismatch");
			throw new IOException();
		}

		switch (versionedTag.version)
		{
			case 1:
				{
					readV1(reader);
				}
				break;
			case 2:
				{
					readV2(reader);
				}
				break;
			case 3:
				{
					readV3(reader);
				}
				break;
			case 4:
				{
					readV4(reader);
				}
				break;
			case 5:
				{
					readV5(reader);
				}
				break;
			case 6:
				{
					readV6(reader);
				}
				break;
			// Versions outside 1 to 6 are rejected; the message joins the class id and the
			// version, such as 1246971220_7.
			default:
				Log.logError("Cannot restore version: " + Integer.toString(CLASS_ID) + "_" + Integer.toString(versionedTag.version));
				throw new IOException();
		}
	}

	@Override
	public void setWeight(Short value)
	{
		// Unboxes the Short, so a null argument throws NullPointerException.
		flags = value;
	}

	/**
	 * Returns the display name.
	 *
	 * @return the display name.
	 */
	@Override
	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * Returns the file name.
	 *
	 * @return the file name.
	 */
	@Override
	public String getFileName()
	{
		return fileName;
	}

	/**
	 * Returns the orientation.
	 *
	 * @return the orientation.
	 */
	@Override
	public int getOrientation()
	{
		return orientation;
	}

    @Override
    public void setPayload(Object object)
    {
        data = object;
    }

     /**
      * Field mapping used by these accessors: setWidth writes depth, getWidth reads dataType (set
      * by setDepth), setHeight writes number (read by getCount), isLocked reads enabled (set by
      * setHidden) and isEnabled reads locked (set by setReadOnly).
      */
     @Override
     public void setWidth(int num)
     {
         depth = num;
     }

    @Override
    public void setHeight(int value)
    {
        number = value;
    }

	@Override
	public short getWeight()
	{
		return flags;
	}

     @Override
     public void setDepth(int num) 
     {
    	 dataType = num;
     }

    @Override
    public int getDepth()
    {
        return depth;
    }

	@Override
	public boolean isLocked()
	{
		return enabled;
	}

	@Override
	public boolean isVisible()
	{
		return active;
	}
	
    @Override
    public int getCount()
    {
        return number;
    }

	@Override
	public Object getPayload()
	{
		return data;
	}

   @Override
   public boolean isEnabled()
   {
       return locked;
   }
  
    @Override
    public int getWidth()
    {
        return dataType;
    }

    /**
     * Returns the location as supplied to <CODE>setLocation</CODE>, or null if
     * none has been set.
     */
    @Override
    public Transform getLocation()
    {
        return this.extraInfo;
    }

	/**
	 * Sets the display name.
	 *
	 * @param displayName the display name.
	 */
	@Override
	public void setDisplayName( String displayName )
	{
		this.displayName = displayName;
	}

	/**
	 * Sets the file name.
	 *
	 * @param fileName the file name.
	 */
	@Override
	public void setFileName( String fileName )
	{
		this.fileName = fileName;
	}

	/**
	 * Sets the orientation.
	 *
	 * @param orientation the orientation.
	 */
	@Override
	public void setOrientation( int orientation )
	{
		this.orientation = orientation;
	}

	/**
	 * Return a deep copy of the <CODE>PersistentItem</CODE>.
	 * @return a copy of the object.
	 */
    @Override
    public JobCallback clone()
    {
        // The copy starts from the constructor defaults and then takes every field from this item.
        PersistentItem item = new PersistentItem();

        item.number = this.number;
        item.flags = this.flags;
        item.enabled = this.enabled;
        item.depth = this.depth;
        item.orientation = this.orientation;
        item.displayName = this.displayName;
        item.fileName = this.fileName;
        item.locked = this.locked;
        item.dataType = this.dataType;

        // Only a PrintDestination payload is cloned; a String or other payload is shared by
        // reference, and a null payload leaves the copy's data null.
        if (data != null)
        {
        	if (data instanceof PrintDestination)
        	{
               	PrintDestination docber = (PrintDestination)data;
               	item.data = docber.clone();
        	}
        	else
        	{
        		item.data = this.data;
        	}
        }
        
        item.active = this.active;
        item.level = this.level;

        if (this.extraInfo != null)
        {
        	item.extraInfo = new Transform(this.extraInfo);
        }
        else
        {
        	item.extraInfo = null;
        }
        
        return item;
    }
    
    /**
     * Returns level, the field that version 5 added to the stream.
     */
    @Override
    public int getSize()
    {
    	return level;
    }

    /**
     * The print setup's names for the same fields: copies is number (getCount), duplex is depth
     * (getDepth), paper size is flags (getWeight), collate is enabled (isLocked), the PDF option is
     * locked (isEnabled) and the page ranges are the payload.
     */
    @Override
    public int getCopies()
    {
        return number;
    }

    @Override
    public void setCopies(int copies)
    {
        number = copies;
    }

    @Override
    public int getDuplex()
    {
        return depth;
    }

    @Override
    public void setDuplex(int duplex)
    {
        depth = duplex;
    }

    @Override
    public short getPaperSize()
    {
        return flags;
    }

    @Override
    public void setPaperSize(short paperSize)
    {
        flags = paperSize;
    }

    @Override
    public boolean isCollated()
    {
        return enabled;
    }

    @Override
    public void setCollated(boolean collated)
    {
        enabled = collated;
    }

    @Override
    public boolean isPdfOptionSet()
    {
        return locked;
    }

    @Override
    public void setPdfOption(boolean pdfOption)
    {
        locked = pdfOption;
    }

    @Override
    public Object getPageRanges()
    {
        return data;
    }

    @Override
    public void setPageRanges(Object pageRanges)
    {
        data = pageRanges;
    }

    static final int CLASS_ID = 1246971220;	// 0x4A534554
	static final int VERSION = 6;
}
