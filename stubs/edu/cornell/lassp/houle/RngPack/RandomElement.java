// Stand-in for RngPack's RandomElement, which no package registry serves; written from its callers
// in this project and from published descriptions of the methods.
package edu.cornell.lassp.houle.RngPack;

/**
 * A source of uniform deviates from which the other distributions are drawn
 */
public abstract class RandomElement {

  /**
   * @return a uniform deviate on the open interval (0, 1)
   */
  public abstract double raw();

  /**
   * @return true or false with equal chance
   */
  public boolean coin() {
    return raw() < 0.5;
  }

  /**
   * @param lo lower bound
   * @param hi upper bound
   * @return a uniform deviate on [lo, hi)
   */
  public double uniform(final double lo, final double hi) {
    return lo + (hi - lo) * raw();
  }

  /**
   * @return a standard normal deviate, by the Box-Muller transform
   */
  public double gaussian() {
    return Math.sqrt(-2.0 * Math.log(raw())) * Math.cos(2.0 * Math.PI * raw());
  }

  /**
   * @param lo lowest value
   * @param hi highest value
   * @return a uniform int on lo..hi inclusive
   */
  public int choose(final int lo, final int hi) {
    return (int) Math.min(hi, lo + (long) ((hi - lo + 1L) * raw()));
  }
}
