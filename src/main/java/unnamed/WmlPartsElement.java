/*
 * Holds up to six typed child parts of one XML element, each in its own field. handleChild sends
 * children in namespace 0 to the matching setter by name code and casts each child to that
 * setter's type. Other names go to ElementBase.
 */
package unnamed;

public class WmlPartsElement
    extends ElementBase
{
    /**
     * Null until a child with name code 347 arrives.
     */
    public SlideMasterPart media;
    public HandoutPart display;
    public EmptyElement font;
    public NotesSlidePart dimension;
    public LineShapeElement layout;
    public PresentationPart yPosition;

    public WmlPartsElement(int uri, int localName)
    {
        super(uri, localName);
    }

    public void setDimension(NotesSlidePart m)
    {
        dimension = m;
    }

    public void setFont(EmptyElement a)
    {
        font = a;
    }

    public void setLayout(LineShapeElement l)
    {
        layout = l;
    }

    public void setMedia(SlideMasterPart m)
    {
        media = m;
    }

    public void setDisplay(HandoutPart e)
    {
        display = e;
    }

    public void setYPosition(PresentationPart w)
    {
        yPosition = w;
    }

    /**
     * Each field keeps only the last child seen with its name. A child of the wrong class under a
     * listed name makes the cast throw ClassCastException.
     */
    @Override
    public void attachChild(int uri, int localName, ChildElement3 child)
    {
        if (uri == 0) {
            switch (localName) {
            case 347: {
                setMedia((SlideMasterPart)child);
                return;
            }

            case 927: {
                setDisplay((HandoutPart)child);
                return;
            }

            case 956: {
                setFont((EmptyElement)child);
                return;
            }

            case 1273: {
                setDimension((NotesSlidePart)child);
                return;
            }

            case 1394: {
                setLayout((LineShapeElement)child);
                return;
            }

            case 1748: {
                setYPosition((PresentationPart)child);
                return;
            }

            default:
                break;
            }
        }
        super.attachChild(uri, localName, child);
    }
}
