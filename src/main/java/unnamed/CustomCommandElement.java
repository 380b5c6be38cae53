/*
 * Holds every attribute of one SAX element describing a named entry with its current and old
 * settings (comment, menu, help, status bar, function flags, group and shortcut ids), plus formula
 * text, content and a text child that arrive as child elements. startElement copies each attribute
 * that is present into its field and then calls ElementBase; addChild later fills formula, content
 * and childText from children in namespace 28. Boxed fields stay null when their attribute is
 * absent, while relationId is a primitive and reads 0 until an rId attribute is seen.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CustomCommandElement extends ElementBase {

	public String customMenu;
	public Boolean function;
	public String help;
	/**
	 * Parsed from localSheetId through getLong, unlike relationId, which uses Long.parseLong
	 * directly.
	 */
	public Long localSheetId;
	public String statusBar;
	public String childText;
	public Boolean customView;
	/**
	 * This Short, like oldFunctionGroupId, shortcutKey and oldShortcutKey, stays null until its
	 * attribute is parsed.
	 */
	public Short functionGroupId;
	public String oldComment;
	public String oldCustomMenu;
	public String oldDescription;
	public Boolean oldFunction;
	public Short oldFunctionGroupId;
	public String oldHelp;
	public Boolean oldHidden;
	public Short oldShortcutKey;
	public String oldStatusBar;
	public Short shortcutKey;
	/**
	 * Filled from the comment attribute through setComment, so the field name differs from the
	 * attribute name.
	 */
	public String commentText;
	/**
	 * Set from the text of a child with tag 902, not from an attribute.
	 */
	public String formula;
	public String description;
	public ChildListHandler2 content;
	/**
	 * Read from the short attribute name ra; unattended likewise comes from ua.
	 */
	public Boolean runAutomatic;
	/**
	 * Zero when no rId attribute is present, which cannot be told apart from an explicit rId of 0.
	 */
	public long relationId;
	public Boolean unattended;
	public Boolean hidden;
	public String name;

	public CustomCommandElement(int nsId, int tagId) {
		super(nsId, tagId);
	}

	public void setCustomMenu(String valueString) {
		this.customMenu = valueString;
	}

	public void setHelp(String valueString) {
		this.help = valueString;
	}

	public void setStatusBar(String valueString) {
		this.statusBar = valueString;
	}

	public void setChildText(String valueString) {
		this.childText = valueString;
	}

	public void setOldComment(String valueString) {
		this.oldComment = valueString;
	}

	public void setOldCustomMenu(String valueString) {
		this.oldCustomMenu = valueString;
	}

	public void setOldDescription(String valueString) {
		this.oldDescription = valueString;
	}

	public void setOldHelp(String valueString) {
		this.oldHelp = valueString;
	}

	public void setOldStatusBar(String valueString) {
		this.oldStatusBar = valueString;
	}

	@Override
	public void attachChild(final int nsId, final int tagId, ChildElement3 child) {
		switch (nsId) {
			case 28:
				switch (tagId) {
					case 902:
						setFormula(((ElementBase) child).getText());
						break;
					case 824:
						setContent((ChildListHandler2) child);
						break;
					case 1340:
						setChildText(((ElementBase) child).getText());
						break;
					default:
						super.attachChild(nsId, tagId, child);
				}
				break;
			default:
				super.attachChild(nsId, tagId, child);
		}
	}

	/**
	 * Replaces any earlier content, so only the last tag-824 child is kept.
	 */
	public void setContent(ChildListHandler2 content) {
		this.content = content;
	}

	public void setHidden(Boolean hiddenFlag) {
		this.hidden = hiddenFlag;
	}

	public void setFunction(Boolean isFunction) {
		this.function = isFunction;
	}

	public void setCustomView(Boolean isCustomView) {
		this.customView = isCustomView;
	}

	public void setOldFunction(Boolean oldFunctionFlag) {
		this.oldFunction = oldFunctionFlag;
	}

	public void setOldHidden(Boolean isHiddenFlag) {
		this.oldHidden = isHiddenFlag;
	}

	public void setRelationId(long relId) {
		this.relationId = relId;
	}

	public void setFunctionGroupId(Short functionGroupIdShort) {
		this.functionGroupId = functionGroupIdShort;
	}

	public void setOldFunctionGroupId(Short oldFunctionGroupIdShort) {
		this.oldFunctionGroupId = oldFunctionGroupIdShort;
	}

	public void setOldShortcutKey(Short oldShortcutKeyShort) {
		this.oldShortcutKey = oldShortcutKeyShort;
	}

	public void setShortcutKey(Short shortcutKeyShort) {
		this.shortcutKey = shortcutKeyShort;
	}

	public void setRunAutomatic(Boolean runAutomaticFlag) {
		this.runAutomatic = runAutomaticFlag;
	}

	public void setUnattended(Boolean isUnattended) {
		this.unattended = isUnattended;
	}

	public void setComment(String commentValue) {
		this.commentText = commentValue;
	}

	public void setDescription(String descriptionValue) {
		this.description = descriptionValue;
	}

	public void setName(String nameValue) {
		this.name = nameValue;
	}

	public void startElement(String uri, String lName, String qName, Attributes attrs) {
		// Each attribute writes a different field, so the order of reads does not change the
		// result; absent attributes leave their field unchanged.
		String comment = attrs.getValue("comment");
		if (comment != null) {
			setComment(comment);
		}

		String customMenu = attrs.getValue("customMenu");
		if (customMenu != null) {
			setCustomMenu(customMenu);
		}

		String customView = attrs.getValue("customView");
		if (customView != null) {
			setCustomView(BooleanParser.valueOf(customView));
		}

		String description = attrs.getValue("description");
		if (description != null) {
			setDescription(description);
		}

		String function = attrs.getValue("function");
		if (function != null) {
			setFunction(BooleanParser.valueOf(function));
		}

		// Group ids and shortcut keys, both current and old, are turned into Short values through
		// parseShortObject.
		String functionGroupId = attrs.getValue("functionGroupId");
		if (functionGroupId != null) {
			setFunctionGroupId(parseShortObject(functionGroupId));
		}

		String help = attrs.getValue("help");
		if (help != null) {
			setHelp(help);
		}

		String hidden = attrs.getValue("hidden");
		if (hidden != null) {
			setHidden(BooleanParser.valueOf(hidden));
		}

		String localSheetId = attrs.getValue("localSheetId");
		if (localSheetId != null) {
			setLocalSheetId(getLong(localSheetId));
		}

		String name = attrs.getValue("name");
		if (name != null) {
			setName(name);
		}

		String oldComment = attrs.getValue("oldComment");
		if (oldComment != null) {
			setOldComment(oldComment);
		}

		String oldCustomMenu = attrs.getValue("oldCustomMenu");
		if (oldCustomMenu != null) {
			setOldCustomMenu(oldCustomMenu);
		}

		String oldDescription = attrs.getValue("oldDescription");
		if (oldDescription != null) {
			setOldDescription(oldDescription);
		}

		String oldFunction = attrs.getValue("oldFunction");
		if (oldFunction != null) {
			setOldFunction(BooleanParser.valueOf(oldFunction));
		}

		String oldFunctionGroupId = attrs.getValue("oldFunctionGroupId");
		if (oldFunctionGroupId != null) {
			setOldFunctionGroupId(parseShortObject(oldFunctionGroupId));
		}

		String oldHelp = attrs.getValue("oldHelp");
		if (oldHelp != null) {
			setOldHelp(oldHelp);
		}

		String oldHidden = attrs.getValue("oldHidden");
		if (oldHidden != null) {
			setOldHidden(BooleanParser.valueOf(oldHidden));
		}

		String oldShortcutKey = attrs.getValue("oldShortcutKey");
		if (oldShortcutKey != null) {
			setOldShortcutKey(parseShortObject(oldShortcutKey));
		}

		String oldStatusBar = attrs.getValue("oldStatusBar");
		if (oldStatusBar != null) {
			setOldStatusBar(oldStatusBar);
		}

		String runAutomatic = attrs.getValue("ra");
		if (runAutomatic != null) {
			setRunAutomatic(BooleanParser.valueOf(runAutomatic));
		}

		// Long.parseLong throws NumberFormatException for a non-numeric rId, which ends this
		// method before ElementBase sees the attributes.
		String rId = attrs.getValue("rId");
		if (rId != null) {
			setRelationId(Long.parseLong(rId));
		}

		String shortcutKey = attrs.getValue("shortcutKey");
		if (shortcutKey != null) {
			setShortcutKey(parseShortObject(shortcutKey));
		}

		String statusBar = attrs.getValue("statusBar");
		if (statusBar != null) {
			setStatusBar(statusBar);
		}

		String unattended = attrs.getValue("ua");
		if (unattended != null) {
			setUnattended(BooleanParser.valueOf(unattended));
		}

		// Called last so that the parent handles the attributes after all fields here are set.
		super.startElement(uri, lName, qName, attrs);
	}

	public void setLocalSheetId(Long localSheetId2) {
		this.localSheetId = localSheetId2;
	}

	public void setFormula(String formula2) {
		this.formula = formula2;
	}
}
