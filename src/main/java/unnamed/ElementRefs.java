/*
 * Keeps up to three child elements reported under parent ID 24, one field each by element ID: 414
 * as line properties, 410 as drawing and 1318 as font properties. A repeated ID replaces the
 * earlier instance, and all other pairs go to ElementBase.
 */
package unnamed;

public class ElementRefs extends ElementBase {
	public PictureElement2 fontProps;
	public SceneHandler drawing;
    public AnchorInfo lineProps;
	
	public ElementRefs(int aParentID, int aElementID){
		super(aParentID, aElementID);
	}
	
	@Override
	public void addChildElement(int aParentID, int aElementID, ChildElement3 anInstance) {
		if (aParentID == 24) {
			switch(aElementID) {
			case 414:
				setLineProps((AnchorInfo) anInstance);
				return ;
			case 410:
				setDrawing((SceneHandler) anInstance);
				return ;
			case 1318:
				setFontProps((PictureElement2) anInstance);
				return ;
			default:
				break;
			}
		}
		super.addChildElement(aParentID, aElementID, anInstance);
	}
	
	public void setFontProps(final PictureElement2 anElement){
		this.fontProps = anElement;
	}
	
	public void setDrawing(final SceneHandler anElement){
		this.drawing = anElement;
	}
	
	public void setLineProps(final AnchorInfo anElement){
		this.lineProps = anElement;
	}
}
