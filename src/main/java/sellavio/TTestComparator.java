package sellavio;

import java.util.Comparator;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.inference.TTest;

/**
 * Comparator for comparing two data sets using t-tests
 * 
 *
 */
public final class TTestComparator implements Comparator<double[]> {

  /**
   * Two sets of samples are deemed different if their p-value is less than or
   * equal to the significance level (alpha).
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
   * Create a comparator
   * 
   * @param significanceLevel
   *          significance level (alpha) of the t-test
   * @param isPaired
   *          whether a paired t-test is used
   */
  public TTestComparator(final double significanceLevel, final boolean isPaired) {
    this.significanceLevel = significanceLevel;
    this.isPaired = isPaired;
  }

  /**
   * Compare the performance of two algorithms using a t-test
   * 
   * @param a
   * @param b
   * @return 0 if it cannot be concluded whether a or b is superior. +1 if b
   *         outperforms a; -1 if a outperforms b.
   */
  @Override
  public int compare(final double[] a, final double[] b) {
    final double pValue;
    
    if(isPaired)
    {
      // A paired test matches a[i] with b[i], so both arrays must be the same length.
      pValue = this.tTest.pairedTTest(a, b);
    }
    else
    {
      // The unpaired test does not assume equal variances; both results are two-sided p-values.
      pValue = this.tTest.tTest(a, b);
    }
    
    // A p-value exactly equal to alpha goes to the else branch: the samples are different.
    if (pValue > this.significanceLevel) {
      // null hypothesis shouldn't be rejected so it cannot be conclued that a
      // or b is superior
      return 0;
    } else {
      final DescriptiveStatistics aStats = new DescriptiveStatistics(a);
      final DescriptiveStatistics bStats = new DescriptiveStatistics(b);

      // signum yields -1, 0 or 1 from the difference of the means; equal means go to the else
      // branch below.
      final int cmp = (int) Math.signum(aStats.getMean() - bStats.getMean());
      assert cmp != 0;

      if (cmp < 0) {
        // p-value is at most the significance level so we can determine if b is
        // better than a
        if (pValue <= (2.0 * this.significanceLevel)) {
          // a outperforms b
          return -1;
        } else {
          //b outperforms a
          return 1;
        }
      } else {
        // meanA >= meanB
        if (pValue < (2.0 * this.significanceLevel)) {
          // b outperforms a
          return 1;
        } else {
          // a outperforms b
          return -1;
        }
      }

    }
  }

  /**
   * Testing
   * 
   * @param args
   */
  public static void main(final String[] args) {
    final double significanceLevel = 0.05;
    final boolean isPaired = false;
    // Uses alpha 0.05 with an unpaired test.
    final Comparator<double[]> cmp = new TTestComparator(significanceLevel, isPaired);

    final double[] a = new double[] { 30.02, 29.99, 30.11, 29.97, 30.01, 29.99 };
    final double[] b = new double[] { 29.89, 29.93, 29.72, 29.98, 30.02, 29.98 };
    // The sample means are 30.015 for a and 29.92 for b, so the mean difference is +0.095.
    System.out.println(cmp.compare(a, b));
  }
}
