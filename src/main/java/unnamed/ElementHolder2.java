/*
 * XML element that keeps up to four typed child elements. Namespace-0 children with tags 0x304,
 * 0x306, 0x65D and 0x6DC are cast to their field types and stored, and a later child with the same
 * tag replaces the earlier one. Every other child is passed on to XmlElement3.attachChild.
 */
package unnamed;

public  class ElementHolder2 extends XmlElement3 {

	public             ShapeProperties paraProps;
	
	public	ShapeStyleHandler sectionProps;
		
	public             FillStyle runProps;
	
	public	ChildRecordSet tableProps;

	
	public ElementHolder2(int namespace, int tag){
		super(namespace, tag);
	}
	
	@Override
	public void attachChild(int namespace, int tag, ChildElement3 element) {
    	// If a matching tag carries an element of another type, the cast throws ClassCastException
    	// instead of falling through to the superclass.
    	if (namespace==0)
			switch(tag){
	   			case 0x304:
	   				this.setRunProps((FillStyle)element);
	   				return;
	   			case 0x306:
	   				this.setTableProps((ChildRecordSet)element);
	   				return;
	   			case 0x65D:
	   				this.setParaProps((ShapeProperties)element);
	   				return;
	   			case 0x6DC:
	   				this.setSectionProps((ShapeStyleHandler)element);
	   				return;
			}
    	super.attachChild(namespace, tag, element);
    }
		
	public void setParaProps(ShapeProperties paraProps) {
		  this.paraProps = paraProps;
	}

	public void setSectionProps(ShapeStyleHandler sectionProps) {
		this.sectionProps =  sectionProps;;
	}
	
	public void setTableProps(ChildRecordSet tableProps) {
		 this.tableProps = tableProps;
	  }
	
	public void setRunProps(FillStyle runProps) {
		  this.runProps = runProps;
	  
	}
}
