package unnamed;

/**
 * Maps each SocketConstants ordinal to a case number from 1 to 5; unlisted formats stay 0, and a
 * NoSuchFieldError leaves that slot 0.
 */
class DocumentFormatSwitchMap {
    static final int[] $SwitchMap$unnamed$DocumentFormat = new int[SocketConstants.values().length];

    static {
        try {
            $SwitchMap$unnamed$DocumentFormat[SocketConstants.DSC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DocumentFormat[SocketConstants.DOC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DocumentFormat[SocketConstants.DWS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DocumentFormat[SocketConstants.DBS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DocumentFormat[SocketConstants.DJS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
