package unnamed;

import java.util.Vector;

public class DrawingPicture {
    /**
     * the embed id
     */
    private String embedId;
    /**
     * the name
     */
    private String name;
    /**
     * the flag one
     */
    private boolean flagOne;
    /**
     * the flag two
     */
    private boolean flagTwo;
    /**
     * the flag three
     */
    private boolean flagThree;
	/**
	 * the extent node
	 */
	private XmlNode extentNode;
	/**
	 * the fallback extent node
	 */
	private XmlNode fallbackExtentNode;
    /**
     * the position v
     */
	private boolean positionV;
	/**
     * the position h
     */
	private boolean positionH;
    /**
     * the blip
     */
    private AttributeParser blipValue;
    /**
     * the offset
     */
    private final Resolution offset;
    
    /**
     * Instantiates a new drawing picture.
     *
     * @param nodes the nodes
     */
    public DrawingPicture(Vector nodes) {
        offset = new Resolution(0, 0);
        parseNodes(nodes);
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the embed id.
     *
     * @return the embed id
     */
    public String getEmbedId() {
        return embedId;
    }

    /**
     * Gets the flag one.
     *
     * @return the flag one
     */
    public boolean getFlagOne() {
        return flagOne;
    }

    /**
     * Gets the flag two.
     *
     * @return the flag two
     */
    public boolean getFlagTwo() {
        return flagTwo;
    }
    
    /**
     * Gets the flag three.
     *
     * @return the flag three
     */
    public boolean getFlagThree() {
        return flagThree;
    }

    /**
     * Gets the position.
     *
     * @return the position
     */
    public Resolution getOffset() {
    	return offset;
    }
    
	/**
	 * Gets the extent.
	 *
	 * @return the extent
	 */
	public Resolution getExtent() {
		Resolution size = new Resolution(0, 0);

        size.width = Integer.valueOf(extentNode.getAttribute("").value);
        size.height = Integer.valueOf(extentNode.getAttribute("").value);
        
		return size;
	}

    /**
     * Sets the extent.
     *
     * @param extent the new extent
     */
	public void setExtent(Resolution extent) {
		fallbackExtentNode.getAttribute("").value = String.valueOf(extent.width);
		fallbackExtentNode.getAttribute("").value = String.valueOf(extent.height);
		extentNode.getAttribute("").value = String.valueOf(extent.width);
		extentNode.getAttribute("").value = String.valueOf(extent.height);
	}
    
	/**
	 * Parses the nodes.
	 *
	 * @param nodes the nodes
	 */
    void parseNodes(Vector nodes) {
        for (Object o : nodes) {
            XmlNode node = (XmlNode) o;

            if (node.name.compareTo("blip") == 0) {
                AttributeParser embedAttr = node.getAttribute("embed");

                if (embedAttr != null) {
                    embedId = embedAttr.value;
                    blipValue = embedAttr;
                }
            }
            else if (node.name.compareTo("docPr") == 0) {
                AttributeParser nameAttr = node.getAttribute("descr");
                if (nameAttr != null) {
                    String[] names = nameAttr.value.split(" ");
                    for (int i = 0; i < names.length; i++) {
                        if (i == 0) {
                            name = names[0];
                        }
                        else if (names[i].compareTo("") == 0) {
                            flagOne = true;
                        }
                        else if (names[i].compareTo("") == 0) {
                            flagTwo = true;
                        }
                        else if (names[i].compareTo("") == 0) {
                            flagThree = true;
                        }
                    }
                }
            }
            else if(node.name.compareTo("extent") == 0) {
            	extentNode = node;
            }
            else if (node.name.compareTo("") == 0) {
            	fallbackExtentNode = node;
            }
            else if(node.name.compareTo("positionV") == 0) {
            	positionV = true;
            } 
            else if(node.name.compareTo("positionH") == 0) {
            	positionH = true;
            }
            else if(positionH||positionV) {
            	if(node.name.compareTo("posOffset") == 0) {
            		if(node.data!=null && node.data instanceof String) {
	            		String position = (String) node.data;
	            		
	            		int x = Integer.valueOf(position);
	            		
	            		if(positionH)
	            			offset.width = x;
	            		else if(positionV)
	            			offset.height = x;
            		}
            	}
            }
            if (node.childNodes != null) {
                parseNodes(node.childNodes);
            }
            
            positionV = false;
            positionH = false;
        }
    }

    /**
     * Sets the embed id.
     *
     * @param embedId the new embed id
     */
    public void setEmbedId(String embedId) {
        this.embedId = embedId;
        if (blipValue != null) {
            blipValue.value = embedId;
        }
    }
}
