/*
 * Pairs a fixed table of channel identifiers with a changeable gain, tied to the
 * CumulativeColorCurve given at construction. getChannel(i) indexes the table directly, so an
 * index outside 0 to getChannelCount()-1 throws.
 */
package unnamed;

/**
 * Maps channel positions to numeric channel IDs and holds a gain value.
 */
public class ChannelMap
{
    /**
     * Table of channel IDs indexed by channel index.
     */
    private final int[] channels;
    
    private double gain;
    
    final CumulativeColorCurve owner;
    
    /**
     * Creates a new channel map from the parameters received.
     * 
     * @param owner owning curve
     * @param gain The gain for the new map.
     * @param channels A list of numeric identifiers indexed by channel position.
     */
    ChannelMap(CumulativeColorCurve owner, double gain, int[] channels)
    {
        this.owner = owner;
        setGain(gain);
        this.channels = channels;
    }
    
    public int getChannel(int index)
    {
        return channels[index];
    }
    
    public void setGain(double gain)
    {
        this.gain = gain;
    }
    
    public ChannelMap copy()
    {
        // The copy takes the current gain but shares the same channels array and owner, so
        // afterwards only the gain can differ between the two objects.
        return new ChannelMap(owner, getGain(), channels);
    }
    
    public double getGain()
    {
        return gain;
    }
    
    public int getChannelCount()
    {
        return channels.length;
    }
    
    public int[] getChannels()
    {
        return channels;
    }
}
