/*
 * Captures a relationship id and a solution id from namespaced attributes of an element, then
 * passes the element to ElementBase. Children get no special handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SolutionHandler extends ElementBase {
	public String id;
	public String solutionId;
	
	public SolutionHandler(int i, int j){
		super(i, j);
	}
	@Override
	public void attachChild(int i, int j, ChildElement3 operand)
	{
		super.attachChild(i, j, operand);
	}
	
	public void setSolutionId(String solutionId){
		this.solutionId = solutionId;
	}
	
	public void setId(String id){
		this.id = id;
	}	
	
	public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // Looked up by namespace URI and local name, so the prefix written in the document does
        // not matter.
        String id = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if(id != null)
            setId(id);
        
        // The local name is solutionID with a capital ID; any other spelling is not found and
        // leaves solutionId unset.
        String solutionID = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "solutionID");
        if(solutionID != null)
            setSolutionId(solutionID);
        
        super.startElement(s, s1, s2, attributes);
    }
}
