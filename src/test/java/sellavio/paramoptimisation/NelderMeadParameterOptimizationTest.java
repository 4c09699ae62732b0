/*
 * Runs Nelder-Mead optimization over named parameters bounded by intervals. Every result is
 * checked in two ways: each returned value must lie in its interval, and the returned score must
 * equal the objective re-evaluated at the returned map. The cases are a one-dimensional quadratic
 * minimum, a linear maximum at a corner of the box, and a two-dimensional quadratic minimum inside
 * it.
 */
package sellavio.paramoptimisation;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import jeep.math.ClosedInterval;
import jeep.tuple.Tuple2;

import org.junit.Test;

public class NelderMeadParameterOptimizationTest {

  private static Tuple2<Map<String, Double>, Double> optimize(final ParameterSchema schema,
      final NelderMeadParameterOptimization.RunAlgToBeOptimized f, final boolean isMinimizing) {
    final Tuple2<Map<String, Double>, Double> best = NelderMeadParameterOptimization
        .optimizeParams(f, schema, isMinimizing);
    for (final Map.Entry<String, Double> e : best.getFirst().entrySet()) {
      // clamp leaves in-range values unchanged, so exact equality (tolerance 0.0) shows the value
      // already lies in its interval.
      assertEquals(e.getKey(), schema.get(e.getKey()).clamp(e.getValue()), e.getValue(), 0.0);
    }
    // The tolerance is zero, so the score must be the objective at exactly the returned
    // parameters.
    assertEquals(f.apply(best.getFirst()), best.getSecond(), 0.0);
    return best;
  }

  @Test
  public void optimumLiesInTheIntervals() {
    final ParameterSchema one = new ParameterSchema();
    one.put("x", new ClosedInterval.Double(-5, 5));
    final Tuple2<Map<String, Double>, Double> min = optimize(one,
        p -> (p.get("x") - 1) * (p.get("x") - 1), true);
    assertEquals(1.0, min.getFirst().get("x"), 1e-3);
    assertEquals(0.0, min.getSecond(), 1e-6);

    final ParameterSchema two = new ParameterSchema();
    two.put("a", new ClosedInterval.Double(0, 1));
    two.put("b", new ClosedInterval.Double(-2, 2));
    // a + b is greatest at the upper corner (1, 2), where it equals 3. These values must be hit
    // exactly, so the search has to reach the bounds.
    final Tuple2<Map<String, Double>, Double> max = optimize(two, p -> p.get("a") + p.get("b"),
        false);
    assertEquals(1.0, max.getFirst().get("a"), 0.0);
    assertEquals(2.0, max.getFirst().get("b"), 0.0);
    assertEquals(3.0, max.getSecond(), 0.0);
    // The minimum at (0.3, 0.7) lies inside both intervals, and only the shared checks in optimize
    // are applied.
    optimize(two, p -> Math.pow(p.get("a") - 0.3, 2) + Math.pow(p.get("b") - 0.7, 2), true);
  }
}
