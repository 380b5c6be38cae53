/*
 * Element handler that turns its element's attributes into typed fields when it opens and keeps
 * five kinds of namespace-28 children in their own fields. Boolean flags go through
 * BooleanParser.valueOf, numFmtId goes through getLong, and rId and sId go through Long.parseLong.
 * Flags and numFmtId stay null when their attribute is absent, while recordId and sheetId are
 * primitives and stay 0. Children with other ids or namespaces go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DxfRecord extends ElementBase
{
	public DxfRecord( int namespace, int id )
	{
		super( namespace, id );
	}

	@Override
	public void startElement( String u, String l, String q, Attributes xmlAttr )
	{
		// Each attribute is read by qualified name and converted only when present, so an absent
		// attribute leaves its field untouched.
		String str = xmlAttr.getValue( "dxf" );
		if(str != null)
		{
			setDxf( BooleanParser.valueOf( str ) );
		}
		str = xmlAttr.getValue( "endOfListFormulaUpdate" );
		if(str != null)
		{
			setEndOfListFormulaUpdate( BooleanParser.valueOf( str ) );
		}
		str = xmlAttr.getValue( "numFmtId" );
		if(str != null)
		{
			setNumFormatId( getLong( str ) );
		}
		str = xmlAttr.getValue( "odxf" );
		if(str != null)
		{
			setOdxf( BooleanParser.valueOf( str ) );
		}
		str = xmlAttr.getValue( "oldPh" );
		if(str != null)
		{
			setOldPh( BooleanParser.valueOf( str ) );
		}
		str = xmlAttr.getValue( "oldQuotePrefix" );
		if(str != null)
		{
			setOldQuotePrefix( BooleanParser.valueOf( str ) );
		}
		str = xmlAttr.getValue( "ph" );
		if(str != null)
		{
			setPhonetic( BooleanParser.valueOf( str ) );
		}
		str = xmlAttr.getValue( "quotePrefix" );
		if(str != null)
		{
			setQuotePrefix( BooleanParser.valueOf( str ) );
		}
		str = xmlAttr.getValue( "ra" );
		if(str != null)
		{
			setReapply( BooleanParser.valueOf( str ) );
		}
		str = xmlAttr.getValue( "rId" );
		if(str != null)
		{
			// Long.parseLong throws NumberFormatException on text such as "" or "1.5", which ends
			// startElement before the later attributes and super.startElement are handled.
			setRecordId( Long.parseLong( str ) );
		}
		str = xmlAttr.getValue( "s" );
		if(str != null)
		{
			setShown( BooleanParser.valueOf( str ) );
		}
		str = xmlAttr.getValue( "sId" );
		if(str != null)
		{
			setSheetId( Long.parseLong( str ) );
		}
		str = xmlAttr.getValue( "ua" );
		if(str != null)
		{
			setUnaligned( BooleanParser.valueOf( str ) );
		}
		str = xmlAttr.getValue( "xfDxf" );
		if(str != null)
		{
			setApplyDxf( BooleanParser.valueOf( str ) );
		}
		super.startElement( u, l, q, xmlAttr );
	}

	@Override
	public void attachChild( int city, int element, ChildElement3 eleT )
	{
		if(city == 28)
		{
			switch(element)
			{
				// Each id has its own field and target type. The cast fails with
				// ClassCastException if the child object is of another type, and a repeated child
				// replaces the earlier one.
				case 824:
					setFillRef( (ChildListHandler2) eleT );
					return;
				case 1259:
					// Ids 1259 and 1331 both carry a ShapeElement7, kept apart as formula and
					// newFormula; 1260 and 1335 are likewise split into extent and newExtent.
					setFormula( (ShapeElement7) eleT );
					return;
				case 1260:
					setExtent( (MarkupElement104) eleT );
					return;
				case 1331:
					setNewFormula( (ShapeElement7) eleT );
					return;
				case 1335:
					setNewExtent( (MarkupElement104) eleT );
					return;
			}

		}
		super.attachChild( city, element, eleT );
	}

	public void setPhonetic( Boolean phonetic )
	{
		this.phonetic = phonetic;
	}

	public void setDxf( Boolean dxf )
	{
		this.dxf = dxf;
	}

	public void setEndOfListFormulaUpdate( Boolean endOfListFormulaUpdate )
	{
		this.endOfListFormulaUpdate = endOfListFormulaUpdate;
	}

	public void setOdxf( Boolean odxf )
	{
		this.odxf = odxf;
	}

	public void setShown( Boolean shown )
	{
		this.shown = shown;
	}

	public void setOldPh( Boolean oldPh )
	{
		this.oldPh = oldPh;
	}

	public void setApplyDxf( Boolean applyDxf )
	{
		this.applyDxf = applyDxf;
	}

	public void setOldQuotePrefix( Boolean oldQuotePrefix )
	{
		this.oldQuotePrefix = oldQuotePrefix;
	}

	public void setQuotePrefix( Boolean quotePrefix )
	{
		this.quotePrefix = quotePrefix;
	}

	public void setFormula( ShapeElement7 formula )
	{
		this.formula = formula;
	}

	public void setFillRef( ChildListHandler2 dxfId )
	{
		this.fillRef = dxfId;
	}

	public void setNewFormula( ShapeElement7 newFormula )
	{
		this.newFormula = newFormula;
	}

	public void setExtent( MarkupElement104 itemProp )
	{
		this.extent = itemProp;
	}

	public void setNumFormatId( Long numFormatId )
	{
		this.numFormatId = numFormatId;
	}

	public void setNewExtent( MarkupElement104 itemProp )
	{
		this.newExtent = itemProp;
	}

	public void setRecordId( long id )
	{
		this.recordId = id;
	}

	public void setSheetId( long sheetId )
	{
		this.sheetId = sheetId;
	}

	public void setReapply( Boolean reapply )
	{
		this.reapply = reapply;
	}

	public void setUnaligned( Boolean unaligned )
	{
		this.unaligned = unaligned;
	}

	/**
	 * Null means the attribute was absent; otherwise the field holds what BooleanParser.valueOf
	 * returned.
	 */
	public Boolean phonetic;
	public Boolean dxf;
	public Boolean endOfListFormulaUpdate;
	public Boolean odxf;
	public Boolean oldPh;
	public Boolean shown;
	public Boolean applyDxf;
	public Boolean oldQuotePrefix;
	public Boolean quotePrefix;
	public ChildListHandler2 fillRef;
	public Long numFormatId;
	public Boolean reapply;
	public Boolean unaligned;
	/**
	 * Primitive, so a value of 0 cannot be told apart from a missing rId attribute.
	 */
	public long recordId;
	public long sheetId;
	public ShapeElement7 newFormula;
	public ShapeElement7 formula;
	public MarkupElement104 newExtent;
	public MarkupElement104 extent;
}
