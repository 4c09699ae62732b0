// Stand-in for RngPack's Ranecu, which no package registry serves; written from L'Ecuyer's
// published description of the generator (Comm. ACM 31, 1988).
package edu.cornell.lassp.houle.RngPack;

/**
 * L'Ecuyer's combined multiplicative congruential generator
 */
public class Ranecu extends RandomElement {

  private static final long M1 = 2147483563L;

  private static final long M2 = 2147483399L;

  private long s1;

  private long s2;

  /**
   * Seeded from the clock
   */
  public Ranecu() {
    this(System.nanoTime());
  }

  /**
   * @param seed the same seed gives the same sequence
   */
  public Ranecu(final long seed) {
    s1 = 1 + Math.floorMod(seed, M1 - 1);
    s2 = 1 + Math.floorMod(seed >>> 31, M2 - 1);
  }

  @Override
  public double raw() {
    s1 = 40014L * s1 % M1;
    s2 = 40692L * s2 % M2;
    long z = s1 - s2;
    if (z < 1) {
      z += M1 - 1;
    }
    return z / (double) M1;
  }
}
