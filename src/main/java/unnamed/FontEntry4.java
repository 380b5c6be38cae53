/*
 * Holds a font name fixed at construction plus replaceable metrics and item references. items is
 * null until setItems is called, and each setter stores the given object itself.
 */
package unnamed;

import java.util.Vector;

public class FontEntry4
{
    private String fontName;
    private Vector items;
    private CharKeyedMap metrics;

    public FontEntry4(String name, CharKeyedMap metrics)
    {
        fontName = name;
        this.metrics = metrics;
    }

    public void setMetrics(CharKeyedMap metrics)
    {
        this.metrics = metrics;
    }

    public CharKeyedMap getMetrics()
    {
        return metrics;
    }

    public String getFontName()
    {
        return fontName;
    }

    public Vector getItems()
    {
        return items;
    }

    public void setItems(Vector items)
    {
        this.items = items;
    }
}
