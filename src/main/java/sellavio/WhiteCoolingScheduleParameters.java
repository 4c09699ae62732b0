package sellavio;

import com.google.common.primitives.Doubles;

import java.util.List;

import jeep.math.ClosedInterval;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

/**
 * Simulated annealing parameters for heuristic states of a search space using White's rules
 * 
 *
 */
public final class WhiteCoolingScheduleParameters {
  /**
   * Determine the temperature range for a simulated annealing algorithm, so that it is neither
   * too high (as to be a random walk) nor too low (as to be a hill climb).
   *
   * @param fitnessTrajectory Array of states in the energy/fitness space
   * @return range from the smallest absolute difference between consecutive states to the
   *         standard deviation of the states
   */
  public static ClosedInterval.Double WhiteTemperatureRangeForSA(final List<Double> fitnessTrajectory)
  {
    // DescriptiveStatistics reports the n-1 standard deviation.
    final DescriptiveStatistics stats = new DescriptiveStatistics(Doubles.toArray(fitnessTrajectory));
    
    // This stays null when the trajectory has fewer than two entries.
    Double minDifference = null;
    
    // Only consecutive pairs are compared. For example, {1.0, 4.0, 3.5} gives differences 3.0 and
    // 0.5, a minimum of 0.5 and an sd of about 1.607.
    for (int i=1; i<fitnessTrajectory.size(); i++) 
    {
      final double delta = Math.abs(fitnessTrajectory.get(i) - fitnessTrajectory.get(i-1));
      if ( (minDifference == null) || (delta < minDifference) )
      {
        minDifference = delta;
      }
    }
    
    return new ClosedInterval.Double(minDifference, stats.getStandardDeviation());
  }
}
