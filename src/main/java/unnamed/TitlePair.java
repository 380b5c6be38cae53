/*
 * Package-visible holder for a title and a subtitle, both null until assigned.
 */
package unnamed;

public class TitlePair
{
	String title = null;
	String subtitle = null;
}
