/*
 * XML element that holds a shape's fill, effects and outline children, each with id 24, in groups
 * 824, 420 and 1725; all other children go to ElementBase.
 */
package unnamed;

public class ShapeContainer3 extends ElementBase {
	public ShapeContainer3(int id, int groupId) {
		super(id, groupId);
	}

	@Override
	public void attachChild(int id, int groupId, ChildElement3 element)
	{ 
		// Routed by group, then by id; each cast assumes the child was created as the matching
		// type.
		switch (groupId)
		{
		case 824:
			if (id == 24)
				setFill((SlideListElement)element);
			else super.attachChild(id, groupId, element);
			break;

		case 420:
			if (id == 24)
				setEffects((VariableScaleElement)element);
			else super.attachChild(id, groupId, element);
			break;

		case 1725:
			if (id == 24)
				setOutline((NodeListRecord)element);
			else super.attachChild(id, groupId, element);
			break;

		default: super.attachChild(id, groupId, element); break;			
		}
	}

	@Override
	public ChildElement3 createChild(int id, int groupId)
	{
		ChildElement3 ret = null;
		switch (groupId)
		{
		// Only the fill child is built here. The effects and outline children come from
		// ElementBase.createChild, whose results must match the casts in addChild.
		case 824:
			if (id == 24)
				ret = new SlideListElement(id, groupId);
			else ret = super.createChild(id, groupId);
			break;

		default: ret = super.createChild(id, groupId); break;			
		}
		return ret;
	}

	public SlideListElement fill;
	public void setFill(SlideListElement fill) {this.fill = fill;}

	public VariableScaleElement effects;
	public void setEffects(VariableScaleElement effects) {this.effects = effects;}

	public NodeListRecord outline;
	public void setOutline(NodeListRecord outline) {this.outline = outline;}
}
