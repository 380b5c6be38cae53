/*
 * Handler for an element that carries blur radius, direction and distance attributes along with
 * fill, effect-list and scene children. startElement parses the attributes into boxed fields, and
 * dispatchChild stores each recognised child handler in its typed field.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShadowEffectElement extends ElementBase {
	public ValueElement37 patternFill;
	public ValueElement28 gradientFill;
	public ColorSpec blipFill;
	public HslAdjust solidFill;
	public StyleListElement effectList;
	public ColorElement3 sceneProperties;
	public Long blurRadius;
	public Integer direction;
	public Long distance;
	
	public ShadowEffectElement(int ns, int id) {
		super(ns, id);
	}
	
	public void setBlurRadius(Long blurRadius) {
		this.blurRadius = blurRadius;
	}
	
	public void setDistance(Long distance) {
		this.distance = distance;
	}
	
	public void setDirection(Integer direction) {
		this.direction = direction;
	}
	
	@Override
	public void attachChild(int ns, int id, ChildElement3 obj) {
		// Only namespace-0 children with these six ids are kept, each cast to its field's type; a
		// handler of another type throws ClassCastException. A second child with the same id
		// replaces the first, and everything else goes to ElementBase.
		if (ns == 0) {
			switch (id) {
				case 1479: {
					setGradientFill((ValueElement28) obj);
				}
				return;
				case 1637: {
					setBlipFill((ColorSpec) obj);
				}
				return;
				case 1008: {
					setSolidFill((HslAdjust) obj);
				}
				return;
				case 1778: {
					setEffectList((StyleListElement) obj);
				}
				return;
				case 1847: {
					setSceneProperties((ColorElement3) obj);
				}
				return;
				case 1635: {
					setPatternFill((ValueElement37) obj);
				}
				return;
			}
		}
		super.attachChild(ns, id, obj);
	}
	
	public void setPatternFill(ValueElement37 patternFill) {
		this.patternFill = patternFill;
	}
	
	public void setEffectList(StyleListElement effectList) {
		this.effectList = effectList;
	}
	
	public void setSceneProperties(ColorElement3 sceneProperties) {
		this.sceneProperties = sceneProperties;
	}
	
	public void setBlipFill(ColorSpec blipFill) {
		this.blipFill = blipFill;
	}
	
	public void setGradientFill(ValueElement28 gradientFill) {
		this.gradientFill = gradientFill;
	}
	
	public void setSolidFill(HslAdjust solidFill) {
		this.solidFill = solidFill;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		// The boxed fields stay null when an attribute is absent, which keeps a missing value
		// distinct from zero. Parsing is left to ElementBase's getLong and getInteger.
		String val = atts.getValue("blurRad");
		if (val != null) {
			setBlurRadius(getLong(val));
		}
		String val2 = atts.getValue("dir");
		if (val2 != null) {
			setDirection(getInteger(val2));
		}
		String val3 = atts.getValue("dist");
		if (val3 != null) {
			setDistance(getLong(val3));
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}
}
