package unnamed;

/**
 * Paragraph properties and numbering tracked for a DocumentBuilder.
 */
class ParagraphState{
	final DocumentBuilder owner;

	Numbering numbering;
	PropertySet props;

	ParagraphState(DocumentBuilder owner)
	{
		this.owner = owner;
		this.props = new PropertySet();
	}

	/**
	 * props is built from the other state's set, while numbering is shared by reference.
	 */
	ParagraphState(DocumentBuilder owner, ParagraphState other)
	{
		this.owner = owner;
		this.props = new PropertySet(other.props);
		this.numbering = other.numbering;
	}
}
