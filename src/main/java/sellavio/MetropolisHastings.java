package sellavio;

import java.util.Random;

/**
 * Used for simulated annealing
 * 
 *
 */
public final class MetropolisHastings {
  
    /**
     * The Metropolis-Hastings function is used to determine if a move to a particular state from another particular 
     * state should be accepted at a given temperature in a simulated annealing algorithm.
     * @param lastValue Fitness of the previous state
     * @param currentValue Fitness of the current state
     * @param temperature Temperature when the move is being considered
     * @param isMinimizing If this is being used to minimize a value
     * @param random source of randomness
     * @return If the new state should be accepted
     */
  public static boolean apply(final double lastValue, final double currentValue,
      final double temperature, final boolean isMinimizing, final Random random) {

    // Zero temperature is allowed; only negative values are rejected.
    if (temperature < 0.0) {
      throw new IllegalArgumentException();
    }
    // get the difference, positive for a worse move when minimizing
    final double delta = currentValue - lastValue;

    double value = delta / temperature;

    if (!isMinimizing) {
      value = -value;
    }

    // The acceptance probability is exp(-value); for value 0.5 that is about 0.61. An improving
    // move makes value negative, so exp is above 1 and the move is always accepted.
    return random.nextDouble() < Math.exp(-value);
  }
}
