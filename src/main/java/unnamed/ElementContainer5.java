package unnamed;

public class ElementContainer5 extends XmlElement3{

	public ListElement extLst;
	public ReferenceElement10 tx;
	public ObjectDispatcher txPr;
	public GroupRangeElement layout;
	public BooleanValueElement2 overlay;
	public ShapePropertyElement spPr;
	
	public ElementContainer5(int namespace, int tag) {
		super(namespace, tag);
		
	}

	@Override
	public void attachChild(int ns, int tag, ChildElement3 child) {
			if (ns == 1){
				switch(tag){
				case 824:
					this.setExtLst((ListElement) child);
					return;
				case 1760:
					this.setSpPr((ShapePropertyElement) child);
					return;
				case 1091:
					this.setLayout((GroupRangeElement) child);
					return;
				case 1969:
					this.setTx((ReferenceElement10) child);
					return;
				case 1976:
					this.setTxPr((ObjectDispatcher) child);
					return;
				case 1367:
					this.setOverlay((BooleanValueElement2) child);
					return;
				default:
					break;
				}
			}
			super.attachChild(ns, tag, child);
		}

	
	/**
	 * @param txPr the txPr to set
	 */
	public void setTxPr(ObjectDispatcher txPr) {
		this.txPr = txPr;
	}

	/**
	 * @param overlay the overlay to set
	 */
	public void setOverlay(BooleanValueElement2 overlay) {
		this.overlay = overlay;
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

	
	public void setExtLst(ListElement extLst){
		this.extLst = extLst;
	}
	
	public void setSpPr(ShapePropertyElement spPr){
		this.spPr = spPr;
	}
	
	public void setLayout(GroupRangeElement layout){
		this.layout = layout;
	}
	
	public void setTx(ReferenceElement10 tx){
		this.tx = tx;
	}
	

}
