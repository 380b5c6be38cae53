/*
 * Operation spec of type LVR parsed from "group,tag". Exactly two comma-separated parts are
 * parsed; anything else falls back to PrinterGroup.UK and TagKind.U. toString renders
 * "type:group,tag;".
 */
package unnamed;

public class OperationSpec extends ComponentSpec{

    private final PrinterGroup firstPart;
    private final TagKind secondPart;

    protected OperationSpec(String definition) {
        super(SocketConstants.LVR);
        // split drops trailing empty strings, so "a," gives one part and takes the fallback, as
        // does "a,b,c".
        String[] parts = definition.split(",");
        if ( parts!= null && parts.length==2) {
            firstPart = PrinterGroup.fromTag(parts[0]);
            secondPart = TagKind.fromTag(parts[1]);
        } else {
            firstPart = PrinterGroup.UK;

            secondPart = TagKind.U;
        }

    }

    public PrinterGroup getFirstPart() {
        return firstPart;
    }

    public TagKind getSecondPart() {
        return secondPart;
    }

    public String toString () {
        return getPartType().toString()+":"+ firstPart.toString()+","+ secondPart.toString()+";";
    }


}
