/*
 * Element that copies slide-level XML attributes into public fields in startElement before passing
 * the event on to ElementBase. It also keeps a ChartGroupRecord child found under container 24,
 * record 1944. Each attribute is optional: an absent one leaves its field unchanged, which is null
 * for the boxed fields and 0 for groupId.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SlideProperties extends ElementBase
{
	public Boolean			uiExpanded;
	public String			advanceMode;
	public BuildType		build;
	public Boolean			animBackground;
	public Boolean			autoUpdateAnimBackground;
	public String			shapeId;
	public Long			buildLevel;
	public ChartGroupRecord		embeddedObject;
	public Boolean			revision;
	/**
	 * Primitive, so an absent grpId cannot be told apart from an explicit 0.
	 */
	public long			groupId;
	
	public SlideProperties( int version, int anchor )
	{
		super( version, anchor );
	}
	
	public void setAdvanceMode( String advanceMode )
	{
		this.advanceMode = advanceMode;
	}
	
	public void setBuildLevel( Long buildLevel )
	{
		this.buildLevel = buildLevel;
	}
	
	public void setRevision( Boolean revision )
	{
		this.revision = revision;
	}
	
	/**
	 * Only record 1944 of container 24 is kept here, and the cast requires a ChartGroupRecord; any
	 * other pair goes to the base class.
	 */
	@Override
	public void attachChild( int containerId, int recordId, ChildElement3 child )
	{
		switch ( containerId )
		{
			case 24:
			{
				switch ( recordId )
				{
					case 1944:
					{
						this.setEmbeddedObject( (ChartGroupRecord) child );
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
			break;
		}
	}
	
	public void setBuild( BuildType build )
	{
		this.build = build;
	}
	
	public void setEmbeddedObject( ChartGroupRecord embeddedObject )
	{
		this.embeddedObject = embeddedObject; 
	}
	
	public void setShapeId( String shapeId )
	{
		this.shapeId = shapeId;
	}
	
	public void setAnimBackground( Boolean animBackground )
	{
		this.animBackground = animBackground;
	}
	
	public void setAutoUpdateAnimBackground( Boolean value )
	{
		this.autoUpdateAnimBackground = value;
	}
	
	public void setUiExpanded( Boolean value )
	{
		this.uiExpanded = value;
	}
	
	public void setGroupId( long groupId )
	{
		this.groupId = groupId;
	}
	
	@Override
	public void startElement( String namespaceURI, String localName, String qName, Attributes atts )
	{
		// advAuto and spid are stored as raw strings, the boolean attributes go through
		// BooleanParser, and bldLvl goes through getLong.
		String	advancedAuto = atts.getValue( "advAuto" );
		
		if ( advancedAuto != null )
		{
			this.setAdvanceMode( (advancedAuto) );
		}
		
		String animBg = atts.getValue( "animBg" );
		
		if ( animBg != null )
		{
			this.setAnimBackground( BooleanParser.valueOf( animBg ) );
		}
		
		String autoUpdateAnimBg = atts.getValue( "autoUpdateAnimBg" );
		
		if ( autoUpdateAnimBg != null )
		{
			this.setAutoUpdateAnimBackground( BooleanParser.valueOf( autoUpdateAnimBg ) );
		}
		
		String bldLvl = atts.getValue( "bldLvl" );
		
		if ( bldLvl != null )
		{
			this.setBuildLevel( this.getLong( bldLvl ) );
		}
		
		String build = atts.getValue( "build" );
		
		if ( build != null )
		{
			this.setBuild( BuildType.fromValue( (build) ) );
		}
		
		String grpId = atts.getValue( "grpId" );
		
		if ( grpId != null )
		{
			// Long.parseLong throws NumberFormatException on a malformed value, which stops the
			// remaining attributes and the super call.
			this.setGroupId( Long.parseLong( grpId ) );
		}
		
		String rev = atts.getValue( "rev" );
		
		if ( rev != null )
		{
			this.setRevision( BooleanParser.valueOf( rev ) );
		}
		
		String spid = atts.getValue( "spid" );
		
		if ( spid != null )
		{
			this.setShapeId( (spid) );
		}
		
		String expanded = atts.getValue( "uiExpand" );
		
		if ( expanded != null )
		{
			this.setUiExpanded( BooleanParser.valueOf( expanded ) );
		}
		
		// Called last, so the base class handles the element after these fields are already set.
		super.startElement( namespaceURI, localName, qName, atts );
	}
}
