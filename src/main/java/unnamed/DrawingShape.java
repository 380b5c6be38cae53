/*
 * Collects a drawing-shape node's child elements as they are parsed. The parser passes each
 * finished child to handleChild with its group and code, and that pair picks which of nine fields
 * receives it: one GroupedStyleElement for the geometry and eight MathValueElement property
 * children. Any child the switch doesn't claim is passed on to ElementBase.handleChild.
 */
package unnamed;

public class DrawingShape extends ElementBase {

	public DrawingShape(int grp, int code) {
		super(grp, code);
	}

	public MathValueElement fillProperty;	
	public MathValueElement lineProperty;
	public MathValueElement shadowProperty;
	public MathValueElement textProperty;
	public MathValueElement effectProperty;
	public MathValueElement sceneProperty;
	public MathValueElement shapeProperty;
	public MathValueElement bevelProperty;
	public GroupedStyleElement geometry;
	
	
	public void setGeometry(GroupedStyleElement geometry4) {
		this.geometry = geometry4;
		
	}

	public void setFillProperty(MathValueElement fillProperty5) {

		this.fillProperty = fillProperty5;
	}

	public void setLineProperty(MathValueElement lineProperty6) {
		this.lineProperty = lineProperty6;
		
	}

	public void setShadowProperty(MathValueElement shadowProperty7) {
		this.shadowProperty = shadowProperty7;
		
	}

	public void setTextProperty(MathValueElement textProperty8) {
		this.textProperty = textProperty8;
		
	}

	public void setEffectProperty(MathValueElement effectProperty9) {
		this.effectProperty = effectProperty9;
		
	}

	public void setSceneProperty(MathValueElement sceneProperty10) {
		this.sceneProperty = sceneProperty10;
		
	}

	public void setShapeProperty(MathValueElement shapeProperty11) {
		this.shapeProperty = shapeProperty11;
		
	}

	public void setBevelProperty(MathValueElement bevelProperty12) {
		this.bevelProperty = bevelProperty12;
		
	}

	@Override
	public void handleChild(int grp, int code, XmlNode child) {
		// Only group 16 is matched here, so the same codes under another group fall through to the
		// base class. Each cast assumes the parser built the type that matches the code, and a
		// mismatch fails with ClassCastException. A repeated child replaces the earlier one, so
		// the last one seen wins.
		if (grp == 16) {
			switch (code) {
			case 577:
				setGeometry((GroupedStyleElement)child);
				return;
			case 989:
				setFillProperty((MathValueElement)child);
				return;
			case 991:
				setLineProperty((MathValueElement)child);
				return;
			case 993:
				setShadowProperty((MathValueElement)child);
				return;
			case 995:
				setTextProperty((MathValueElement)child);
				return;
			case 1800:
				setEffectProperty((MathValueElement)child);
				return;
			case 1801:
				setSceneProperty((MathValueElement)child);
				return;
			case 1802:
				setShapeProperty((MathValueElement)child);
				return;
			case 1803:
				setBevelProperty((MathValueElement)child);
				return;
			}
			
		}
		super.handleChild(grp, code, child);
	}

	

}
