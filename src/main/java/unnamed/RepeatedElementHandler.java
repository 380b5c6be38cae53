/*
 * Collects every namespace-0 child with id 1392 into a list, in arrival order. createChild builds
 * that child as an ExtrusionElement, which is the class attachChild then casts it to. All other
 * ids go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RepeatedElementHandler extends XmlElement3 {
	/**Collected child elements*/
	public List elements;
	public RepeatedElementHandler(int namespace, int id) {
		super(namespace, id);
	}
	/**
	 * The list is created on first use, so it stays null when no such child occurs.
	 */
	public void addElement(ExtrusionElement element){
		if(this.elements == null)this.elements = new ArrayList();
		this.elements.add(element);
	}
	public ChildElement3 createChild(int namespace, int localId) {
		if(namespace == 0){
			switch(localId){
			case 1392 :
				return new ExtrusionElement(namespace, localId);
			}
		}
		return super.createChild(namespace, localId);
	}
	public void attachChild(int namespace, int id, ChildElement3 child) {
		if(namespace == 0){
			switch(id){
			case 1392 :
				addElement((ExtrusionElement) child);return;
			}
		}
		super.attachChild(namespace, id, child);
	}

}
