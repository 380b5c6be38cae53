/*
 * Walks a diagram layout definition tree from its border node and indexes each named layout node
 * by name, together with an ObjectInfo that records what was found beneath that node. addNode and
 * addChildren call each other recursively. Each layout node gets a fresh ObjectInfo that its
 * subtree fills in, while for-each and wrapper elements pass the current ObjectInfo down
 * unchanged. Constraint lists are only logged. getLayout returns null for unknown names, and a
 * later node with the same name replaces the earlier entries.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class LayoutRegistry 
{
    private Hashtable           nodesByName = new Hashtable();
    private Hashtable           layoutsByName = new Hashtable();

    /**
     * Only the border node is registered directly; every other node is reached through its
     * children.
     */
    LayoutRegistry(DiagramLayoutDef style)
    {
        addNode(style.border);
    }
    
    private void addNode(DiagramLayoutElement node)
    {
            DebugLog2.log(11, "Diagram layout node: %s\n", node.name);
            DebugLog2.addIndent(11, 4);

            // Hashtable rejects null keys, so unnamed nodes are still walked but are not indexed.
            if(node.name != null)
            {
                nodesByName.put(node.name, node);
            }

            // Created fresh for each node, so settings found under a nested layout node go to that
            // node's own entry and not to this one's.
            ObjectInfo     l = new ObjectInfo();
            
            addChildren(node.children, l);
            
            DebugLog2.logMessage(11, "Adding layout name="+node.name + " type="+l.description+"\n");
            
            if(node.name != null)
            {
                layoutsByName.put(node.name, l);
            }

            DebugLog2.addIndent(11, -4);
    }

    private void addForEach(ChartSeriesData forEach, ObjectInfo ly)
    {
            // Requires at least one entry; an empty entries list makes get(0) throw.
            DebugLog2.log(11, "ForEach axis=%s\n", ((AxisType)forEach.entries.get(0)).value());
            DebugLog2.addIndent(11, 4);

            addChildren(forEach.children, ly);
            
            DebugLog2.addIndent(11, -4);
    }
    
    private void addChildren(List children, ObjectInfo ly)
    {
        if (children != null)
        {
            Iterator it = children.iterator();
            while (it.hasNext())
            {
                XmlElement3 n = (XmlElement3) it.next();
                
                // Child ids not listed here are skipped, along with their subtrees.
                switch (n.elementId) 
                {
                    case 893:
                        addForEach((ChartSeriesData) n, ly);
                        break;

                    case 482:
                    
                        NamedElement cz1 = (NamedElement)n;
                        
                        // Only the first item's children are walked; any further items are
                        // skipped.
                        LocationStep z1 = (LocationStep)cz1.items.get(0);
                         
                        addChildren(z1.children, ly);
                        break;

                    case 552:
                        
                        ListElementCollector sc = (ListElementCollector)n;
                        
                        if(sc.m_lst != null)
                        {
                            Iterator it2 = sc.m_lst.iterator();
                            
                            while(it2.hasNext())
                            {
                                ConditionHandler ct = (ConditionHandler)it2.next();
                                
                                DebugLog2.logMessage(11, "Constraint type:"+ct.typeFor.value()+" for:" + ct.factorFor +" forName:"+ct.forName + " refType:" + ct.refType + " fact:" + ct.factValue + " ptType:"+ct.ptTypeFor+" refType:" + ct.refType+"\n");
                            }
                            
                        }
                        break;
                        
                    case 214:

                        DiagramAlgorithm cz = (DiagramAlgorithm)n;

                        DebugLog2.log(11, "Algorithm type: %s\n", cz.type.value());

                        // If a node has several algorithm children, the last one processed wins.
                        ly.type = cz.type;

                        if (cz.items != null)
                        {
                            Iterator it2 = cz.items.iterator();

                            while (it2.hasNext())
                            {
                                DiagramParam p = (DiagramParam)it2.next();

                                DebugLog2.log(11, "Parameter "+p.type.value()+": %s\n", p.value);
                                
                                // Only the LIN_DIR parameter is kept, copied into label; other
                                // parameters are just logged.
                                if (p.type == LayoutAttribute.LIN_DIR)
                                {
                                    ly.label = p.value;
                                }
                            }
                        }
                        break;

                    case 1095:
                        
                        addNode((DiagramLayoutElement)n);
                        break;
                    
                    case 1665:

                        PicShapeNode dx = (PicShapeNode)n;
                        
                        DebugLog2.log(11, "Shape type %s\n", dx.type);

                        // A shape with no type leaves any earlier description in place.
                        if (dx.type != null)
                        {
                            ly.description = dx.type;
                        }
                        break;
                }
            }
        }        
    }

    /**
     * Returns null when no named layout node used this name.
     */
    ObjectInfo getLayout(String name)
    {
        return (ObjectInfo)layoutsByName.get(name);
    }
}
