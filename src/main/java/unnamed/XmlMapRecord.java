/*
 * Reads an XML map description from capitalised attributes of its start tag and keeps one
 * namespace 28, index 42 child as schemaRef. The flags and id are primitives, so an absent
 * attribute leaves false or 0, which cannot be told apart from an explicit false or 0.
 */
package unnamed;

import org.xml.sax.Attributes;

public class XmlMapRecord extends ElementBase
{
	public DataBindingElement3 schemaRef;
	public String rootElement;
	public String schemaId;
	/**
	 * Parsed with Long.parseLong, so a non-numeric or out-of-range ID throws NumberFormatException
	 * out of startElement and the attributes after it are not read.
	 */
	public long id;
	public String name;
	public boolean append;
	public boolean autoFit;
	public boolean showImportExportValidationErrors;
	public boolean preserveSortAFLayout;
	public boolean preserveFormat;
	
	public XmlMapRecord(int namespace, int index)
	{
		super(namespace, index);
	}

	public void setAppend(boolean val)
	{
		append = val;	
	}
	
	public void setAutoFit(boolean val)
	{
		this.autoFit = val;
	}

	public void setPreserveFormat(boolean valid)
	{
		preserveFormat = valid;
	}

	public void setPreserveSortAFLayout(boolean valid)
	{
		preserveSortAFLayout = valid;
	}

	public void setShowImportExportValidationErrors(boolean valid)
	{
		showImportExportValidationErrors = valid;
		
	}

	@Override
	public void attachChild(int namespace, int index, ChildElement3 child)
	{
		if(namespace == 28)
		switch(index)
		{
			// A second index 42 child replaces the first, and the cast needs a
			// DataBindingElement3; other children go to ElementBase.
			case 42:
				setSchemaRef((DataBindingElement3)child); 
				return;
		}
		
		super.attachChild(namespace, index, child);
	}
	
	public void setSchemaRef(DataBindingElement3 ref)
	{
		schemaRef = ref;
	}
	
	
	public void setRootElement(String rootElement)
	{
		this.rootElement = rootElement;
	}
	
	public void setSchemaId(String schemaId)
	{
		this.schemaId = schemaId;
	}
	
	public void setId(long id)
	{
		this.id = id;		
	}
	
	public void setName(String name)
	{
		this.name = name;		
	}
	

	@Override
	public void startElement(String namespace, String name, String backfill, Attributes persistence)
	{
		// Names are matched case-sensitively, so lower-case spellings are ignored;
		// BooleanParser.parseBoolean yields a primitive to suit the boolean fields.
		String cover = persistence.getValue("Append");
		if (cover != null)
		{
			setAppend(BooleanParser.parseBoolean(cover)); 
		} 

		cover = persistence.getValue("AutoFit");
		if (cover != null)
		{
			setAutoFit(BooleanParser.parseBoolean(cover)); 
		} 

		cover = persistence.getValue("ID");
		if (cover != null)
		{
			setId(Long.parseLong(cover)); 
		} 		

		cover = persistence.getValue("Name");
		if (cover != null)
		{
			setName(cover); 
		} 		
		

		cover = persistence.getValue("PreserveFormat");
		if (cover != null)
		{
			setPreserveFormat(BooleanParser.parseBoolean(cover)); 
		} 

		cover = persistence.getValue("PreserveSortAFLayout");
		if (cover != null)
		{
			setPreserveSortAFLayout(BooleanParser.parseBoolean(cover)); 
		} 

		
		cover = persistence.getValue("RootElement");
		if (cover != null)
		{
			setRootElement(cover); 
		} 
 		
		cover = persistence.getValue("SchemaID");
		if (cover != null)
		{
			setSchemaId(cover); 
		} 

		cover = persistence.getValue("ShowImportExportValidationErrors");
		if (cover != null)
		{
			setShowImportExportValidationErrors(BooleanParser.parseBoolean(cover)); 
		} 

		super.startElement(namespace, name, backfill, persistence); 
	}	
}
