package unnamed;

import java.util.HashMap;

/**
 * Ordnet ganzzahligen Positionen Gleitkommawerte zu.
 */
public class IntDoubleStore {
    /**
     * Bereich
     */
    HashMap values;
    /**
     * Zugehöriger Konverter
     */
    final XlsSheetConverter context;
    /**
     * Konstruktor für das Register.
     *
     */
    public IntDoubleStore(XlsSheetConverter context) {
        this.context = context;
        
        values = new HashMap();
    }

    /** Speichert einen Wert zu einer Position.
     *
     */ 
    public void put( int pos, double deftype) {
        values.put(new Integer(pos), new Double(deftype));
    }
    /**
     *  Liefert den Wert zu einer Position oder 0.0.
     */
    public double get( int pos) {
        Integer tpos = new Integer(pos);
        return (values.containsKey(tpos))?((Double)values.get(tpos)).doubleValue() : 0.0;
    }
}
