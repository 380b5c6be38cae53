/*
 * Parses a transition element's three attributes and collects three kinds of children. The
 * concurrent attribute becomes a Boolean, while nextAc and prevAc become SeekMode and SkipMode
 * values. Children in namespace 24 are routed by id: 419 to behavior, a nested BodyElement, and
 * 1264 and 1460 to the next and previous condition lists. All other children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TransitionNode extends ElementBase
{
    public Boolean concurrent;
    public SeekMode nextAction;
    public SkipMode prevAction;
    /**
     * A full BodyElement parsed as a child, so it carries its own attributes and child lists.
     */
    public BodyElement behavior;

    /**
     * nextConds and prevConds share a type, and only the child id tells them apart.
     */
    public ItemListElement14 nextConds;
    public ItemListElement14 prevConds;


    public TransitionNode(int ns, int id)
    {
        super(ns, id);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 content)
    {
        switch (ns)
        {
            case 24:
                switch (id)
                {
                    case 419:
                        // The cast assumes the element built for id 419 is a BodyElement.
                        setBehavior((BodyElement)content);
                        return;
                    case 1264:
                        setNextConds((ItemListElement14)content);
                        return;
                    case 1460:
                        setPrevConds((ItemListElement14)content);
                        return;
                }
                break;
        }
        super.attachChild(ns,id,content);
    }

    public void setNextAction(SeekMode nextAction) {
        this.nextAction = nextAction;
    }

    public void setBehavior(BodyElement behavior) {
        this.behavior = behavior;
    }

    public void setPrevAction(SkipMode prevAction) {
        this.prevAction = prevAction;
    }

    public void setPrevConds(ItemListElement14 prevCondLst) {
        this.prevConds = prevCondLst;
    }

    public void setNextConds(ItemListElement14 nextConds) {
        this.nextConds = nextConds;
    }

    /**
     * @param concurrent The concurrent to set.
     */
    public void setConcurrent(Boolean concurrent) {
        this.concurrent = concurrent;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String str;

        if ((str = attributes.getValue("concurrent"))!=null)
        {
            setConcurrent(BooleanParser.valueOf(str));
        }

        // The attribute is named "nextAc", and it selects from SeekMode, not SkipMode.
        if ((str = attributes.getValue("nextAc"))!=null)
        {
            setNextAction(SeekMode.fromValue(str));
        }

        // prevAc selects from SkipMode, a different enum from nextAc.
        if ((str = attributes.getValue("prevAc"))!=null)
        {
            setPrevAction(SkipMode.fromValue(str));
        }

        super.startElement(uri,localName,qName,attributes);
    }

}
