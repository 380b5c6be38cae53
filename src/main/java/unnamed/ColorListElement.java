/*
 * Parses a color list element, collecting children of namespace 28 with id 516 as ObjectRecord
 * colors in document order. Other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ColorListElement extends ElementBase
{
    public List colors;
    
    public ColorListElement(int ns, int id)
    {
        super(ns, id);
    }
    
    @Override
    public void attachChild(int ns, int id, ChildElement3 s)
    {
        final int namespace = ns;
        
        if (namespace == 28)
        {
            switch(id)
            {
                case 516:
                    
                    addColor((ObjectRecord)s);
                    
                    break;

                default:

                    super.attachChild(ns, id, s);

                    break;
            }
        }
        else
        {
            super.attachChild(ns, id, s);
        }
    }

    public void addColor(ObjectRecord record)
    {
        // The list is created with the first color, so colors stays null when the element has
        // none.
        if (colors == null)
        {
            colors = new ArrayList();
        }

        colors.add(record);
    }
}
