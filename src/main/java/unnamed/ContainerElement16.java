package unnamed;

public class ContainerElement16 extends XmlElement3{

	public MathFractionElement shapeValue;
	public ChartRef chartRef;
	

	
	public ContainerElement16(int namespace, int tag) {
		super(namespace, tag);
	}
	
	@Override
	public void dispatchChild(int ns, int tag, ChildNode child) {
		if (ns == 16) {
	            switch (tag) {
	            case 577:
	            		this.setChartRef((ChartRef) child);
	                return;
	            case 1447:
                		this.setShapeValue((MathFractionElement) child);
	            	return;
	            	
	            }
	        }
		super.dispatchChild(ns, tag, child);
	}	
	

	public void setChartRef(ChartRef ref){
		this.chartRef = ref;
	}
	
	
	public void setShapeValue(MathFractionElement shpVal){
		this.shapeValue = shpVal;
	}
	
}
