/*
 * Holds the top-level parts of a parsed body: font table, properties, header and footer info,
 * style sheet and theme. Each child whose first id is 1 is routed by its second id into a typed
 * field. Any child it does not recognise, and any child it does not build itself, is left to
 * ElementBase.
 */
package unnamed;

public class BodyHandler extends ElementBase {

	public ChildList headerInfo;
	public FooterInfo footerInfo;
	public FontTable3 fontTable;
	public BodyProperties bodyProperties;
	public GroupRangeElement styleSheet;
	public Theme theme;
	

	public BodyHandler(int i, int j){
		super(i, j);
	}
	
	@Override
	public void attachChild(int i, int j, ChildElement3 operand)
	{
		// children of namespace 1 are stored by their element id
		if(i == 1)
			switch(j)
			{
			// Each cast assumes the child built for this id has the matching type; a mismatch
			// throws ClassCastException here instead of being skipped.
			case 1969: 
				setFontTable((FontTable3)operand); 
				return; 
				
			case 1760: 
				setBodyProperties((BodyProperties)operand); 
				return; 
				
			case 824: 
				setHeaderInfo((ChildList)operand); 
				return; 
				
			case 1976: 
				setFooterInfo((FooterInfo)operand); 
				return; 
				
			case 1091: 
				setStyleSheet((GroupRangeElement)operand); 
				return; 
				
			case 1367: 
				setTheme((Theme)operand); 
				return; 
			}
		
		// Any other id pair reaches the base class and is not stored in the fields above.
		super.attachChild(i, j, operand);
	}
	
	public void setHeaderInfo(ChildList childlist){
		headerInfo = childlist;
	}
	
	public void setBodyProperties(BodyProperties bodyproperties)
	{
	   bodyProperties = bodyproperties;
	}
	
	public void setStyleSheet(GroupRangeElement stylesheet)
	{
		styleSheet = stylesheet;
	}
	
	public void setFontTable(FontTable3 fonttable)
	{
		fontTable = fonttable;
	}
	
	/**
	 * Only id 1969 is built here, as a FontTable3. The other ids that attachChild casts come from
	 * the base createChild.
	 */
	@Override
	public ChildElement3 createChild(int i, int j){
		if(i == 1)
			switch(j)
			{
			case 1969: 
				return new FontTable3(i, j);
			}
		
		return super.createChild(i, j);
	}

	public void setFooterInfo(FooterInfo footerinfo){
		footerInfo = footerinfo;		
	}
	
	public void setTheme(Theme theme){
		this.theme = theme;
	}
}
