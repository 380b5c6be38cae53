/*
 * Holds session values behind plain getters and setters: a label, an option list and an XML
 * target. The label starts as an empty string and the options as a new EntryList, while the target
 * starts as null.
 */
package unnamed;

public class ServiceSession extends TargetHolder
{
 	private UniqueVector buffer = new UniqueVector();
	private XmlElement2 target2 = null;
	private EntryList options = new EntryList();
	private String title = "";
	private String label = "";

    private long timeout = 0L;
	
public void setLabel(String label)
{
	this.label = label;
}


public XmlElement2 getTarget()
{
	return this.target2;
}

public String getLabel()
{
	return this.label;
}

public EntryList getOptions()
{
	return this.options;
}

/**
 * The setter is named setTarget2 and the getter getTarget, but both use the same field.
 */
public void setTarget2(XmlElement2 target2)
{
	this.target2 = target2;
}



public void setTimeout(long timeout)
{
	this.timeout = timeout;
}




}
