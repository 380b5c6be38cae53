/*
 * Element that stores typed children of container 35 in public fields by record id and hands every
 * other container or record to ElementBase. createChild builds a ContainerElement7 itself only for
 * record 1043. The other fields rely on the base class creating children of the matching type.
 */
package unnamed;

public class SeriesProperties extends ElementBase
{
	public IntegerElement2		primaryData;
	public ContainerElement7	textStyle;
	public OriginalTextElement	extraData;
	public IntegerElement2		secondaryData;
	
	public SeriesProperties( int id, int version )
	{
		super( id, version );
	}

	@Override
	public void attachChild( int containerId, int recordId, ChildElement3 child )
	{
		switch ( containerId )
		{
			case 35:
			{
				switch ( recordId )
				{
					case 1032:
					{
						// The cast throws ClassCastException if the child for this record is not
						// an IntegerElement2.
						this.setPrimaryData( (IntegerElement2) child );
					}
					break;
					
					case 1043:
					{
						this.setTextStyle( (ContainerElement7) child );
					}
					break;
					
					case 1303:
					{
						this.setSecondaryData( (IntegerElement2) child );
					}
					break;
					
					case 1313:
					{
						this.setExtraData( (OriginalTextElement) child );
					}
					break;
					
					default:
					{
						super.attachChild( containerId, recordId, child );
					}
					break;
				}
			}
			break;
				
			default:
			{
				super.attachChild( containerId, recordId, child );
			}
		}
	}
	
	public void setExtraData( OriginalTextElement extrad )
	{
		this.extraData = extrad;
	}
	
	@Override
	public ChildElement3 createChild( int containerId, int recordId )
	{
		ChildElement3	rv = null;
		
		switch ( containerId )
		{
			case 35:
			{
				switch ( recordId )
				{
					case 1043:
					{
						rv = new ContainerElement7( containerId, recordId );
					}
					break;
				}
			}
			break;
		}
		
		// Any pair not built above, including other records of container 35, falls back to the
		// base class.
		if ( rv == null )
		{
			rv = super.createChild( containerId, recordId );
		}
		
		return rv;
	}
	
	public void setTextStyle( ContainerElement7 cnt )
	{
		this.textStyle = cnt;
	}
	
	public void setPrimaryData( IntegerElement2 value )
	{
		this.primaryData = value;
	}
	
	public void setSecondaryData( IntegerElement2 value )
	{
		this.secondaryData = value;
	}
}
