package sellavio;

import com.google.common.base.Equivalence;
import com.google.common.primitives.Doubles;

import java.util.List;

import org.apache.commons.math3.stat.inference.TTest;

/**
 * Equivalence relation based on the output of a t-test.
 * 
 *
 */
public final class EquivalentByTTest extends Equivalence<List<Double>> {

  /**
   * Two sets of samples are deemed different if their p-value is less than
   * the significance level (alpha)
   */
  private final double significanceLevel;

  /**
   * Indicates if pairedwise comparisons are used;
   */
  private boolean isPaired;

  /**
   * Stateless, thread-safe object for cnducting t-tests
   */
  private TTest tTest = new TTest();

  /**
   * Create an Equivalence relation
   * 
   * @param significanceLevel
   *          significance level (alpha) of the t-test
   * @param isPaired
   *          whether a paired t-test is used
   */
  public EquivalentByTTest(final double significanceLevel,
      final boolean isPaired) {
    this.significanceLevel = significanceLevel;
    this.isPaired = isPaired;
  }

  /**
   * Guava's Equivalence handles identical references and nulls before it calls this method.
   */
  @Override
  protected boolean doEquivalent(final List<Double> a, final List<Double> b) {
    if (isPaired) {
      // A paired test matches a[i] with b[i], so both lists must be the same length.
      if (tTest.pairedTTest(Doubles.toArray(a), Doubles.toArray(b)) >= significanceLevel) {
        return true;
      } else {
        return false;
      }
    } else {
      // Commons Math's two-sample tTest does not assume equal variances, and each sample needs at
      // least two values.
      if (tTest.tTest(Doubles.toArray(a), Doubles.toArray(b)) >= significanceLevel) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Lists that a t-test cannot tell apart must hash alike, which only a constant hash ensures.
   */
  @Override
  protected int doHash(final List<Double> x) {
    return 0;
  }
}
