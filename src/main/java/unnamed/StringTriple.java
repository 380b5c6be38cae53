package unnamed;

/**
  Three strings together with a kind.
*/

class StringTriple
{

/**
  The first value in the triple.
*/
	public String first;

/**
  The second value in the triple.
*/
	public String second;


/**
  The third value in the triple.
*/
	public String third;

/**
  The kind of this triple.
*/
	public byte kind = 2;

}
