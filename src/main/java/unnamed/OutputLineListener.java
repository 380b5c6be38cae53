package unnamed;

/** OutputLineListener provides an interface to receive an output line */
public interface OutputLineListener {
    /**
     * Interface method receives an output line
     * */
    public abstract void onOutput(String outputLine);
}
