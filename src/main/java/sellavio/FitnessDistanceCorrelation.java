package sellavio;

import java.util.List;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.util.Pair;

/**
 * Statistic used to assess problem hardness
 * 
 *
 */
public final class FitnessDistanceCorrelation {
  /**
   * Apply a fitness distance correlation
   * 
   * @param fitnessDistancePairs
   *          pair of fitness values and distances from the global optima
   * @return fitness-distance correlation statistic
   * @throws IllegalArgumentException
   *           if fitnessDistancePairs is empty
   */
  public static double apply(
      final List<Pair<Double, Integer>> fitnessDistancePairs) {

    // An empty list would make every mean and deviation below undefined.
    if (fitnessDistancePairs.isEmpty()) {
      throw new IllegalArgumentException();
    }

    final DescriptiveStatistics fitnessStats = new DescriptiveStatistics();
    final DescriptiveStatistics distanceStats = new DescriptiveStatistics();
    for (final Pair<Double, Integer> p : fitnessDistancePairs) {
      fitnessStats.addValue(p.getKey());
      // Integer distances are widened to double for the statistics.
      distanceStats.addValue(p.getValue());
    }

    final double meanFitness = fitnessStats.getMean();
    final double sdFitness = fitnessStats.getStandardDeviation();

    final double meanDistance = distanceStats.getMean();
    final double sdDistance = distanceStats.getStandardDeviation();

    // get the covariance
    double total = 0.0;
    // Dividing by the count less one makes this a sample covariance, matching the standard
    // deviations. If there is one pair, or all fitnesses are equal, the result is NaN.
    for (int i = 0; i < fitnessDistancePairs.size(); ++i) {
      final double f = fitnessDistancePairs.get(i).getKey() - meanFitness;
      final double d = fitnessDistancePairs.get(i).getValue() - meanDistance;
      total += f * d;
    }
    final double fitnessDistanceCovariance = total
        / (fitnessDistancePairs.size() - 1);

    // get correlation
    return fitnessDistanceCovariance / (sdFitness * sdDistance);
  }
}
