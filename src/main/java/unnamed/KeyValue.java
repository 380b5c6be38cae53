/*
 * A mutable pair of package-visible key and value strings, both null until assigned.
 */
package unnamed;

public class KeyValue   {

    String key=null;
    String value=null;

    public KeyValue(){

    }


}
