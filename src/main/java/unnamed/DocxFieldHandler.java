/*
 * Handles one field element during SAX parsing. startElement copies the dirty, fldLock and instr
 * attributes from the WordprocessingML main namespace, and child elements then arrive identified
 * by two integer codes, k and e. createChildElement picks concrete classes for a few code pairs.
 * addChildElement keeps most recognised children in arrival order in children, stores one pair as
 * tableProps, and passes everything else to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element handler that collects child elements and reads the
 * dirty, fldLock and instr attributes.
 */
public class DocxFieldHandler extends ElementBase
	{

	public OptionalBoolean fldLock;
	/**
	 * Holds the child with k 35 and e 875; a later such child replaces an earlier one.
	 */
	public TextElement7 tableProps;
	/**
	 * Created lazily by addChild, so it stays null when no recognised child arrived.
	 */
	public List children;
	public OptionalBoolean dirty;
	public String instruction;

	public DocxFieldHandler(int k, int e)
		{
		super(k, e);
		}

/**
 * Every listed pair is appended to children except k 35, e 875, which becomes tableProps. The
 * casts assume the child was built with a matching type, and a different type raises
 * ClassCastException.
 */
@Override
public void addChildElement(int k, int e, ChildElement3 s)
	{
	if(k == 16)
		{
		switch(e)
			{
			case 1321:
				this.addChild((ElementBase) s);
				break;
			case 1322:
				this.addChild((ElementBase) s);
				break;
			default:
				super.addChildElement(k, e, s);
			}
		}
	else
		{
		if(k == 35)
			{
			switch(e)
				{
				case 315:
					this.addChild((ElementBase) s);
					break;
				case 364:
					this.addChild((ElementBase) s);
					break;
				case 365:
					this.addChild((ElementBase) s);
					break;
				case 532:
					this.addChild((ElementBase) s);
					break;
				case 533:
					this.addChild((ElementBase) s);
					break;
				case 598:
					this.addChild((ElementBase) s);
					break;
				case 599:
					this.addChild((ElementBase) s);
					break;
				case 600:
					this.addChild((ElementBase) s);
					break;
				case 601:
					this.addChild((ElementBase) s);
					break;
				case 602:
					this.addChild((ElementBase) s);
					break;
				case 603:
					this.addChild((ElementBase) s);
					break;
				case 604:
					this.addChild((ElementBase) s);
					break;
				case 605:
					this.addChild((ElementBase) s);
					break;
				case 606:
					this.addChild((ElementBase) s);
					break;
				case 663:
					this.addChild((ElementBase) s);
					break;
				case 681:
					this.addChild((ElementBase) s);
					break;
				case 875:
					this.setTableProps((TextElement7) s);
					break;
				case 876:
					this.addChild((ElementBase) s);
					break;
				case 1013:
					this.addChild((ElementBase) s);
					break;
				case 1043:
					this.addChild((ElementBase) s);
					break;
				case 1237:
					this.addChild((ElementBase) s);
					break;
				case 1238:
					this.addChild((ElementBase) s);
					break;
				case 1239:
					this.addChild((ElementBase) s);
					break;
				case 1240:
					this.addChild((ElementBase) s);
					break;
				case 1241:
					this.addChild((ElementBase) s);
					break;
				case 1242:
					this.addChild((ElementBase) s);
					break;
				case 1398:
					this.addChild((ElementBase) s);
					break;
				case 1399:
					this.addChild((ElementBase) s);
					break;
				case 1472:
					this.addChild((ElementBase) s);
					break;
				case 1501:
					this.addChild((ElementBase) s);
					break;
				case 1639:
					this.addChild((ElementBase) s);
					break;
				case 1736:
					this.addChild((ElementBase) s);
					break;
				case 1821:
					this.addChild((ElementBase) s);
					break;
				default:
					super.addChildElement(k, e, s);
				}
			}
		else
			{
			super.addChildElement(k, e, s);
			}
		}
	}

/**
 * Only k 35 with e 598 or 1639, and k 16 with e 1321, get specific classes here. Each of these
 * pairs is also accepted by addChildElement, so the object created here ends up in children.
 */
@Override
public ChildElement3 createChild(int k, int e)
	{
	if(k == 35)
		{
		switch(e)
			{
			case 598:
				return new DocumentElement(k, e);
			case 1639:
				return new FormulaRecord2(k, e);
			default:
				return super.createChild(k, e);
			}
		}
	else
		{
		if(k == 16)
			{
			switch(e)
				{
				case 1321:
					return new ChildElementContainer(k, e);
				default:
					return super.createChild(k, e);
				}
			}
		else
			return super.createChild(k, e);
		}
	}

public void setTableProps(TextElement7 value)
	{
	this.tableProps= value;
	}

public void setDirty(OptionalBoolean value)
	{
	this.dirty= value;
	}

public void setFldLock(OptionalBoolean value)
	{
	this.fldLock= value;
	}

@Override
public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
	// Attributes are looked up by namespace URI and local name, so an attribute outside that
	// namespace is not seen. An absent attribute leaves its field unchanged, including any value
	// set by an earlier call.
	String dtt = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dirty");
	if(dtt != null)
		{
		this.setDirty(new OptionalBoolean(dtt));
		}

	dtt = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fldLock");
	if(dtt != null)
		{
		this.setFldLock(new OptionalBoolean(dtt));
		}

	dtt = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "instr");
	if(dtt != null)
		{
		this.setInstruction(dtt);
		}


	super.startElement(uri, localName, qName, attributes);
	}

/**
 * Creates the list on first use; a null value is appended like any other.
 */
public void addChild(ElementBase value)
	{
	if(this.children == null)
		{
		this.children= new ArrayList();
		}
	this.children.add(value);
	}

public void setInstruction(String value)
	{
	this.instruction= value;
	}
	}
