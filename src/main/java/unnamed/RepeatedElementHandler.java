package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RepeatedElementHandler extends XmlElement3 {
	/**Collected child elements*/
	public List elements;
	public RepeatedElementHandler(int namespace, int id) {
		super(namespace, id);
	}
	public void addElement(ExtrusionElement element){
		if(this.elements == null)this.elements = new ArrayList();
		this.elements.add(element);
	}
	public Element createChild(int namespace, int localId) {
		if(namespace == 0){
			switch(localId){
			case 1392 :
				return new ExtrusionElement(namespace, localId);
			}
		}
		return super.createChild(namespace, localId);
	}
	public void handleChild(int namespace, int id, Element child) {
		if(namespace == 0){
			switch(id){
			case 1392 :
				addElement((ExtrusionElement) child);return;
			}
		}
		super.handleChild(namespace, id, child);
	}

}
