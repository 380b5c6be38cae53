/*
 * Extends SectionProperties with one extra child slot. A child with id 1890 in namespace 35 goes
 * into childNode, and every other child follows the SectionProperties handling.
 */
package unnamed;

public class ContainerNode3 extends SectionProperties
{
    public MarkupElement588 childNode;


    public ContainerNode3(int ns, int id)
    {
        super(ns, id);
    }

    public void setChildNode(MarkupElement588 childNode) {
        this.childNode = childNode;
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 content)
    {
        switch (ns)
        {
            case 35:
                switch (id)
                {
                    case 1890:
                        // A repeated 1890 child replaces the earlier one.
                        setChildNode((MarkupElement588)content);
                        return;
                }
                break;
        }
        super.attachChild(ns,id,content);
    }
}
