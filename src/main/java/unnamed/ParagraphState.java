/*
 * Per-paragraph state of a DocumentBuilder. The second constructor builds a new ParagraphProps2
 * from the other state's props, but reuses the same numbering reference.
 */
package unnamed;

class ParagraphState{
	final DocumentBuilder owner;

	ParagraphNumbering numbering;
	ParagraphProps2 props;

	ParagraphState(DocumentBuilder owner)
	{
		this.owner = owner;
		this.props = new ParagraphProps2();
	}

	ParagraphState(DocumentBuilder owner, ParagraphState other)
	{
		this.owner = owner;
		this.props = new ParagraphProps2(other.props);
		this.numbering = other.numbering;
	}
}
