package unnamed;

public class SingleSourceBuffer extends MultiSourceBuffer {

    SingleSourceBuffer(BufferSource source) {
        // The same source is used for both input and output, in one-element arrays.
        super(new DataSource[1],
              new DataSource[1], 
              29);
        inputSources[0] = source;
        outputSources[0] = source;
    }
}
