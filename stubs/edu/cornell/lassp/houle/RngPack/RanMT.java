// Stand-in for RngPack's RanMT, which no package registry serves: it hands on to commons-math3's
// Mersenne Twister.
package edu.cornell.lassp.houle.RngPack;

import org.apache.commons.math3.random.MersenneTwister;

/**
 * Mersenne Twister MT19937
 */
public class RanMT extends RandomElement {

  private final MersenneTwister mt;

  /**
   * Seeded from the clock
   */
  public RanMT() {
    this(System.nanoTime());
  }

  /**
   * @param seed the same seed gives the same sequence
   */
  public RanMT(final long seed) {
    mt = new MersenneTwister(seed);
  }

  @Override
  public double raw() {
    double u;
    do {
      u = mt.nextDouble();
    } while (u == 0.0);
    return u;
  }
}
