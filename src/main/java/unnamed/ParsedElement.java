/*
 * An element type that adds nothing to TextElement8; addChild defers every child to it.
 */
package unnamed;

public class ParsedElement extends TextElement8
{

	public ParsedElement(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 eventrecord){
        super.attachChild(i, j, eventrecord);
    }
}
