package unnamed;

public class ShapeRecord extends ElementBase {

	public EffectList effectList;
	public Shading fillFormat;
    public Shading lineFormat;
	
	public ShapeRecord(int ns, int id) {
		super(ns, id);
	}
	
	@Override
	public void attachChild(int ns, int id, ChildElement3 child) {
		if(ns == 16) {
			switch(id) {
			case 1607:
				setEffectList((EffectList)child);
				return;
			case 766:
				setFillFormat((Shading)child);
				return;
			case 1820:
				setLineFormat((Shading)child);
				return;
			}
		}
		super.attachChild(ns, id, child);
	}

	public void setFillFormat(Shading shading) {
		fillFormat = shading;
	}

	public void setLineFormat(Shading shading) {
		lineFormat = shading;		
	}

	public void setEffectList(EffectList effectList) {
		this.effectList = effectList;
	}
}
