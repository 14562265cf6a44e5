/*
 * Declares no methods; implementing it only marks a type for instanceof tests.
 */
package unnamed;

public interface Checkable {
}
