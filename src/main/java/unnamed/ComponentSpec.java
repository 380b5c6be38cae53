/*
 * Turns a semicolon-separated string of code:payload items into typed ComponentSpec objects, and
 * can join specs back into one string. parseSpecs splits the text, and parseSpec picks a subclass
 * from the SocketConstants code. Codes with no dedicated class become RawSpec, which keeps the
 * code text.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ComponentSpec {
   
    private final SocketConstants type;

    protected ComponentSpec(SocketConstants type) {
        this.type = type;
    }

    /**
     * Concatenates each spec's toString without adding any separator here, and an empty array
     * gives an empty string.
     */
    public static final String joinSpecs(ComponentSpec[] specs) {
        StringBuilder builder = new StringBuilder();

        for(ComponentSpec spec : specs) {
            builder.append(spec.toString());
        }

        return builder.toString();
    }

    private static final ComponentSpec parseSpec(String rval) {
        // Each item must contain a colon, or reading parts[1] throws. Anything after a second
        // colon is dropped, so "CHD:a:b" keeps only "a".
        String[] parts = rval.split(":");
        SocketConstants specType = SocketConstants.fromCode(parts[0]);
        ComponentSpec spec;
        switch(specType) {
        case PID:
            spec = new ColorSpecEntry(parts[1]);
            break;
        case CHD:
            spec = new ChdListValue(parts[1]);
            break;
        case BST:
            spec = new StringTag(parts[1]);
            break;
        case LVR:
            spec = new OperationSpec(parts[1]);
            break;
        case CTK:
            spec = new EntryListHeader(parts[1]);
            break;
        case CIR:
            spec = new KeyValueList(parts[1]);
            break;
        case DJS:
            spec = new StatusCodeSpec(parts[1]);
            break;
        case DBS:
            spec = new DbsComponent(parts[1]);
            break;
        case DWS:
            spec = new WarningSequence(parts[1]);
            break;
        case DOC:
            spec = new FieldSpecList(parts[1]);
            break;
        case DSC:
            spec = new StringValueOperand(parts[1]);
            break;
        case HCF:
            spec = new FormulaString(parts[1]);
            break;
        default:
            spec = new RawSpec(parts[0], parts[1]);
        }

        return spec;
    }

    public static final ComponentSpec[] parseSpecs(String text) {
        ArrayList list = new ArrayList();

        for(String part : text.split(";")) {
            // Items of two characters or fewer are skipped, such as the empty one in
            // "PID:1;;CHD:2", which leaves two specs.
            if(part!= null  && part.length() > 2) {
                list.add(parseSpec(part));
            }
        }

        return (ComponentSpec[])list.toArray(new ComponentSpec[list.size()]);
    }

	public SocketConstants getPartType() { return type; }

}
