/*
 * Checks the t-test comparator and the equivalence test at significance 0.05, both unpaired and
 * paired. A has mean 1.01 and B has mean 10.01, so they compare -1 or 1 depending on argument
 * order. A and C differ by at most 0.02 per value, so they must compare 0 and count as equivalent.
 */
package sellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.primitives.Doubles;

import org.junit.Test;

public class TTestComparatorTest {

  private static final double[] A = { 1.0, 1.1, 0.9, 1.0, 1.05 };

  private static final double[] B = { 10.0, 10.1, 9.9, 10.0, 10.05 };

  private static final double[] C = { 1.02, 1.08, 0.92, 0.98, 1.04 };

  @Test
  public void compareGivesTheDirectionOnlyForDifferentSamples() {
    for (final boolean paired : new boolean[] { false, true }) {
      final TTestComparator cmp = new TTestComparator(0.05, paired);
      // The result follows Comparator's sign convention: -1 when the first sample is significantly
      // lower.
      assertEquals(-1, cmp.compare(A, B));
      assertEquals(1, cmp.compare(B, A));
      assertEquals(0, cmp.compare(A, C));
    }
  }

  @Test
  public void equivalentOnlyWhenNotDifferent() {
    for (final boolean paired : new boolean[] { false, true }) {
      final EquivalentByTTest eq = new EquivalentByTTest(0.05, paired);
      assertFalse(eq.equivalent(Doubles.asList(A), Doubles.asList(B)));
      assertTrue(eq.equivalent(Doubles.asList(A), Doubles.asList(C)));
    }
  }
}
