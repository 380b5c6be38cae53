/*
 * Two-state enum telling whether a link target is internal or external.
 */
package unnamed;

/*
*    Targets of Link.
*
*/

public enum LinkTarget
{
  INTERNAL,
  EXTERNAL;
}
