package unnamed;

/**
 * A markup node which contains child nodes and an optional trailing element.
 */
public class TreeNode3 extends HtmlTag
{
	protected static final HtmlTreeBuilder defaultFactory = new HtmlTreeBuilder();
	protected MarkupElement	 	 parent2;

	public TreeNode3() {
		setDtd(defaultFactory);
	}

	/**
	 * Each level indents two spaces; child leaves and the trailing element are indented one level
	 * deeper than this node.
	 */
	public void appendTree(int i, StringBuffer buf) {
		for (int ti=0; ti < i; ti++) buf.append("  ");
		buf.append(super.toString ());
		buf.append (System.getProperty("line.separator"));
		ValueSource2 iter = getChildren ();
		while (iter.isReady ()) {
			SourceNode child = iter.getSession ();
			if(child instanceof TreeNode3) {
				((TreeNode3)child).appendTree (i+1, buf);
			} else {
				for (int t=0; t<=i; t++) buf.append("  ");
				buf.append(child);
				buf.append (System.getProperty("line.separator"));
			}
		}
		// The self check stops endless recursion when the trailing element is this node.
		if (getParent2 () != null && this != getParent2 ()) {
			for (int t=0; t<=i; t++) buf.append("  ");
			buf.append(getParent2 ().toString ());
			buf.append (System.getProperty("line.separator"));
		}
	}

	protected void appendText(StringBuffer buf, boolean shouldUseOriginalText) {
		ValueSource2 iter = getChildren ();
		while (iter.isReady ()) {
			SourceNode child = iter.getSession ();
			// When original text is wanted, children whose start position equals their end, such
			// as end tags the builder made up, are skipped.
			if(shouldUseOriginalText && child.getStartPosition() == child.getEndPosition())
				continue;
			buf.append(child.getText2 ());
		}
	}

	public void addBody(AbstractHandler handler)
	{
		if (handler.isSecondaryFlag()) {
			handler.onMarkupEnter(this);
		}

		if (handler.isPrimaryFlag()) {
			// Children are visited only when a child list is present, but the trailing element is
			// visited either way.
			if (getScope () != null) {
				ValueSource2 iter = getChildren ();
				while (iter.isReady ()) {
					SourceNode child =  iter.getSession();
					child.addBody(handler);
				}
			}
			if(getParent2 () != null && this != getParent2 ()) {
				getParent2 ().addBody (handler);
			}
		}
	}

	protected void appendTrailingText(StringBuffer buf,  boolean shouldUseOriginalText) {
		// Reads parent2 directly, so a null trailing element throws here; format checks for it
		// first.
		if(shouldUseOriginalText && parent2.getStartPosition() == parent2.getEndPosition())
			return;
		buf.append(getParent2 ().getText2 ());
	}

	/**
	 * Despite the name, this replaces the single trailing element and adds no child.
	 */
	public void appendChild(MarkupElement child) {
		parent2 = child;
	}

	public String getText() {
		String res = super.format (true);
		// Drops the first and last characters, so the superclass text must be at least two
		// characters long.
		return res.substring (1, res.length ()-1);
	}

	public MarkupElement getParent2() {
		return parent2;
	}

	public String format(boolean shouldUseOriginalText) {
		StringBuffer buf = new StringBuffer();
		buf.append (super.format (shouldUseOriginalText));
		if (!isInline()) {
			appendText (buf, shouldUseOriginalText);

			// check for trailing text
			if (getParent2 () != null) {
				appendTrailingText(buf, shouldUseOriginalText);
			}
		}
		return buf.toString ();
	}

	public ValueSource2 getChildren() {
		// With no child list, returns an empty iterator so loops run zero times.
		return getScope () != null ? getScope ().iterator () : new ItemList().iterator ();
	}

	public String getValue() {
		StringBuffer buf = new StringBuffer();
		ValueSource2 iter = getChildren ();
		while (iter.isReady ()) {
			SourceNode child = iter.getSession ();
			buf.append (child.getValue ());
		}
		return buf.toString ();
	}

	public String getInnerText() {
		StringBuffer buf = new StringBuffer();
		ValueSource2 iter = getChildren ();
		while (iter.isReady ()) {
			AbstractNode child = (AbstractNode)iter.getSession ();
			buf.append (child.getText2 ());
		}
		return buf.toString ();
	}

	public String toString() {
		StringBuffer buf = new StringBuffer (1024); // 1K
		appendTree (0, buf);
		return buf.toString ();
	}
}
