package sellavio;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.math3.stat.StatUtils;

/**
 * A tuple holding the sample mean and sample standard deviation
 * 
 *
 */
public final class MeanAndSD {

  /**
   * Sample mean
   */
  private final double mean;

  /**
   * Sample standard deviation
   */
  private final double sd;

  /**
   * Get the bias corrected sample standard deviation of the inputs
   * 
   * @param values
   *          samples
   * @return square root of the variance
   */
  private static double sd(final double[] values) {
    // StatUtils.variance divides by n-1. For {1, 3}, the mean is 2, the variance is 2 and the sd
    // is about 1.414. A single value gives 0; an empty array gives NaN.
    final double var = StatUtils.variance(values);
    return Math.sqrt(var);
  }

  /**
   * Create from samples
   * 
   * @param values
   *          population from which the sample mean and standard deviation are
   *          inferred
   */
  public MeanAndSD(final double[] values) {
    this.mean = StatUtils.mean(values);
    this.sd = MeanAndSD.sd(values);
  }

  /**
   * Create with a given mean and standard deviation
   * 
   * @param mean
   *          Sample mean
   * @param sd
   *          Sample standard deviation
   */
  public MeanAndSD(final double mean, final double sd) {
    this.mean = mean;
    this.sd = sd;
  }

  /**
   * Copy constructor
   * 
   * @param rhs
   *          object to copy from
   */
  public MeanAndSD(final MeanAndSD rhs) {
    this.mean = rhs.mean;
    this.sd = rhs.sd;
  }

  /**
   * Access the sample mean
   * 
   * @return sample mean
   */
  public double getMean() {
    return mean;
  }

  /**
   * Access the sample standard deviation
   * 
   * @return sample standard deviation
   */
  public double getSD() {
    return sd;
  }

  @Override
  public Object clone() {
    // This copies through the copy constructor instead of calling super.clone, so the class needs
    // no Cloneable.
    return new MeanAndSD(this);
  }

  @Override
  public int hashCode() {
    // Reflection covers both mean and sd, which keeps hashCode consistent with equals.
    return HashCodeBuilder.reflectionHashCode(this);
  }

  @Override
  public boolean equals(final Object o) {
    return EqualsBuilder.reflectionEquals(this, o);
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }
}
