/*
 * Declares an empty public class with no fields or methods.
 */
package templates;

public class AMClass {
}
