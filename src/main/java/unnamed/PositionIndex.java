package unnamed;

import java.io.Serializable;

/**
 * An implementation of IndexRange.  This class is a sorted
 * array-based solution that uses a storage array of
 * primitive ints and a binary search for lookup/insertion.
 * When storage capacity is exhausted, the storage array is
 * resized by the growth step, which doubles on every resize.
 * {@see SortSearchUtil}
 * {@see IndexRange}
 */
public class PositionIndex implements IndexRange, Serializable
{
  protected ParserLocation source;

  /**
   * Storage array of offsets, kept in sorted order.
   */
  protected int[] positions;

  /**
   * Number of offsets currently stored.
   */
  protected int count;

  /**
   * The number of slots we add to positions[] when it is
   * time to expand.
   */

  protected int growthStep;


  /* $ IVAR( count >= 0 $) */
  /* $ IVAR( count <= capacity() $) */

  /**
   * Constructs an instance of this class.
   * @param src - the text being indexed.
   */
  public PositionIndex
    (ParserLocation src)
    {
      source = src;

      /* growthStep is still 0 here, so storage is allocated on the first insertion */
      positions = new int [growthStep];
      // growthStep becomes 200 only after allocation, so the first insertion grows the array to
      // 200 slots, then to 600, then to 1400.
      count = 0;

      /* Default */
      growthStep = 200;
    }

  /* $ PUBLIC ParserLocation getSource () $ */
  /* $ IMEMO Get the source of the text being indexed.
   * $ RETURN Source of text being indexed.
   * $ */

  public ParserLocation getSource ()
  {
    return source;
  }

  /* $ PUBLIC int addPosition ( p_pos ) $ */
  /* $ PARAM TextPointer p_pos - the position to be added to the
       * positions[] array.
   * $ */
  /* $ IMEMO Add p_pos to the position array unless it is already present.
   * $ RETURN Index at which position was found or added.
   * $ */

  public int addPosition ( TextPointer p_pos )
  {
    int ret;
    int pos = p_pos.getPosition();
    // Returns the index of the position; an equal position is never stored twice, so positions
    // stay strictly ascending.
    if (count == 0)
    {
      ret = 0;
      insertElementAt
      (
        pos,
        ret
      );
    }
    else
    {
      int last = positions[count-1];
      // Fast paths for a repeat of the last value and for appending past it avoid the search.
      if (pos == last)
      {
        ret = count-1;
      }
      else if (pos > last)
      {
        ret = count;
        insertElementAt ( pos, ret );
      }
      else
      {
        ret = SortSearchUtil.findIndex ( this, p_pos );
        // Inserts unless the search landed on an equal value; ret may equal size() when searching
        // past the end.
        if (ret >= size() || pos != positions[ret])
        {
          insertElementAt ( pos, ret );
        }
      }
    }

    return ret;
  }


  /* $ PUBLIC int capacity( ) $ */
  /* $ IMEMO get the number of positions that can be
   * held until it is necessary to grow the backing
   * array.
   * $ RETURN the size of the backing array.
   * $ */

  public int capacity( )
  {
    return positions.length;
  }

  /* $ PUBLIC int elementAt ( idx ) $ */
  /* $ PARAM int idx - The index for which the
   * corresponding offset is requested.
   * $ IMEMO Get the value at idx of the index array.
   * $ RETURN the offset at idx of the index array
   * $ PRE idx < size()
   * $ */
  public int elementAt ( int idx)
  {
    // Checked against count, not capacity, so unused trailing slots are never returned.
    if (idx >= count)
    {
      throw new IndexOutOfBoundsException
        ("index " + idx + " beyond current limit");
    }
    return positions[idx];
  }


  /* $ PUBLIC int first() $ */
  /* $ IMEMO Get the smallest allowable index of the
   * collection.
   * $ RETURN the smallest allowable index of the
   * collection.
   * $ POST RET == 0 $
   * $ */

  @Override
  public int first ()
  {
    return 0;
  }

  /* $ PROTECTED void insertElementAt ( elem, idx ) $ */
  /* $ PARAM int elem - element to insert. $ */
  /* $ PARAM int idx - index where element is to be inserted $ */
  /* $ IMPL - Insert an element into the position index.  Potentially grows
   * the position array using the growthStep.
   * $ POST positions[idx] == elem $
   * $ */

  protected void insertElementAt(int elem, int idx)
  {
    // Grows when idx is past the array or the array is full; the new size is at least idx+1.
    if (idx >= capacity() || size() == capacity())
    {
      int newSize = Math.max ( capacity() + growthStep, idx+1 );
      int[] newElems = new int[newSize];
      // grow by more next time
      growthStep *= 2;
      // Copies the head and shifts the tail one place right, leaving idx free.
      if (idx < capacity())
      {
        System.arraycopy(positions, 0, newElems, 0, idx);
        System.arraycopy
          (positions, idx, newElems, idx+1, capacity() - idx);
      }
      else
      {
        System.arraycopy(positions, 0, newElems, 0, capacity());
      }
      positions = newElems;

    }
    else if (idx < size())
    {
      // Shifts in place; the last slot dropped is unused because size() is below capacity.
      System.arraycopy
        (positions, idx, positions, idx+1, capacity() - (idx+1));
    }

    positions[idx] = elem;

    ++count;
  }



  /* $ PUBLIC int last() $ */
  /* $ IMEMO Return the largest allowable index of the collection.
   * $ RETURN the largest allowable index of the
   * collection.
   * $ POST RET == size() - 1 $
   * $ */

  @Override
  public int last ()
  {
    return count - 1;
  }

  /**
   * Get the number of positions stored
   */
  public int size()
  {
    return count;
  }

  @Override
  public Rankable locate(int pos, Rankable ref)
  {
    TextPointer p;
    if (ref != null)
    {
      p = (TextPointer)ref;
      // Reuses ref, which must be a TextPointer; pos should be below size().
      p.position = positions[pos];
      p.document = getSource();
    }
    else
    {
      p = new TextPointer(getSource(), positions[pos]);
    }
    return p;
  }

  public int upperBound(TextPointer p)
  {
    int ret =  SortSearchUtil.findIndex(this, p);
    // skip an exact match so the result is past p
    if (ret < count && (p.getPosition() == positions[ret]))
    {
      ret++;
    }
    return ret;
  }

  public int offsetOf(TextPointer p)
  {
    int ret =upperBound(p);
    // e.g. with positions [10, 25], p = 30 gives 5, p = 5 gives 5 (measured from 0), and p = 25
    // gives 0.
    int last = (ret != 0) ? elementAt(ret-1) : 0;
    return  p.getPosition() - last ;
  }

}
