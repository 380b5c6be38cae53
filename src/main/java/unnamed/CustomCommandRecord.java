/*
 * Holds one XML element's attributes and child content as typed public fields, filled while a SAX
 * parse passes through the element. startElement copies each attribute that is present into its
 * field and then hands the element to the superclass. It converts flags with BooleanParser, short
 * numbers with parseShortObject, localSheetId with getLong and rId with Long.parseLong.
 * handleElement receives parsed child objects identified by a pair of integer codes, keeps three
 * of them and passes the rest up.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CustomCommandRecord extends XmlElement3 {
	/**
	 * The boxed fields stay null unless startElement or handleElement sets them, so an absent
	 * attribute stays distinct from false or zero; relId alone is primitive and reads 0 when rId
	 * is missing.
	 */
	public Long localSheetId;
	public String name;
	public String description;
	public String macroName;
	public Boolean recalculate;
	public Boolean userEdit;
	public String comment;
	public Boolean customView;
	public String statusBar;
	public String help;
	public Boolean function;
	public String customMenu;
	public Boolean hidden;
	public String oldComment;
	public String oldCustomMenu;
	public String oldDescription;
	public String oldHelp;
	public String oldStatusBar;
	public Boolean oldFunction;
	public Short functionGroupId;
	public Short oldFunctionGroupId;
	public Boolean oldHidden;
	public Short oldShortcutKey;
	public Short shortcutKey;
	/**
	 * Set only by handleElement from the child coded 824 under 28; a later such child replaces an
	 * earlier one.
	 */
	public ItemListElement18 body;
	public String childName;
	public long relId;
	
	/**
	 * Both arguments go unchanged to the XmlElement3 constructor.
	 */
	public CustomCommandRecord(int param1, int param2) {
		super(param1, param2);
	}
	
	public void setLocalSheetId(Long localSheetId) {
		this.localSheetId = localSheetId;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setMacroName(String macroName) {
		this.macroName = macroName;
	}
	
	public void setRecalculate(Boolean recalculateMode) {
		this.recalculate = recalculateMode;
	}
	
	public void setUserEdit(Boolean userEditEnabled) {
		this.userEdit = userEditEnabled;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	public void setCustomView(Boolean viewEnabled) {
		this.customView = viewEnabled;
	}
	
	public void setStatusBar(String statusBar) {
		this.statusBar = statusBar;
	}
	
	public void setHelp(String help) {
		this.help = help;
	}
	
	public void setFunction(Boolean enabled) {
		this.function = enabled;
	}
	
	public void setCustomMenu(String menuName) {
		this.customMenu = menuName;
	}
	
	public void setHidden(Boolean hidden) {
		this.hidden = hidden;
	}
	
	public void setOldComment(String oldComment) {
		this.oldComment = oldComment;
	}
	
	public void setOldCustomMenu(String oldMenuName) {
		this.oldCustomMenu = oldMenuName;
	}
	
	public void setOldDescription(String oldDescription) {
		this.oldDescription = oldDescription;
	}
	
	public void setOldHelp(String oldHelp) {
		this.oldHelp = oldHelp;
	}
	
	public void setOldStatusBar(String oldStatusBar) {
		this.oldStatusBar = oldStatusBar;
	}
	
	public void setOldFunction(Boolean oldFunction) {
		this.oldFunction = oldFunction;
	}
	
	public void setFunctionGroupId(Short functionGroupId) {
		this.functionGroupId = functionGroupId;
	}
	
	public void setOldFunctionGroupId(Short oldFunctionGroupId) {
		this.oldFunctionGroupId = oldFunctionGroupId;
	}
	
	public void setOldHidden(Boolean oldHidden) {
		this.oldHidden = oldHidden;
	}
	
	public void setOldShortcutKey(Short oldShortcutKey) {
		this.oldShortcutKey = oldShortcutKey;
	}
	
	public void setShortcutKey(Short shortcutKey) {
		this.shortcutKey = shortcutKey;
	}
	
	public void setChildName(String childName) {
		this.childName = childName;
	}
	
	public void setBody(ItemListElement18 body) {
		this.body = body;
	}
	
	public void setRelId(long relId) {
		this.relId = relId;
	}
	
	
	/**
	 * Children are dispatched on the pair (attribIndex, elemIndex): under 28, code 824 becomes
	 * body, and codes 902 and 1340 supply macroName and childName from the child's text. Any other
	 * pair, including unknown codes under 28, falls out of the inner switch to the superclass, so
	 * a newly handled code must return to avoid reaching it too.
	 */
	@Override
	public void handleElement(int attribIndex, int elemIndex, ChildElement3 obj) {

		switch (attribIndex) {
		case 28:
			switch (elemIndex) {
			case 824:
				setBody((ItemListElement18)obj);
				return;
			case 902:
				// The child is cast to XmlElement3 to read the text it gathered; a child of
				// another type fails the cast with ClassCastException.
				setMacroName(((XmlElement3)obj).getText());
				return;
			case 1340:
				setChildName(((XmlElement3)obj).getText());
				return;
			}			
		}
		super.handleElement(attribIndex, elemIndex, obj);
	}
	
	/**
	 * Each attribute is looked up by name and applied only when present; an absent attribute
	 * leaves its field untouched rather than clearing it.
	 */
	@Override
	public void startElement(String ns, String local, String qName, Attributes atts) {
        String val;

        if ((val = atts.getValue("comment")) != null) {
            setComment(val);
        }
        if ((val = atts.getValue("customMenu")) != null) {
            setCustomMenu(val);
        }
        if ((val = atts.getValue("customView")) != null) {
            setCustomView(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("description")) != null) {
            setDescription(val);
        }
        if ((val = atts.getValue("function")) != null) {
            setFunction(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("functionGroupId")) != null) {
        	 setFunctionGroupId(parseShortObject(val));
        }
        if ((val = atts.getValue("help")) != null) {
            setHelp(val);
        }
        if ((val = atts.getValue("hidden")) != null) {
            setHidden(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("localSheetId")) != null) {
            setLocalSheetId(getLong(val));
        }
        if ((val = atts.getValue("name")) != null) {
             setName(val);
        }
        if ((val = atts.getValue("oldComment")) != null) {
            setOldComment(val);
        }
        if ((val = atts.getValue("oldCustomMenu")) != null) {
            setOldCustomMenu(val);
        }
        if ((val = atts.getValue("oldDescription")) != null) {
           setOldDescription(val);
        }
        if ((val = atts.getValue("oldFunction")) != null) {
            setOldFunction(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("oldFunctionGroupId")) != null) {
           setOldFunctionGroupId(parseShortObject(val));
        }
        if ((val = atts.getValue("oldHelp")) != null) {
            setOldHelp(val);
        }
        if ((val = atts.getValue("oldHidden")) != null) {
            setOldHidden(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("oldShortcutKey")) != null) {
            setOldShortcutKey(parseShortObject(val));
        }
        if ((val = atts.getValue("oldStatusBar")) != null) {
            setOldStatusBar(val);
        }
        if ((val = atts.getValue("ra")) != null) {
            setRecalculate(BooleanParser.valueOf(val));
        }
        // Long.parseLong throws NumberFormatException on a non-numeric rId, which ends this method
        // early, so shortcutKey, statusBar and ua are not read and the superclass is not called.
        if ((val = atts.getValue("rId")) != null) {
            setRelId(Long.parseLong(val));
        }
        if ((val = atts.getValue("shortcutKey")) != null) {
            setShortcutKey(parseShortObject(val));
        }
        if ((val = atts.getValue("statusBar")) != null) {
            setStatusBar(val);
        }
        if ((val = atts.getValue("ua")) != null) {
            setUserEdit(BooleanParser.valueOf(val));
        }

        // The superclass runs last, after every field above has been set from this element's
        // attributes.
        super.startElement(ns, local, qName, atts);
    }
}
