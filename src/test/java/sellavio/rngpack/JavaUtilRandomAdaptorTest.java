/*
 * Checks four generator adaptors, all seeded with 11, against the behaviour of java.util.Random.
 * The same seed must give the same sequence, from a fresh twin or after setSeed. Over 20000 draws,
 * nextInt(7) must reach both ends and nextDouble must stay in [0, 1) with mean 0.5. nextGaussian
 * must have mean 0 and deviation 1, and nextBoolean and next(1) must each come up about half the
 * time.
 */
package sellavio.rngpack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.stat.descriptive.SummaryStatistics;
import org.junit.Test;

public class JavaUtilRandomAdaptorTest {

  private static final int N = 20000;

  /**
   * Takes five nextDouble draws, enough to compare two streams exactly.
   */
  private static double[] sequence(final JavaUtilRandomAdaptor rng) {
    final double[] result = new double[5];
    for (int i = 0; i < result.length; ++i) {
      result[i] = rng.nextDouble();
    }
    return result;
  }

  @Test
  public void adaptorsBehaveAsJavaUtilRandom() {
    final List<JavaUtilRandomAdaptor> rngs = Arrays.asList(new RandomEcu(11), new RandomLux(11),
        new RandomMT(11), new RandomMar(11));
    // A separately built set with the same seeds. Equal outputs show that a sequence depends only
    // on its seed, not on any state shared between instances.
    final List<JavaUtilRandomAdaptor> twins = Arrays.asList(new RandomEcu(11), new RandomLux(11),
        new RandomMT(11), new RandomMar(11));
    for (int r = 0; r < rngs.size(); ++r) {
      final JavaUtilRandomAdaptor rng = rngs.get(r);
      final String name = rng.getClass().getSimpleName();
      final double[] first = sequence(rng);
      assertArrayEquals(name, first, sequence(twins.get(r)), 0.0);
      // Reseeding must restart the stream, so the first five draws recur.
      rng.setSeed(11);
      assertArrayEquals(name, first, sequence(rng), 0.0);

      final int[] ints = new int[7];
      final SummaryStatistics uniform = new SummaryStatistics();
      final SummaryStatistics gaussian = new SummaryStatistics();
      int trues = 0;
      int ones = 0;
      for (int i = 0; i < N; ++i) {
        ++ints[rng.nextInt(7)];
        final double u = rng.nextDouble();
        assertTrue(name, 0.0 <= u && u < 1.0);
        uniform.addValue(u);
        gaussian.addValue(rng.nextGaussian());
        trues += rng.nextBoolean() ? 1 : 0;
        // next(1) yields a single random bit, 0 or 1, so the sum counts the ones.
        ones += rng.next(1);
      }
      assertTrue(name, ints[0] > 0 && ints[6] > 0);
      assertEquals(name, 0.5, uniform.getMean(), 0.01);
      assertEquals(name, 0.0, gaussian.getMean(), 0.03);
      assertEquals(name, 1.0, gaussian.getStandardDeviation(), 0.03);
      // The expected count is 10000 and the tolerance is N/50 = 400.
      assertEquals(name, N / 2, trues, N / 50);
      assertEquals(name, N / 2, ones, N / 50);
    }
  }
}
