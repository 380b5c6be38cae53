/*
 * Task entry that also keeps, as its own field, the key context it passes to TaskBase.
 */
package unnamed;

class KeyPairEntry extends TaskBase
{
	final ReplayBuffer key;
	
	KeyPairEntry(ReplayBuffer key, ReplayBuffer target)
	{
		super(key, target);
		this.key = key;
	}
}
