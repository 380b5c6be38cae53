/*
 * Further properties of a drawn shape, one object shared by a shape and the copies made from it
 * (Shape's copy constructor hands the same object on).
 */
package unnamed;

public class ExtraProps {
}
