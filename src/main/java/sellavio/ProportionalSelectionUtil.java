package sellavio;

import funk.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Utilities for selecting an element of a fitness ordered set in proportion to
 * its fitness
 * 
 *
 */
public final class ProportionalSelectionUtil {

  /**
   * Select a probabilistic-proportional-to-fitness sample
   * 
   * @param values
   *          set of items whose probability sample is proportional to fitness
   * @param random
   *          source of randomness
   * @return index of the selected individual
   * @throws IllegalArgumentException
   *           if values is empty
   * @throws IllegalArgumentException
   *           if any of values is < 0
   */
  public static int select(final double[] values, final Random random) {
    final int numSelections = 1;
    // Exactly one selection is requested, so index 0 always exists.
    return select(values, numSelections, random).get(0);
  }

  /**
   * Select a probabilistic-proportional-to-fitness sample
   * 
   * @param values
   *          set of items whose probability sample is proportional to fitness
   * @param numSelections
   *          number of selections
   * @param random
   *          source of randomness
   * @return indices of the selected individuals
   * @throws IllegalArgumentException
   *           if values is empty
   * @throws IllegalArgumentException
   *           if any of values is < 0
   */
  public static List<Integer> select(final double[] values,
      final int numSelections, final Random random) {
    if (values.length == 0) {
      throw new IllegalArgumentException();
    }
    // For example, values {1, 3, 0, 2} give cumulative {1, 4, 4, 6}.
    final double[] cumulativeFitness = cumulativeFitness(values);
    return selectImpl(cumulativeFitness, numSelections, random);
  }

  /**
   * Select a probabilistic-proportional-to-fitness sample
   * 
   * @param values
   *          set of items whose probability sample is proportional to fitness
   * @param f
   *          function mapping each item to its fitness
   * @param random
   *          source of randomness
   * @return index of the selected individual
   * @throws IllegalArgumentException
   *           if values is empty
   * @throws IllegalArgumentException
   *           if any fitness is < 0
   */
  public static <T> int select(final List<T> values,
      final Function1<T, Double> f, final Random random) {
    final int numSelections = 1;
    return select(values, numSelections, f, random).get(0);
  }

  /**
   * Select a probabilistic-proportional-to-fitness sample
   * 
   * @param values
   *          set of items whose probability sample is proportional to fitness
   * @param numSelections
   *          number of selections
   * @param f
   *          function mapping each item to its fitness
   * @param random
   *          source of randomness
   * @return indices of the selected individuals
   * @throws IllegalArgumentException
   *           if values is empty
   * @throws IllegalArgumentException
   *           if any fitness is < 0
   */
  public static <T> List<Integer> select(final List<T> values,
      final int numSelections, final Function1<T, Double> f, final Random random) {
    // The empty check happens here so the exception comes before any fitness function call.
    if (values.isEmpty()) {
      throw new IllegalArgumentException();
    }
    final double[] cumulativeFitness = cumulativeFitness(values, f);
    return selectImpl(cumulativeFitness, numSelections, random);
  }

  /**
   * Implement a probabilistic proportional to fitness selection
   * 
   * @param cumulativeFitness
   *          see
   *          {@link ProportionalSelectionUtil#cumulativeFitness(double[])}
   * @param numSelections
   *          number of selections
   * @param random
   *          source of randomness
   * @return indices of the selected individual
   */
  private static List<Integer> selectImpl(
      final double[] cumulativeFitness, final int numSelections,
      final Random random) {
    // all fitness zero: select uniformly
    if (cumulativeFitness[cumulativeFitness.length - 1] == 0.0) {
      // With a zero total, the scaled target would always be 0, so selection falls back to a
      // uniform choice over all indices.
      final List<Integer> result = new ArrayList<Integer>();
      // numSelections of zero or less yields an empty list.
      for (int i = 0; i < numSelections; ++i) {
        result.add(random.nextInt(cumulativeFitness.length));
      }
      return result;
    }
    final List<Integer> result = new ArrayList<Integer>();
    for (int i = 0; i < numSelections; ++i) {
      // The target is uniform in [0, total), and each draw is independent, so an index can repeat.
      final double randomFitness = random.nextDouble()
          * cumulativeFitness[cumulativeFitness.length - 1];
      // Binary search relies on the running sums being nondecreasing, which the negativity checks
      // guarantee.
      int index = Arrays.binarySearch(cumulativeFitness, randomFitness);
      if (index < 0) {
        // A miss returns -(insertionPoint) - 1; this recovers the first entry whose sum exceeds
        // the target. With {1, 4, 4, 6}, a target of 2.5 maps to index 1 and 0.5 maps to index 0.
        index = Math.abs(index + 1);
      }
      result.add(index);
    }
    assert result.size() == numSelections;
    return result;
  }

  /**
   * The cumulative sum of the fitness array will be used in the weighted
   * selection.
   * 
   * @param values
   *          input array
   * @return for each element of values, the running total of fitness up to and
   *         including that element. Therefore, the return[values.length-1] is
   *         the sum of the elements of values
   * @throws IllegalArgumentException
   *           if values is empty
   * @throws IllegalArgumentException
   *           if any of values is < 0
   */
  public static double[] cumulativeFitness(final double[] values) {
    if (values.length == 0) {
      throw new IllegalArgumentException();
    }
    final double[] cumulativeFitness = new double[values.length];
    cumulativeFitness[0] = values[0];
    if (cumulativeFitness[0] < 0.0) {
      throw new IllegalArgumentException();
    }
    for (int i = 1; i < cumulativeFitness.length; ++i) {
      final double fitness = values[i];
      // A negative fitness would make the running sums decrease and break the binary search in
      // selectImpl.
      if (fitness < 0.0) {
        throw new IllegalArgumentException();
      }
      cumulativeFitness[i] = cumulativeFitness[i - 1] + fitness;
    }
    return cumulativeFitness;
  }

  /**
   * The cumulative sum of the fitness array will be used in the weighted
   * selection.
   * 
   * @param values
   *          input list
   * @param f
   *          function mapping each element of the values list to a non-
   *          negative double
   * @return for each element of values, the running total of fitness up to and
   *         including that element. Therefore, the return[values.size()-1] is
   *         the sum of the fitness of all elements
   * @throws IllegalArgumentException
   *           if the fitness of any of values is < 0
   * @throws IllegalArgumentException
   *           if values is empty
   */
  public static <T> double[] cumulativeFitness(final List<T> values,
      final Function1<T, Double> f) {
    if (values.isEmpty()) {
      throw new IllegalArgumentException();
    }
    final double[] cumulativeFitness = new double[values.size()];
    // f is applied exactly once per element, in list order.
    cumulativeFitness[0] = f.apply(values.get(0));
    if (cumulativeFitness[0] < 0.0) {
      throw new IllegalArgumentException();
    }
    for (int i = 1; i < cumulativeFitness.length; ++i) {
      final double fitness = f.apply(values.get(i));
      if (fitness < 0.0) {
        throw new IllegalArgumentException();
      }
      // Each entry is the total up to and including index i, so the last entry is the sum.
      cumulativeFitness[i] = cumulativeFitness[i - 1] + fitness;
    }
    return cumulativeFitness;
  }
}
