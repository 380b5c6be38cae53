/*
 * The limits of the local SNMPv3 engine that message sizes are worked out from: the longest
 * authentication and privacy parameters that its security protocols write.
 */
package unnamed;

public class EngineSettings {

    private static EngineSettings instance;

    private int maxAuthParamsLength = 12;

    private int maxPrivParamsLength = 8;

    public static synchronized EngineSettings getInstance() {
        if (instance == null) {
            instance = new EngineSettings();
        }
        return instance;
    }

    public int getMaxAuthParamsLength() {
        return maxAuthParamsLength;
    }

    public void setMaxAuthParamsLength(int length) {
        maxAuthParamsLength = length;
    }

    public int getMaxPrivParamsLength() {
        return maxPrivParamsLength;
    }

    public void setMaxPrivParamsLength(int length) {
        maxPrivParamsLength = length;
    }
}
