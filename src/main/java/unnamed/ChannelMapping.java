/*
 * Pairs a mutable double level with an int array of channels and keeps the DistributionCurve given
 * at construction.
 */
package unnamed;

public class ChannelMapping {
	final DistributionCurve owner;
	
	ChannelMapping(DistributionCurve owner, double level, int[] channels) {
		this.owner = owner;
		this.setLevel(level);
		this.channels = channels;
	}
	
	/**
	 * The copy gets its own level but shares the same channels array and owner. A change made
	 * through getChannels therefore shows in both objects.
	 */
	public ChannelMapping copy() {
		return new ChannelMapping(owner, getLevel(), channels);
	}
	
	public double getLevel() {
		return level;
	}

	public int getChannel(int index) {
		return channels[index];
	}
	
	public void setLevel(double level) {
		this.level = level;
	}
	
	public int getChannelCount() {
		return channels.length;
	}

	public int[] getChannels() {
		return channels;
	}

	/** Mapping level */
	private double level;
	
	/** Channel values */
	private final int[] channels;
}
