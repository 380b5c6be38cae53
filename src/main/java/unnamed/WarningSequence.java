/*
 * The DWS item of a printer status string: the printer's warnings, a comma-separated list of
 * codes. The first one decides the status shown.
 */
package unnamed;

public class WarningSequence extends ComponentSpec {
    private final PrinterWarning[] transforms;

    public WarningSequence(String value) {
        super(SocketConstants.DWS);
        String[] tags = value.split(",");
        transforms = new PrinterWarning[tags.length];
        for (int i = 0; i < tags.length; i++) {
            transforms[i] = PrinterWarning.fromTag(tags[i]);
        }
    }

    public PrinterWarning[] getTransforms() {
        return transforms;
    }

    public final void applyTo(StreamHandle info) {
        if (transforms.length > 0) {
            transforms[0].applyTo(info);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getPartType().toString()).append(':');
        for (int i = 0; i < transforms.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(transforms[i].toString());
        }
        return sb.append(';').toString();
    }
}
