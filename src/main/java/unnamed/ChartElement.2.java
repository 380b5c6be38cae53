package unnamed;

public class ChartElement extends ElementBase {

	public ChartPart first;
	
	public ChartPart second;
	public ChartDetail third;
	public PlotArea fourth;
	
	public ChartElement(int namespace, int name) {
		super(namespace, name);
	}

	@Override
	public void attachChild(int namespace, int name, ChildElement3 value) {
		if(namespace == 35) {
			switch(name) {
				case 655:
					setFirst((ChartPart)value);
					return;
				case 897:
					setSecond((ChartPart)value);
					return;
				case 1204:
					setThird((ChartDetail)value);
					return;
				case 1980:
					setFourth((PlotArea)value);
					return;
			}
		}
		super.attachChild(namespace, name, value);
	}


	public void setFourth(PlotArea plotArea) {
		this.fourth = plotArea;
	}

	@Override
	public ChildElement3 createChild(int namespace, int name)
	{
		if(namespace == 35) {
			switch(name) {
				case 655:
					return new ChartPart(namespace, name);
			}
		}
		return super.createChild(namespace, name);
	}


	public void setThird(ChartDetail third) {
		this.third = third;
	}


	public void setFirst(ChartPart first) {
		this.first = first;
	}


	public void setSecond(ChartPart second) {
		this.second = second;
	}


}
