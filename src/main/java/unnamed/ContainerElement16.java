package unnamed;

public class ContainerElement16 extends XmlElement3{

	public MathFractionElement shapeValue;
	public PivotTable chartRef;
	

	
	public ContainerElement16(int namespace, int tag) {
		super(namespace, tag);
	}
	
	@Override
	public void attachChild(int ns, int tag, ChildElement3 child) {
		if (ns == 16) {
	            switch (tag) {
	            case 577:
	            		this.setChartRef((PivotTable) child);
	                return;
	            case 1447:
                		this.setShapeValue((MathFractionElement) child);
	            	return;
	            	
	            }
	        }
		super.attachChild(ns, tag, child);
	}	
	

	public void setChartRef(PivotTable ref){
		this.chartRef = ref;
	}
	
	
	public void setShapeValue(MathFractionElement shpVal){
		this.shapeValue = shpVal;
	}
	
}
