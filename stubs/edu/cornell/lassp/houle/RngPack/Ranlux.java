// Stand-in for RngPack's Ranlux, which no package registry serves; written from Luscher's
// published description of RANLUX (Comput. Phys. Commun. 79, 1994).
package edu.cornell.lassp.houle.RngPack;

/**
 * Luscher's RANLUX: a subtract-with-borrow generator, base 2^24 with lags 24 and 10, that
 * discards numbers after each 24 delivered according to its luxury level
 */
public class Ranlux extends RandomElement {

  /**
   * Block size of luxury level 3: 24 numbers delivered out of every 223 generated
   */
  private static final int LUXURY = 223;

  private static final int BASE = 1 << 24;

  private final int[] x = new int[24];

  private int pos;

  private int carry;

  private int delivered;

  /**
   * Seeded from the clock
   */
  public Ranlux() {
    this(System.nanoTime());
  }

  /**
   * @param seed the same seed gives the same sequence
   */
  public Ranlux(final long seed) {
    // The lag table is filled from L'Ecuyer's multiplicative congruential generator.
    long s = 1 + Math.floorMod(seed, 2147483562L);
    for (int i = 0; i < 24; ++i) {
      s = 40014L * s % 2147483563L;
      x[i] = (int) (s % BASE);
    }
    carry = x[23] == 0 ? 1 : 0;
  }

  private int next() {
    // x[pos] holds x(n-24) and x[(pos + 14) % 24] holds x(n-10).
    int d = x[(pos + 14) % 24] - x[pos] - carry;
    carry = d < 0 ? 1 : 0;
    if (d < 0) {
      d += BASE;
    }
    x[pos] = d;
    pos = (pos + 1) % 24;
    return d;
  }

  @Override
  public double raw() {
    int v;
    do {
      if (delivered == 24) {
        for (int i = 24; i < LUXURY; ++i) {
          next();
        }
        delivered = 0;
      }
      ++delivered;
      v = next();
    } while (v == 0);
    return v / (double) BASE;
  }
}
