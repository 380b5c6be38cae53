/*
 * Gathers the children of one parsed element. Single-valued properties go into fields, while
 * paragraphs and drawings are appended to lists. handleChild routes each child by namespace index
 * and element id, and createChild builds MessageRouter instances for the drawing id, so
 * handleChild later receives that type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BodyElement3 extends ElementBase
{
    public ThemedShapeHolder shapeProps;
    /**
     * paraProps and runProps share the type Border2 and are told apart only by element ids 987 and
     * 758.
     */
    public Border2 paraProps;
    /**
     * Both lists stay null until their first item arrives, so readers must check for null as well
     * as emptiness.
     */
    public List paragraphs;
    public List drawings;
    public DrawingElement sectionProps;
    public Border2 runProps;
    public DrawingChildElement tableProps;
    
    public BodyElement3(final int n, final int n2) {
        super(n, n2);
    }
    
    /**
     * Only namespace index 1 is routed here. For property ids a later child replaces the earlier
     * one, while ids 292 and 1655 accumulate. Anything unmatched goes to ElementBase.handleChild.
     */
    @Override
    public void attachChild(final int n, final int n2, final ChildElement3 childElement3) {
        Label_0203: {
            if (n != 1) {
                break Label_0203;
            }
            switch (n2) {
                default: {
                    break Label_0203;
                }
                case 617: {
                    this.setTableProps((DrawingChildElement)childElement3);
                    return;
                }
                case 1655: {
                    // The cast matches the type createChild builds for id 1655 in namespace 1.
                    this.addDrawing((MessageRouter)childElement3);
                    return;
                }
                case 292: {
                    this.addParagraph((LongValueElement2)childElement3);
                    return;
                }
                case 987: {
                    this.setParaProps((Border2)childElement3);
                    return;
                }
                case 824: {
                    this.setSectionProps((DrawingElement)childElement3);
                    return;
                }
                case 758: {
                    this.setRunProps((Border2)childElement3);
                    return;
                }
                case 2001: {
                    this.setShapeProps((ThemedShapeHolder)childElement3);
                    return;
                }
            }
        }
        super.attachChild(n, n2, childElement3);
    }
    
    public void setSectionProps(final DrawingElement sectionProps) {
        this.sectionProps = sectionProps;
    }
    
    public void setTableProps(final DrawingChildElement tableProps) {
        this.tableProps = tableProps;
    }
    
    public void addDrawing(final MessageRouter messageRouter) {
        if (this.drawings == null) {
            this.drawings = new ArrayList();
        }
        this.drawings.add(messageRouter);
    }
    
    public void setRunProps(final Border2 runProps) {
        this.runProps = runProps;
    }
    
    public void setShapeProps(final ThemedShapeHolder shapeProps) {
        this.shapeProps = shapeProps;
    }
    
    /**
     * Builds a MessageRouter for id 1655 in namespace 1, the type handleChild casts that id to,
     * and defers every other element to the base factory.
     */
    @Override
    public ChildElement3 createChild(final int n, final int n2) {
        Label_0098: {
            if (n != 1) {
                break Label_0098;
            }
            switch (n2) {
                case 1655: {
                    return new MessageRouter(n, n2);
                }
                default: {
                    break Label_0098;
                }
            }
        }
        return super.createChild(n, n2);
    }
    
    public void setParaProps(final Border2 paraProps) {
        this.paraProps = paraProps;
    }
    
    public void addParagraph(final LongValueElement2 longValueElement2) {
        if (this.paragraphs == null) {
            this.paragraphs = new ArrayList();
        }
        this.paragraphs.add(longValueElement2);
    }
}
