// Stand-in for the jeep library's ClosedInterval, which no package registry serves; written from
// its callers in this project.
package jeep.math;

/**
 * Closed intervals [lower, upper]
 */
public final class ClosedInterval {

  /**
   * A closed interval of doubles
   */
  public static final class Double {

    private final double lower;

    private final double upper;

    /**
     * @param lower lower bound
     * @param upper upper bound
     */
    public Double(final double lower, final double upper) {
      this.lower = lower;
      this.upper = upper;
    }

    /**
     * @return lower bound
     */
    public double getLower() {
      return lower;
    }

    /**
     * @return upper bound minus lower bound
     */
    public double getLength() {
      return upper - lower;
    }

    /**
     * @param x value
     * @return x pulled into [lower, upper]
     */
    public double clamp(final double x) {
      return Math.max(lower, Math.min(upper, x));
    }
  }
}
