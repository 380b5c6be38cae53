package unnamed;

/**
 * Maps each DocumentFormat ordinal to a case number from 1 to 5; unlisted formats stay 0, and a
 * NoSuchFieldError leaves that slot 0.
 */
class DocumentFormatSwitchMap {
    static final int[] $SwitchMap$unnamed$DocumentFormat = new int[DocumentFormat.allValues().length];

    static {
        try {
            $SwitchMap$unnamed$DocumentFormat[DocumentFormat.DSC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DocumentFormat[DocumentFormat.DOC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DocumentFormat[DocumentFormat.DWS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DocumentFormat[DocumentFormat.DBS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DocumentFormat[DocumentFormat.DJS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
