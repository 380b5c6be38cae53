/*
 * Holds five int values, stored in constructor argument order.
 */
package unnamed;

class FiveIntTuple
{
  int first, second, third, fourth, fifth;

  FiveIntTuple(int i, int j, int k, int l, int i1)
  {
    first = i;
    second = j;
    third = k;
    fourth = l;
    fifth = i1;
  }
}
