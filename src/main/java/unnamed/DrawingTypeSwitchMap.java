/*
 * Maps DrawingType ordinals to case numbers 1 to 4 for LIN, CYCLE, SP and TX; the array is sized
 * from cloneValues, so every ordinal has a slot and other constants read 0. Each NoSuchFieldError
 * catch leaves a slot at 0 when that constant is absent at run time.
 */
package unnamed;

class DrawingTypeSwitchMap {
    static final int[] $SwitchMap$unnamed$DrawingType = new int[AlgorithmType.values().length];

    DrawingTypeSwitchMap() {
    }

    static {
        try {
            $SwitchMap$unnamed$DrawingType[AlgorithmType.LIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DrawingType[AlgorithmType.CYCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$unnamed$DrawingType[AlgorithmType.SP.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$unnamed$DrawingType[AlgorithmType.TX.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
