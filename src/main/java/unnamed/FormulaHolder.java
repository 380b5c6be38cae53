/*
 * Element handler that keeps one child, namespace 16 id 577, as a GroupedStyleElement in formula
 * and passes all other children to the base class.
 */
package unnamed;

public class FormulaHolder extends ElementBase
{
    public FormulaHolder( int city, int e2 )
    {
        super( city, e2 );
    }

    @Override
    public void attachChild( int city, int eId, ChildElement3 eleT )
    {
        if(city == 16)
        {
            switch(eId)
            {
                case 577:
                    // A second such child replaces the first.
                    setFormula( (GroupedStyleElement) eleT );
                    return;
            }

        }
        super.attachChild( city, eId, eleT );
    }

    public void setFormula( GroupedStyleElement formula )
    {
        this.formula = formula;
    }

    public GroupedStyleElement formula;
}
