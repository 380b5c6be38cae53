/*
 * Groups Block slots for one owning Pool, starting with room for ten.
 */
package unnamed;

class Bucket
{
	final Pool pool;
	int id;
	int count;
	Block slots[];

	Bucket(Pool pool1)
	{
		pool = pool1;
		slots = new Block[10];
	}
}
