package sellavio.paramoptimisation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jeep.math.ClosedInterval;
import jeep.tuple.Tuple2;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.optimization.GoalType;
import org.apache.commons.math3.optimization.PointValuePair;
import org.apache.commons.math3.optimization.direct.NelderMeadSimplex;
import org.apache.commons.math3.optimization.direct.SimplexOptimizer;

/**
 * 
 * Description: uses Nelder-Mead algorithm from Apache Commons Math to find
 * parameter combination which maximizes or minimizes the value of 
 * a given scalar valued function (which is made to take parameters
 * of type Map<String, Double>). Function value can be determined using
 * a sound synthesis algorithm taking parameters as arguments and sound
 * statistics which can be extracted from the chosen feedback function.
 *
 */
public final class NelderMeadParameterOptimization {

  // Max number of evaluations
  public static final int MAX_EVAL = 1000;
  
  /**
   * Called once per evaluation with a fresh map holding every schema name, each value clamped into
   * its interval.
   */
  public static interface RunAlgToBeOptimized {
    public double apply(Map<String, Double> params);
  }

  /**
   * For a given scalar valued function produced by synthesizing a sound using a 
   * sound producing algorithm, finds set of parameters which
   * maximizes or minimizes the scalar value. 
   * @param runAlg: sound synthesis algorithm. Any sound statistics required for
   *  	computing feedback values must be dealt with inside the sound algorithm.
   * @param paramSchema: contains closed intervals of values in which various
   * 		parameters are permitted to lie.
   * @return tuple of optimal parameter values, and the value of the function at
   * 		at those parameter values. 
   */
  public static Tuple2<Map<String, Double>, Double> optimizeParams(
    final RunAlgToBeOptimized runAlg, final ParameterSchema paramSchema,
    boolean isMinimizing) {

    // Both lists come from the same unmodified HashMap, so keySet and values iterate in matching
    // order and index i pairs a name with its interval.
    final List<String> paramNames = new ArrayList<String>(
      paramSchema.keySet());
    final List<ClosedInterval.Double> values = new ArrayList<ClosedInterval.Double>(
      paramSchema.values());

    final MultivariateFunction f = new MultivariateFunction() {
      @Override
      public double value(final double[] args) {
        final Map<String, Double> params = new HashMap<>();
        for (int i = 0; i < paramNames.size(); ++i) {
          // The simplex is unconstrained and can step outside an interval, so each coordinate is
          // clamped before the algorithm sees it.
          final double value = paramSchema.get(paramNames.get(i)).clamp(
            args[i]);
          params.put(paramNames.get(i), value);
        }
        return runAlg.apply(params);
      }
    };

    final double[] startPoint = new double[values.size()];
    // A zero-length interval gives a zero step, which the simplex constructor rejects.
    final double[] steps = new double[values.size()];

    for (int i = 0; i < values.size(); ++i) {
      // Use lower corner of parameter region as starting point
      startPoint[i] = values.get(i).getLower();
      // Set step size of simplex to the length of each interval
      steps[i] = values.get(i).getLength();
    }

    // Create main Apache Commons Math objects 
    final NelderMeadSimplex nms = new NelderMeadSimplex(steps);
    nms.build(startPoint);

    final SimplexOptimizer opt = new SimplexOptimizer();
    opt.setSimplex(nms);

    // Each evaluation runs the whole synthesis, so MAX_EVAL caps the number of runs. Exceeding it
    // throws TooManyEvaluationsException instead of returning a result.
    final PointValuePair best = opt.optimize(MAX_EVAL, f,
      isMinimizing ? GoalType.MINIMIZE : GoalType.MAXIMIZE, startPoint);
    
    Map<String, Double> bestParams = new HashMap<String, Double>();
    for (int i = 0; i < values.size(); ++i)
    	bestParams.put(paramNames.get(i), values.get(i).clamp(best.getPoint()[i]));
    
    // Each parameter is returned clamped, as f saw it, so the value belongs to it.
    return Tuple2.cons(bestParams, best.getValue());
  }

}
