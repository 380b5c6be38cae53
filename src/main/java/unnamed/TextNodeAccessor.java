/*
 * Reads one text value from the XML body of an HTTP request by walking two levels down from the
 * body node.
 */
package unnamed;

public class TextNodeAccessor extends QueryStateVariableAction2{
	public TextNodeAccessor(){}
	public TextNodeAccessor(HttpRequest backingNode) {
		setRequest(backingNode);
	}
	// Returns the first child of the root element's first child, or null.
	private XmlElement2 findFirstValue() 
	{
		XmlElement2 firstValue = null;
		XmlElement2 firstElement = getBodyNode();
		if (firstElement != null && firstElement.hasChildren()) {
			XmlElement2 firstChild = firstElement.getChild(0);
			if (firstChild != null && firstChild.hasChildren()) {
				firstValue = firstChild.getChild(0);
			}
		}
		return firstValue;
	}
	
	public String getValue() {
		XmlElement2 firstValue = findFirstValue();
		// A missing body, child or grandchild yields an empty string rather than null.
		return firstValue == null ? "" : firstValue.getValue();
	}

	
}
