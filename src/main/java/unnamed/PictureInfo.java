/*
 * Collects picture properties from a tree of XmlNode objects in one recursive walk started by the
 * constructor: an embed reference, a description name with flip and rotate flags, the extent and
 * ext nodes, and horizontal and vertical offsets. The embed attribute and both size nodes are kept
 * by reference, so setEmbedId and setExtent change the parsed tree in place. Nodes are matched by
 * exact name at any depth, and a later match overwrites an earlier one.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class PictureInfo
{
  private String embedId, descrName;
  private boolean flipX;
  private boolean flipY;
  private boolean rotated;
  private XmlNode extentNode;
  private XmlNode extNode;
  private boolean inVertical;
  private boolean inHorizontal;
  private AttributeParser blipNode;
  private final Dimensions3 offset = new Dimensions3(0, 0);

  public PictureInfo(Vector nodes)
  {
    parseNodes(nodes);
  }

  public String getDescr()
  {
    return descrName;
  }

  public String getEmbedId()
  {
    return embedId;
  }

  public boolean isFlipX()
  {
    return flipX;
  }

  public boolean isFlipY()
  {
    return flipY;
  }

  public boolean isRotated()
  {
    return rotated;
  }

  public Dimensions3 getOffset()
  {
    return offset;
  }

  /**
   * Reads cx and cy from the extent node, so an extent node must have been found while parsing,
   * and both values must parse as integers.
   */
  public Dimensions3 getExtent()
  {
    Dimensions3 dim = new Dimensions3(0, 0);
    dim.width = Integer.valueOf(extentNode.getAttribute("cx").value);
    dim.height = Integer.valueOf(extentNode.getAttribute("cy").value);
    return dim;
  }

  /**
   * Writes the same size to both the ext and extent nodes, so both must have been found while
   * parsing.
   */
  public void setExtent(Dimensions3 dim)
  {
    extNode.getAttribute("cx").value = String.valueOf(dim.width);
    extNode.getAttribute("cy").value = String.valueOf(dim.height);

    extentNode.getAttribute("cx").value = String.valueOf(dim.width);
    extentNode.getAttribute("cy").value = String.valueOf(dim.height);
  }

  void parseNodes(Vector nodes)
  {

    Enumeration e = nodes.elements();
    while (e.hasMoreElements()) {
      XmlNode node = (XmlNode) e.nextElement();

      // blip: the embed attribute holds the image reference
      if (node.name.compareTo("blip") == 0) {
        AttributeParser embed = node.getAttribute("embed");
        if (embed != null) {
          embedId = embed.value;
          blipNode = embed;
        }
      }
      // docPr: descr holds a name followed by optional flags x, y and r
      else if (node.name.compareTo("docPr") == 0) {
        AttributeParser descr = node.getAttribute("descr");
        if (descr != null) {
          // Example: descr "Logo x r" gives name Logo with flipX and rotated set; unknown words
          // are ignored.
          String splits[] = descr.value.split(" ");
          for (int i = 0; i < splits.length; i++) {
            if (i == 0)
              descrName = splits[0];
            else if (splits[i].compareTo("x") == 0)
              flipX = true;
            else if (splits[i].compareTo("y") == 0)
              flipY = true;
            else if (splits[i].compareTo("r") == 0)
              rotated = true;
          }
        }
      } else if (node.name.compareTo("extent") == 0) {
        extentNode = node;
      } else if (node.name.compareTo("ext") == 0) {
        extNode = node;
      } else if (node.name.compareTo("positionV") == 0) {
        inVertical = true;
      } else if (node.name.compareTo("positionH") == 0) {
        inHorizontal = true;
      } else if (inHorizontal || inVertical) {
        if (node.name.compareTo("posOffset") == 0 && node.data != null && node.data instanceof String) {
          // Integer.valueOf throws NumberFormatException if the posOffset text is not a whole
          // number.
          int poff = Integer.valueOf((String) node.data);
          if (inHorizontal)
            offset.width = poff;
          else if (inVertical)
            offset.height = poff;
        }
      }

      if (node.childNodes != null)
        parseNodes(node.childNodes);
      inVertical = false;
      inHorizontal = false;

    }
  }

  public void setEmbedId(String id)
  {
    embedId = id;
    if (blipNode != null)
      blipNode.value = id;
  }

}
