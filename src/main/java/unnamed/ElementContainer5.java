package unnamed;

public class ElementContainer5 extends XmlElement3{

	public ListElement tableProps;
	public ReferenceElement10 borderProps;
	public ObjectDispatcher effectList;
	public GroupRangeElement colorRef;
	public BooleanValueElement2 fillStyle;
	public ShapePropertyElement layoutSpec;
	
	public ElementContainer5(int namespace, int tag) {
		super(namespace, tag);
		
	}

	@Override
	public void attachChild(int ns, int tag, ChildElement3 child) {
			if (ns == 1){
				switch(tag){
				case 824:
					this.setTableProps((ListElement) child);
					return;
				case 1760:
					this.setLayoutSpec((ShapePropertyElement) child);
					return;
				case 1091:
					this.setColorRef((GroupRangeElement) child);
					return;
				case 1969:
					this.setBorderProps((ReferenceElement10) child);
					return;
				case 1976:
					this.setEffectList((ObjectDispatcher) child);
					return;
				case 1367:
					this.setFillStyle((BooleanValueElement2) child);
					return;
				default:
					break;
				}
			}
			super.attachChild(ns, tag, child);
		}

	
	/**
	 * @param effectList the effectList to set
	 */
	public void setEffectList(ObjectDispatcher effectList) {
		this.effectList = effectList;
	}

	/**
	 * @param fillStyle the fillStyle to set
	 */
	public void setFillStyle(BooleanValueElement2 fillStyle) {
		this.fillStyle = fillStyle;
	}

	
	@Override
	public ChildElement3 createChild(int ns, int tag) {
		if(ns == 1){
			switch(tag){
			case 1969:
				return new ReferenceElement10(ns, tag);
		}
		}
		return super.createChild(ns, tag);
	}

	
	public void setTableProps(ListElement tableProps){
		this.tableProps = tableProps;
	}
	
	public void setLayoutSpec(ShapePropertyElement layout){
		this.layoutSpec = layout;
	}
	
	public void setColorRef(GroupRangeElement colorRef){
		this.colorRef = colorRef;
	}
	
	public void setBorderProps(ReferenceElement10 border){
		this.borderProps = border;
	}
	

}
