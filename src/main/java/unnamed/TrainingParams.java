/*
 * Holds tunable settings as public fields with their defaults. The eight array fields stay null
 * until a caller assigns them.
 */
package unnamed;

public class TrainingParams {

    public float learningRate = 0.039625F;
    public int batchSize = 7;
    public int epochs = 1;
    public boolean shuffle = false;
    public int seed = 0;

    public boolean verbose = false;

    public float momentum = 0.0F;
    public float decay = 0.0F;

    public float[] columnScales;
    public float[] columnOffsets;
    public float[] rowScales;
    public float[] rowOffsets;
    public float[] gains;
    public float[] offsets;
    public float[] biases;
    public float[] weights;
}
