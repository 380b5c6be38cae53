package unnamed;

/**
 * Interface that encapsulates a text.  SourceNodes that identify 
 * text should implement this interface
 *
 */
public interface Textual extends SourceNode {		

	/**
	 * Returns the textual content of the node
	 * @return the text
	 */
	public String getText();
		
}
