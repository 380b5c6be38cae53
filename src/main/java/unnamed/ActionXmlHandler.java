/*
 * Fills an action's fields from one XML element: startElement reads the optional concurrent,
 * nextAc and prevAc attributes through their parsers before handing the element to the superclass,
 * and readChild stores three kinds of child element into the trigger and command fields, passing
 * every other child up.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ActionXmlHandler extends XmlElement3 {
    public ActionXmlHandler(int path, int w3cChoice) {
        super(path, w3cChoice);
    }

    public ElementListHolder startTrigger;
    public ElementListHolder endTrigger;
    public Boolean concurrent;
    public SeekMode nextAction;
    public SkipMode prevAction;
    public AnimationTiming targetCommand;

    public void setNextAction(SeekMode nextAc) {
        this.nextAction = nextAc;
    }

    public void setTargetCommand(AnimationTiming cID) {
        this.targetCommand = cID;
    }

    public void setPrevAction(SkipMode prevAc) {
        this.prevAction = prevAc;
    }

    public void setStartTrigger(ElementListHolder s) {
        this.startTrigger = s;
    }

    public void setEndTrigger(ElementListHolder e) {
        this.endTrigger = e;
    }

    public void setConcurrent(Boolean b) {
        this.concurrent = b;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes a) {
        String s;
        // An absent attribute leaves its field as it was, so on a fresh instance that field stays
        // null.
        if ((s = a.getValue("concurrent")) != null) {
            setConcurrent(BooleanParser.valueOf(s));
        }
        if ((s = a.getValue("nextAc")) != null) {
            setNextAction(SeekMode.fromValue(s));
        }
        if ((s = a.getValue("prevAc")) != null) {
            setPrevAction(SkipMode.fromValue(s));
        }
        super.startElement(uri, localName, qName, a);
    }

    @Override
    public void readChild(int path, int w3cChoice, ChildElement3 k) {
        // Only path 24 is routed here; any other path, or a choice code not listed below, falls
        // through to the superclass.
        if (path == 24)
            switch (w3cChoice) {
                case 1264:
                    // The casts throw ClassCastException if the child is not of the expected type;
                    // each matched case returns, so the superclass never sees that child.
                    setStartTrigger((ElementListHolder) k);
                    return;
                case 1460:
                    setEndTrigger((ElementListHolder) k);
                    return;
                case 419:
                    setTargetCommand((AnimationTiming) k);
                    return;
            }
        super.readChild(path, w3cChoice, k);
    }
}
