/*
 * Parses a revisions element. startElement reads each known attribute, converts booleans with
 * BooleanParser and numbers with getLong or getInteger, and stores each through its setter before
 * calling the superclass. attachChild collects one kind of child into items and passes all other
 * children to the superclass. Fields whose attribute is absent stay null, and items stays null
 * until the first matching child arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RevisionInfo extends XmlElement3
{
	public Long preserveHistory;
	public Long revisionId;
	public Boolean protectedFlag;
	public Boolean diskRevisions;
	public Boolean exclusive;
	public Boolean keepChangeHistory;
	public Boolean shared;
	public String lastGuid;
	public Boolean trackRevisions;
	public String guid;
	public Boolean history;
	public Integer version;
	/**
	 * This raw list is created by addItem on first use; entries added through attachChild are
	 * WorkbookElement instances.
	 */
	public List items;
	
	public RevisionInfo(int namespaceName, int name)
	{
		super(namespaceName, name);
	}

	

	public void setPreserveHistory(Long preserveHistory)
	{
		this.preserveHistory = preserveHistory;
	}

	public void setRevisionId(Long revisionId)
	{
		this.revisionId = revisionId;
	}

	public void setProtected(Boolean protectedFlag)
	{
		this.protectedFlag = protectedFlag;
	}

	public void setDiskRevisions(Boolean diskRevisions)
	{
		this.diskRevisions = diskRevisions;
	}

	public void setExclusive(Boolean exclusive)
	{
		this.exclusive = exclusive;
	}

	public void setKeepChangeHistory(Boolean keepChangeHistory)
	{
		this.keepChangeHistory = keepChangeHistory;
	}

	public void setShared(Boolean shared)
	{
		this.shared = shared;
	}

	public void setLastGuid(String lastGuid)
	{
		this.lastGuid = lastGuid;
	}

	public void setTrackRevisions(Boolean trackRevisions)
	{
		this.trackRevisions = trackRevisions;
	}

	public void setGuid(String guid)
	{
		this.guid = guid;
	}

	@Override
	public void attachChild(int nameSpace, int name, ChildElement3 child)
	{
		// child elements of type 980 in namespace 28 are collected as items
		switch (nameSpace)
		{
			// Such children must be WorkbookElement instances for the cast to succeed. A different
			// name in namespace 28 falls back to the superclass, just as any other namespace does.
			case 28:
				switch (name)
				{
					case 980:
						this.addItem((WorkbookElement)child);
						break;
					default:
						super.attachChild(nameSpace, name, child);
						break;
				}
				break;
			default:
				super.attachChild(nameSpace, name, child);
				break;
		}
		
	}
	
	

	public void addItem(WorkbookElement item)
	{
		// Items keep their arrival order, and a repeated child is added again.
		if (items == null)
			items = new ArrayList();
		
		items.add(item);
		
	}

	public void setHistory(Boolean history)
	{
		this.history = history;
	}

	public void setVersion(Integer version)
	{
		this.version = version;
	}

	@Override
	public void startElement(String uri, String name, String qName, Attributes atts)
	{
		
		// Attribute names match the setter names, but "protected" is stored in protectedFlag
		// because protected is a Java keyword.
		String value = atts.getValue("protected");
		if (value != null) this.setProtected(BooleanParser.valueOf(value));
		value = atts.getValue("diskRevisions");
		if (value != null) this.setDiskRevisions(BooleanParser.valueOf(value));
		value = atts.getValue("exclusive");
		if (value != null) this.setExclusive(BooleanParser.valueOf(value));
		value = atts.getValue("guid");
		if (value != null) this.setGuid(value);
		value = atts.getValue("history");
		if (value != null) this.setHistory(BooleanParser.valueOf(value));
		value = atts.getValue("keepChangeHistory");
		if (value != null) this.setKeepChangeHistory(BooleanParser.valueOf(value));
		value = atts.getValue("lastGuid");
		if (value != null) this.setLastGuid(value);
		value = atts.getValue("preserveHistory");
		// preserveHistory and revisionId are parsed as Long and version as Integer, while guid and
		// lastGuid are kept as raw strings.
		if (value != null) this.setPreserveHistory(getLong(value));
		value = atts.getValue("revisionId");
		if (value != null) this.setRevisionId(getLong(value));
		value = atts.getValue("shared");
		if (value != null) this.setShared(BooleanParser.valueOf(value));
		value = atts.getValue("trackRevisions");
		if (value != null) this.setTrackRevisions(BooleanParser.valueOf(value));
		value = atts.getValue("version");
		if (value != null) this.setVersion(getInteger(value));
		// The superclass call comes only after every attribute has been stored.
		super.startElement(uri, name, qName, atts);
	}
	
	
}
