/*
 * Checks that proportional selection picks each index with probability fitness / total, over 12000
 * picks from a seeded Random. The list overload with a mapping must give the same picks as the
 * array overload for the same seed. All-zero fitness must give uniform picks, and empty or
 * negative fitness must throw.
 */
package sellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.common.primitives.Doubles;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;

public class ProportionalSelectionUtilTest {

  /**
   * Tallies how often each index was picked. An index outside 0..size-1 would throw
   * ArrayIndexOutOfBoundsException.
   */
  private static int[] counts(final List<Integer> selections, final int size) {
    final int[] counts = new int[size];
    for (final int i : selections) {
      ++counts[i];
    }
    return counts;
  }

  @Test
  public void selectsInProportionToFitness() {
    final int n = 12000;
    final List<Integer> picks = ProportionalSelectionUtil.select(new double[] { 1, 3, 0, 2 }, n,
        new Random(5));
    final int[] counts = counts(picks, 4);
    assertEquals(0, counts[2]);
    // Fitness {1, 3, 0, 2} totals 6, so the expected counts are 2000, 6000, 0 and 4000, each
    // within n/50 = 240.
    assertEquals(n / 6, counts[0], n / 50);
    assertEquals(n / 2, counts[1], n / 50);
    assertEquals(n / 3, counts[3], n / 50);
    assertEquals(picks, ProportionalSelectionUtil.select(Arrays.asList(1.0, 3.0, 0.0, 2.0), n,
        x -> x, new Random(5)));

    // new double[3] is all zeros, and each of the 3 indices is expected about 4000 times.
    for (final int count : counts(ProportionalSelectionUtil.select(new double[3], n,
        new Random(5)), 3)) {
      assertEquals(n / 3, count, n / 50);
    }
  }

  @Test
  public void rejectsEmptyAndNegativeFitness() {
    // Both overloads must reject an empty array, and a negative value whether it comes first or
    // last.
    for (final double[] values : new double[][] { {}, { -5.0, 2.0 }, { 2.0, -5.0 } }) {
      try {
        ProportionalSelectionUtil.select(values, new Random(1));
        fail(Arrays.toString(values));
      } catch (final IllegalArgumentException expected) {
      }
      try {
        ProportionalSelectionUtil.select(Doubles.asList(values), x -> x, new Random(1));
        fail(Arrays.toString(values));
      } catch (final IllegalArgumentException expected) {
      }
    }
  }
}
