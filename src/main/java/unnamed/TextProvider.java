package unnamed;

/**
 * Source node that can supply its text.
 */
public interface TextProvider extends SourceNode {
	
	/**
	 * @return the text
	 */
	String getText();
}
