/*
 * Tests two-fold cross-validation. The model builder is a least-squares line fitted with
 * SimpleRegression, and the score is the mean absolute difference within each pair. Cases take
 * random x in [0, 1) from a target function. The same seeded Random then goes on to the
 * validation, so both the sampling and the fold split repeat. The tests check three things: a line
 * scores zero on linear data but not on a parabola, 11 cases give training sets of 6 and 5, and
 * fewer cases than folds are rejected.
 */
package sellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import funk.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import jeep.tuple.Tuple2;

import org.apache.commons.math3.stat.regression.SimpleRegression;
import org.junit.Test;

public class CrossValidationTest {

  /**
   * Fits a line with an intercept to every training case and returns its prediction as the model.
   * Each call captures its own regression, so models from different folds keep separate fits.
   */
  private static final Function1<List<FunctionPoint<Double, Double>>, Function1<Double, Double>> LINEAR_FIT = cases -> {
    final SimpleRegression sr = new SimpleRegression(true);
    for (final FunctionPoint<Double, Double> fp : cases) {
      sr.addData(fp.getInput(), fp.getOutput());
    }
    return x -> sr.predict(x);
  };

  /**
   * Averages |first - second| over the pairs. An empty list gives NaN, because 0.0 / 0 is NaN in
   * double arithmetic.
   */
  private static final Function1<List<Tuple2<Double, Double>>, Double> MEAN_ABS_ERROR = l -> {
    double total = 0.0;
    for (final Tuple2<Double, Double> t : l) {
      total += Math.abs(t.getFirst() - t.getSecond());
    }
    return total / l.size();
  };

  private static MeanAndSD crossValidate(final int numCases, final Function1<Double, Double> f) {
    // Every call uses seed 7, and this one Random feeds both the case sampling and the fold split,
    // so results repeat exactly.
    final Random random = new Random(7);
    final List<FunctionPoint<Double, Double>> cases = new ArrayList<FunctionPoint<Double, Double>>();
    for (int i = 0; i < numCases; ++i) {
      final double x = random.nextDouble();
      cases.add(new FunctionPoint<Double, Double>(x, f.apply(x)));
    }
    return CrossValidation.kFoldCrossValidate(2, cases, LINEAR_FIT, f, MEAN_ABS_ERROR, true, random);
  }

  @Test
  public void foldErrorIsNearZeroOnlyWhenTheModelFits() {
    final MeanAndSD line = crossValidate(10, x -> 2.0 * x + 1.0);
    // On exact linear data each fold's line reproduces 2x + 1, so the mean fold error is zero up
    // to rounding.
    assertEquals(0.0, line.getMean(), 1e-9);
    // A straight line cannot follow 3x² on [0, 1), so the mean error stays above 0.05.
    assertTrue(crossValidate(10, x -> 3.0 * x * x).getMean() > 0.05);
  }

  @Test
  public void casesThatDoNotDivideEvenlyStillFormTheFoldsAsked() {
    final List<Integer> trainingSizes = new ArrayList<Integer>();
    final List<FunctionPoint<Double, Double>> cases = new ArrayList<FunctionPoint<Double, Double>>();
    for (int i = 0; i < 11; ++i) {
      cases.add(new FunctionPoint<Double, Double>((double) i, 2.0 * i));
    }
    CrossValidation.kFoldCrossValidate(2, cases, l -> {
      trainingSizes.add(l.size());
      return LINEAR_FIT.apply(l);
    }, x -> 2.0 * x, MEAN_ABS_ERROR, false, new Random(7));
    // Training sets of 6 and then 5 mean held-out folds of 5 and then 6. All 11 cases are used
    // even though 11 does not divide by 2.
    assertEquals(Arrays.asList(6, 5), trainingSizes);
  }

  @Test(expected = IllegalArgumentException.class)
  public void fewerCasesThanFoldsIsRejected() {
    // A single case cannot fill two folds.
    crossValidate(1, x -> x);
  }
}
