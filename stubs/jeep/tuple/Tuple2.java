// Stand-in for the jeep library's Tuple2, which no package registry serves; written from its
// callers in this project.
package jeep.tuple;

/**
 * An immutable pair
 *
 * @param <A> type of the first element
 * @param <B> type of the second element
 */
public final class Tuple2<A, B> {

  private final A first;

  private final B second;

  private Tuple2(final A first, final B second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Create a pair
   *
   * @param a first element
   * @param b second element
   * @return the pair (a, b)
   */
  public static <A, B> Tuple2<A, B> cons(final A a, final B b) {
    return new Tuple2<A, B>(a, b);
  }

  /**
   * @return first element
   */
  public A getFirst() {
    return first;
  }

  /**
   * @return second element
   */
  public B getSecond() {
    return second;
  }
}
