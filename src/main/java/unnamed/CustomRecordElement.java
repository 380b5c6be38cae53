/*
 * Handles one child kind, namespace index 35 with global index 1510, and passes all others to
 * ContainerElement7. createChild builds that child as a ContentElement2, and addChild stores it in
 * customRecord. The two switches must stay in step, or the cast in addChild fails.
 */
package unnamed;

public class CustomRecordElement extends ContainerElement7 {
	public ContentElement2 customRecord;
	
	public void attachChild(int nsIndex, int childGloablIndex, ChildElement3 childElement) {
		if (nsIndex == 35)
		switch (childGloablIndex) {
		case 1510: this.setCustomRecord((ContentElement2)childElement); return;
		}
		super.attachChild(nsIndex, childGloablIndex, childElement);
	}
	
	public void setCustomRecord(ContentElement2 customRecord) {
		this.customRecord = customRecord;
	}
	
	public CustomRecordElement(int nsIndex, int childGlobalIndex) {
		super(nsIndex, childGlobalIndex);
	}
	
	public ChildElement3 createChild(int nsIndex, int childGloablIndex) {
		if (nsIndex == 35)
		switch (childGloablIndex) {
		case 1510: return new ContentElement2(nsIndex, childGloablIndex);
		}
		return super.createChild(nsIndex, childGloablIndex);
	}
}
