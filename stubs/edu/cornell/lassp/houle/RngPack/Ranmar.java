// Stand-in for RngPack's Ranmar, which no package registry serves; written from Marsaglia and
// Zaman's published description of their universal generator (Stat. Prob. Letters 9, 1990).
package edu.cornell.lassp.houle.RngPack;

/**
 * Marsaglia-Zaman universal generator: a lagged Fibonacci sequence combined with an arithmetic one
 */
public class Ranmar extends RandomElement {

  private final double[] u = new double[97];

  private double c = 362436.0 / 16777216.0;

  private static final double CD = 7654321.0 / 16777216.0;

  private static final double CM = 16777213.0 / 16777216.0;

  private int i97 = 96;

  private int j97 = 32;

  /**
   * Seeded from the clock
   */
  public Ranmar() {
    this(System.nanoTime());
  }

  /**
   * @param seed the same seed gives the same sequence
   */
  public Ranmar(final long seed) {
    final int ij = (int) Math.floorMod(seed, 31329L);
    final int kl = (int) Math.floorMod(seed / 31329L, 30082L);
    int i = (ij / 177) % 177 + 2;
    int j = ij % 177 + 2;
    int k = (kl / 169) % 178 + 1;
    int l = kl % 169;
    for (int n = 0; n < 97; ++n) {
      double s = 0.0;
      double t = 0.5;
      for (int b = 0; b < 24; ++b) {
        final int m = (i * j % 179) * k % 179;
        i = j;
        j = k;
        k = m;
        l = (53 * l + 1) % 169;
        if (l * m % 64 >= 32) {
          s += t;
        }
        t *= 0.5;
      }
      u[n] = s;
    }
  }

  @Override
  public double raw() {
    double r;
    do {
      r = u[i97] - u[j97];
      if (r < 0.0) {
        r += 1.0;
      }
      u[i97] = r;
      i97 = i97 == 0 ? 96 : i97 - 1;
      j97 = j97 == 0 ? 96 : j97 - 1;
      c -= CD;
      if (c < 0.0) {
        c += CM;
      }
      r -= c;
      if (r < 0.0) {
        r += 1.0;
      }
    } while (r == 0.0);
    return r;
  }
}
