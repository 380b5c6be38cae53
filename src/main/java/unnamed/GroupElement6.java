/*
 * Element node that sorts its child elements into two lists and two single slots. createChild
 * builds specific classes for a few id pairs. addChildElement then casts each finished child by
 * its pair: some pairs go to extraChildren, others to children, and (35, 1882) and (35, 1889) go
 * to the colour and font scheme fields. Pairs outside these sets are handled by the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupElement6 extends ElementBase
{
    /**
     * Created by the first addChild, so null means no such child was seen; order follows arrival.
     */
    public List children;
    public ColorScheme colorScheme;
    public ContainerNode3 fontScheme;
    /**
     * Also created on first use, by addExtra, and kept in arrival order.
     */
    public List extraChildren;
    
    public GroupElement6(final int n, final int n2) {
        super(n, n2);
    }
    
    public void addExtra(final ElementBase elementBase) {
        if (this.extraChildren == null) {
            this.extraChildren = new ArrayList();
        }
        this.extraChildren.add(elementBase);
    }
    
    @Override
    public void addChildElement(final int n, final int n2, final ChildElement3 childElement3Impl) {
        // Each routed child must be of the cast type. A pair that the base class's createChild
        // builds with another class would throw ClassCastException here.
        if (n == 16) {
            switch (n2) {
                case 1321:
                case 1322: {
                    this.addExtra((ElementBase)childElement3Impl);
                    return;
                }
            }
        }
        if (n == 35) {
            switch (n2) {
                case 598:
                case 663:
                case 1043:
                case 1237:
                case 1240:
                case 1398:
                case 1399:
                case 1472:
                case 1639:
                case 1955: {
                    this.addExtra((ElementBase)childElement3Impl);
                    return;
                }
                case 1238:
                case 1239:
                case 1241:
                case 1242:
                case 364:
                case 365:
                case 532:
                case 533:
                case 599:
                case 600:
                case 601:
                case 602:
                case 603:
                case 604:
                case 605:
                case 606: {
                    // These pairs are not built in createChild, so their objects come from the
                    // base class and must be AbstractElement instances.
                    this.addChild((AbstractElement)childElement3Impl);
                    return;
                }
                case 1882: {
                    this.setColorScheme((ColorScheme)childElement3Impl);
                    return;
                }
                case 1889: {
                    this.setFontScheme((ContainerNode3)childElement3Impl);
                    return;
                }
            }
        }
        super.addChildElement(n, n2, childElement3Impl);
    }
    
    public void addChild(final AbstractElement abstractElement) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(abstractElement);
    }
    
    @Override
    public ChildElement3 createChild(final int n, final int n2) {
        // Gives the pairs that addChildElement casts to ContainerNode3 and ColorScheme their
        // matching classes. The other pairs built here are routed to addExtra, which only requires
        // ElementBase.
        if (n == 35) {
            switch (n2) {
                case 1889: {
                    return new ContainerNode3(n, n2);
                }
                case 1882: {
                    return new ColorScheme(n, n2);
                }
                case 598: {
                    return new WordElement(n, n2);
                }
                case 1639: {
                    return new ShapeContainer(n, n2);
                }
            }
        }
        if (n == 16) {
            switch (n2) {
                case 1321: {
                    return new ChildElementContainer(n, n2);
                }
            }
        }
        return super.createChild(n, n2);
    }
    
    public void setFontScheme(final ContainerNode3 fontScheme) {
        this.fontScheme = fontScheme;
    }
    
    public void setColorScheme(final ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }
}
