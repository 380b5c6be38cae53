/*
 * Holds one XML element's view settings: guid, scale, state and zoomToFit from attributes, plus
 * zoomConfig, frame and layer from module 28 children. startElement fills the attribute fields,
 * createChild builds the frame element, and attachChild stores completed children by node number;
 * unknown children and attributes go to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SceneView extends XmlElement3
{
	/**
	 * Nodes 981 and 1383 share the type PageSetupElement2 but land in layer and frame
	 * respectively; a second child with the same number replaces the first.
	 */
	@Override
	public void attachChild(int module, int node, ChildElement3 child)
	{
		if (module == 28)
		{
			switch (node)
			{
					case 981:{
							setLayer((PageSetupElement2)child);
							return;
					}
					case 1381:{
							setZoomConfig((MarkupElement201)child);
							return;
					}
					case 1383:{
							setFrame((PageSetupElement2)child);
							return;
					}
			}
		}
		super.attachChild(module, node, child);
	}
	/**
	 * Only node 1383 is built here; 981 and 1381 come from the superclass.
	 */
	@Override
	public ChildElement3 createChild(int module, int node)
	{
	  if (module == 28 && node == 1383) {
	     return (ChildElement3)new PageSetupElement2(module,node);
	  }
	
	  return super.createChild(module,node);
	}


	public Long scale;

	public Boolean zoomToFit;

	public String guid;

	public MarkupElement201 zoomConfig;

	public PageSetupElement2 frame;

	public PageSetupElement2 layer;

	public SheetVisibility2 state;

	public SceneView(int module, int node){
		super(module,node);
	}

	public void setScale(Long a){
		this.scale = a;
	}

	public void setZoomToFit(Boolean a){
		this.zoomToFit = a;
	}

  public void setGuid(String a){
		this.guid = a;
	}

	public void setZoomConfig(MarkupElement201 a){
		this.zoomConfig = a;
	}

	public void setFrame(PageSetupElement2 a){
		this.frame = a;
	}

	public void setLayer(PageSetupElement2 a){
		this.layer = a;
	}

  public void setState(SheetVisibility2 a) {
		this.state = a;
	}

/**
 * State text is converted by SheetVisibility2.fromValue and guid is stored as given; absent
 * attributes leave their fields unchanged.
 */
@Override
	public void startElement(String module, String node, String subnode, Attributes attributes)
	{
		String tempPropVal;
		tempPropVal = attributes.getValue("guid");
		if (tempPropVal != null) setGuid(tempPropVal);
		tempPropVal = attributes.getValue("scale");
		if (tempPropVal != null) setScale(getLong(tempPropVal));
		tempPropVal = attributes.getValue("state");
		if (tempPropVal != null) setState(SheetVisibility2.fromValue(tempPropVal));
		tempPropVal = attributes.getValue("zoomToFit");
		if (tempPropVal != null) setZoomToFit(BooleanParser.valueOf(tempPropVal));
		super.startElement(module,node,subnode,attributes);
	}

}
