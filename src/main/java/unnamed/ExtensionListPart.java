/*
 * Reads a numeric id attribute from its start tag and passes all children to ElementBase
 * unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ExtensionListPart extends ElementBase
{
	public long id;

	public ExtensionListPart(int namespace, int index)
	{
		super(namespace, index);
	}

	@Override
	public void attachChild(int namespace, int index, ChildElement3 child)
	{
		
		super.attachChild(namespace, index, child);
	}

	public void setId(long id)
	{
		this.id = id; 
	}
	

	@Override
	public void startElement(String namespace, String name, String backfill, Attributes persistence)
	{
		// id stays 0 when absent; non-numeric text makes Long.parseLong throw
		// NumberFormatException before ElementBase.startElement runs.
		String cover = persistence.getValue("id");
		if (cover != null)
		{
			setId(Long.parseLong(cover)); 
		} 

		super.startElement(namespace, name, backfill, persistence); 
	}	
}
