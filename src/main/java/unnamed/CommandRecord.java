/*
 * Fills a parsed record from the attributes of its start tag and from the text of one child
 * element. startElement copies each attribute it recognises into a field, converting flags with
 * BooleanParser.valueOf and numbers with getLong, then hands on to ElementBase. For the child in
 * namespace 28 with index 2023, createChild builds a plain ElementBase and addChild later copies
 * its text into value, so that text must be complete when the child is added.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CommandRecord extends ElementBase
{
	/**
	 * Boxed types let null mean the attribute was absent, as distinct from false or zero.
	 */
	public Boolean function;
	public String shortcutKey;
	public Long functionGroupId;
	public String customMenu;
	public String help;
	public Boolean hidden;
	public Long localSheetId; 
	public Boolean publishToServer;
	public Boolean vbProcedure;
	public Boolean workbookParameter;
	public Boolean xlm;
	public String statusBar;
	
	
	/**
	 * Text of the index 2023 child, null until that child is added.
	 */
	public String value;
	public String comment;
	public String description;
	public String name; 

	public CommandRecord(int namespace, int index)
	{
		super(namespace, index);
	}

	
	public void setCustomMenu(String function)
	{
		this.customMenu = function;
	}	
	public void setHelp(String typeFace)
	{
		this.help = typeFace;
	}
	public void setShortcutKey(String typeFace)
	{
		this.shortcutKey = typeFace;
	}

	public void setStatusBar(String typeFace)
	{
		this.statusBar = typeFace;
	}
	
	@Override
	public void attachChild(int namespace, int index, ChildElement3 child)
	{
		if(namespace == 28)
		switch(index)
		{
			case 2023:
				// The cast holds because createChild built this child as an ElementBase; getText
				// gives whatever text it collected.
				setValue( ((ElementBase) child).getText()); 
				return;
		}
		
		super.attachChild(namespace, index, child);
	}
	
	
	@Override
	public ChildElement3 createChild(int namespace, int index)
	{		
		if(namespace == 28)
		switch(index)
		{
			case 2023:
				// Built as a bare ElementBase because only its text is used; addChild depends on
				// this type.
				return new ElementBase(namespace, index);
		}
		
		return super.createChild(namespace, index);
	}

	public void setHidden(Boolean typeFace)
	{
		this.hidden = typeFace;
	}
	
	public void setFunction(Boolean value)
	{
		function = value;
	}
	
	public void setPublishToServer(Boolean publishToServer)
	{
		this.publishToServer = publishToServer;
	}


	public void setVbProcedure(Boolean vbProcedure)
	{
		this.vbProcedure = vbProcedure;
	}


	public void setWorkbookParameter(Boolean workbookParameter)
	{
		this.workbookParameter = workbookParameter;
	}


	public void setXlm(Boolean xlm)
	{
		this.xlm = xlm;
	}


	public void setComment(String style)
	{
		this.comment = style; 
	}
	
	public void setDescription(String style)
	{
		this.description = style; 
	}

	public void setName(String style)
	{
		this.name = style; 
	}	
	
	public void setValue(String refersTo)
	{
		
		this.value = refersTo;
	}
	
	@Override
	public void startElement(String namespace, String name, String backfill, Attributes persistence)
	{
		// Every lookup is by unqualified attribute name; a missing attribute skips its setter and
		// leaves the field null.
		String cover = persistence.getValue("comment");
		if (cover != null)
		{
			setComment(cover); 
		} 

		cover = persistence.getValue("customMenu");
		if (cover != null)
		{
			setCustomMenu(cover); 
		} 

		cover = persistence.getValue("description");
		if (cover != null)
		{
			setDescription(cover); 
		} 

		cover = persistence.getValue("function");
		if (cover != null)
		{
			setFunction(BooleanParser.valueOf(cover)); 
		} 

		cover = persistence.getValue("functionGroupId");
		if (cover != null)
		{
			setFunctionGroupId(getLong(cover)); 
		} 

		cover = persistence.getValue("help");
		if (cover != null)
		{
			setHelp(cover); 
		} 
		cover = persistence.getValue("hidden");
		if (cover != null)
		{
			setHidden(BooleanParser.valueOf(cover)); 
		} 

		cover = persistence.getValue("localSheetId");
		if (cover != null)
		{
			setLocalSheetId(getLong(cover)); 
		} 

		cover = persistence.getValue("name");
		if (cover != null)
		{
			setName(cover); 
		} 

		cover = persistence.getValue("publishToServer");
		if (cover != null)
		{
			setPublishToServer(BooleanParser.valueOf(cover)); 
		} 

		cover = persistence.getValue("shortcutKey");
		if (cover != null)
		{
			setShortcutKey(cover); 
		} 

		cover = persistence.getValue("statusBar");
		if (cover != null)
		{
			setStatusBar(cover); 
		} 

		cover = persistence.getValue("vbProcedure");
		if (cover != null)
		{
			setVbProcedure(BooleanParser.valueOf(cover)); 
		} 

		cover = persistence.getValue("workbookParameter");
		if (cover != null)
		{
			setWorkbookParameter(BooleanParser.valueOf(cover)); 
		} 

		cover = persistence.getValue("xlm");
		if (cover != null)
		{
			setXlm(BooleanParser.valueOf(cover)); 
		} 

		super.startElement(namespace, name, backfill, persistence); 
	}

	public void setFunctionGroupId(Long functionGroupId)
	{
		this.functionGroupId = functionGroupId;
	}


	public void setLocalSheetId(Long localSheetId)
	{
		this.localSheetId = localSheetId;
	}
}
