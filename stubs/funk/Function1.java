// Stand-in for the funk library's Function1, which no package registry serves; written from its
// callers in this project.
package funk;

/**
 * A function of one argument
 *
 * @param <A> argument type
 * @param <B> result type
 */
public interface Function1<A, B> {
  /**
   * Apply the function
   *
   * @param a argument
   * @return result
   */
  B apply(A a);
}
