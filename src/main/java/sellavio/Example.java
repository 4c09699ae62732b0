/*
 * Runs five jobs once each on fixed inputs and prints what each returns: proportional selection,
 * fitness-distance correlation, White's temperature range feeding one Metropolis-Hastings
 * acceptance, Nelder-Mead over one bounded parameter, and a t-test equivalence check. One seeded
 * generator is shared by the selection and the acceptance. The output therefore repeats from run
 * to run, but moving either call changes what both print.
 */
package sellavio;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jeep.math.ClosedInterval;
import jeep.tuple.Tuple2;

import org.apache.commons.math3.util.Pair;

import sellavio.paramoptimisation.NelderMeadParameterOptimization;
import sellavio.paramoptimisation.ParameterSchema;
import sellavio.rngpack.RandomMT;

/**
 * Calls, on small made-up inputs, the jobs that have no main of their own and prints what each
 * returns
 */
public final class Example {

  /**
   * Run the example
   *
   * @param args
   *          unused
   */
  public static void main(final String[] args) {
    // The fixed seed makes the printed selections and acceptance the same on every run. The paired
    // test shows that the same seed gives the same sequence.
    final Random random = new RandomMT(42);

    // Index 2 has fitness 0, so none of the ten picks are expected to be 2, as
    // ProportionalSelectionUtilTest checks.
    System.out.println("proportional selection of {1, 3, 0, 2}: "
        + ProportionalSelectionUtil.select(new double[] { 1, 3, 0, 2 }, 10, random));

    // As the Double rises from 1.0 to 4.0, the Integer falls from 3 to 0, so the printed
    // correlation is expected to be negative.
    final List<Pair<Double, Integer>> pairs = Arrays.asList(new Pair<>(1.0, 3),
        new Pair<>(2.0, 2), new Pair<>(2.5, 2), new Pair<>(4.0, 0));
    System.out.println("fitness-distance correlation: " + FitnessDistanceCorrelation.apply(pairs));

    final ClosedInterval.Double range = WhiteCoolingScheduleParameters
        .WhiteTemperatureRangeForSA(Arrays.asList(1.0, 4.0, 3.5, 2.0));
    // The temperature is the midpoint of the range. A worse move of +0.5 is then accepted with
    // probability exp(-0.5 / temperature), which MetropolisHastingsTest checks.
    final double temperature = range.getLower() + range.getLength() / 2;
    System.out.println("White's temperature range: " + range.getLower() + " to "
        + (range.getLower() + range.getLength()) + "; accept 1.0 -> 1.5 when minimizing at "
        + temperature + ": " + MetropolisHastings.apply(1.0, 1.5, temperature, true, random));

    final ParameterSchema schema = new ParameterSchema();
    schema.put("x", new ClosedInterval.Double(-5, 5));
    // The minimum at x = 1 lies inside [-5, 5], so the print should show a value near 0 at x near
    // 1. Passing true asks for minimizing.
    final Tuple2<Map<String, Double>, Double> best = NelderMeadParameterOptimization
        .optimizeParams(p -> (p.get("x") - 1) * (p.get("x") - 1), schema, true);
    System.out.println("Nelder-Mead minimum of (x - 1)^2: " + best.getSecond() + " at "
        + best.getFirst());

    // Each pair of values differs by at most 0.02. With the second argument false, these samples
    // are compared unpaired.
    System.out.println("{1.0, 1.1, 0.9, 1.0} equivalent to {1.02, 1.08, 0.92, 0.98} by t-test: "
        + new EquivalentByTTest(0.05, false).equivalent(Arrays.asList(1.0, 1.1, 0.9, 1.0),
            Arrays.asList(1.02, 1.08, 0.92, 0.98)));
  }
}
