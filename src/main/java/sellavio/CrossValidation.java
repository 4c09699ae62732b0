package sellavio;

import com.google.common.base.Preconditions;

import funk.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import jeep.tuple.Tuple2;

import org.apache.commons.math3.stat.regression.SimpleRegression;

/**
 * Utilities for performing k-fold cross-validation
 *
 */
public final class CrossValidation {

  /**
   * Apply k-fold cross-validation to estimate the generalizability of a
   * potential model given training cases and objectives
   * 
   * @param numFolds
   *          Number of folds to form the validation and testing datasets
   * @param trainingCases
   *          All of the training cases for a potential model, in the form
   *          (input,output) tuples
   * @param trainer
   *          Function to train a model of the same object as f above given
   *          training cases. A trained model is a Function1, mapping an
   *          input (as an Input) to predicted outputs (as Outputs).
   * @param f
   *          Function the model is attempting to approximate
   * @param testingErrorFn
   *          Function for measuring the difference between true
   *          outputs/observations and predicted values
   * @param permuteTrainingCases
   *          Prior to the creation of folds, should the training cases be
   *          randomly permuted to examine the finite sample noise?
   * @param random
   *          source of randomness
   * @return mean and standard deviation of the testing errors as result of
   *         applying testingErrorFn to the predicted outputs outputs and the
   *         hold-out set
   */
  public static <I, O> MeanAndSD kFoldCrossValidate(final int numFolds,
      final List<FunctionPoint<I, O>> trainingCases,
      final Function1<List<FunctionPoint<I, O>>, Function1<I, O>> trainer,
      final Function1<I, O> f,
      final Function1<List<Tuple2<O, O>>, Double> testingErrorFn,
      final boolean permuteTrainingCases, final Random random) {
    // form folds
    final int numTrainingSamplesPerFold = trainingCases.size() / numFolds;
    // Shuffling reorders the caller's list in place, and it must come before partitioning because
    // the folds are views over the list as it then stands.
    if (permuteTrainingCases) {
      Collections.shuffle(trainingCases, random);
    }
    // The list needs at least numFolds cases, or some fold would be empty.
    Preconditions.checkArgument(numTrainingSamplesPerFold > 0, "fewer cases than folds");
    // Fold i holds cases i*n/numFolds up to (i+1)*n/numFolds, so every case falls in one fold and
    // fold sizes differ by at most one; for example, 11 cases in 2 folds give folds of 5 and 6.
    final List<List<FunctionPoint<I, O>>> partitions = new ArrayList<List<FunctionPoint<I, O>>>();
    for (int i = 0; i < numFolds; ++i) {
      partitions.add(trainingCases.subList(i * trainingCases.size() / numFolds,
          (i + 1) * trainingCases.size() / numFolds));
    }
    assert partitions.size() == numFolds;

    // conduct cross-validation
    final double[] foldErrors = new double[partitions.size()];
    // Each partition serves exactly once as the hold-out set, giving one error per fold.
    for (int i = 0; i < partitions.size(); ++i) {

      // train the model on k-1 folds
      final List<FunctionPoint<I, O>> trainingSamples = new ArrayList<FunctionPoint<I, O>>();
      // The training set is every partition except the current one, copied into a fresh list.
      for (int j = 0; j < partitions.size(); ++j) {
        if (i != j) {
          trainingSamples.addAll(partitions.get(j));
        }
      }
      final Function1<I, O> model = trainer.apply(trainingSamples);

      // how well does the model perform on the hold-out set?
      final List<FunctionPoint<I, O>> validationData = partitions.get(i);
      final List<Tuple2<O, O>> testingResult = new ArrayList<Tuple2<O, O>>();
      for (int k = 0; k < validationData.size(); ++k) {
        final FunctionPoint<I, O> fp = validationData.get(k);
        // Pairs are (predicted, observed), and testingErrorFn receives them in that order.
        testingResult.add(Tuple2.cons(model.apply(fp.getInput()),
            fp.getOutput()));
      }
      foldErrors[i] = testingErrorFn.apply(testingResult);
    }
    // The mean and standard deviation are taken across folds, not across individual cases.
    return new MeanAndSD(foldErrors);
  }

  public static void main(final String[] args) {
    // A fixed seed makes the generated points and the run repeatable.
    final Random random = new Random(0x12345678);

    final int numFunctionPoints = 10;
    final int inputDim = 1;

    // define objectives
    final Function1<double[], Double> f = new Function1<double[], Double>() {
      @Override
      public Double apply(final double[] args) {
        return args[0];
      }
    };
    final Function1<List<Tuple2<Double, Double>>, Double> rmsError = new Function1<List<Tuple2<Double, Double>>, Double>() {
      @Override
      public Double apply(final List<Tuple2<Double, Double>> l) {
        double result = 0.0;
        for (final Tuple2<Double, Double> t : l) {
          final double d = t.getFirst() - t.getSecond();
          result += (d * d);
        }
        // An empty list gives 0/0, which is NaN.
        return Math.sqrt(result / l.size());
      }
    };

    // linear model fitted by simple regression on the first input dimension
    class UnivariateRegressionFn implements Function1<double[], Double> {
      /**
       * Passing true makes the regression fit an intercept as well as a slope.
       */
      private SimpleRegression sr = new SimpleRegression(true);

      public UnivariateRegressionFn(
          final List<FunctionPoint<double[], Double>> trainingSet) {
        for (final FunctionPoint<double[], Double> fp : trainingSet) {
          sr.addObservation(fp.getInput(), fp.getOutput().doubleValue());
        }
      }

      @Override
      public Double apply(final double[] x) {
        // Only the first input dimension feeds the prediction.
        return sr.predict(x[0]);
      }
    }

    // define the trainer routine for training a linear model
    final Function1<List<FunctionPoint<double[], Double>>, Function1<double[], Double>> trainer = new Function1<List<FunctionPoint<double[], Double>>, Function1<double[], Double>>() {
      @Override
      public Function1<double[], Double> apply(
          final List<FunctionPoint<double[], Double>> trainingSet) {
        return new UnivariateRegressionFn(trainingSet);
      }
    };

    // generate random function points
    final List<FunctionPoint<double[], Double>>
    functionPoints = new ArrayList<FunctionPoint<double[], Double>>();
    for (int i = 0; i < numFunctionPoints; ++i) {
      final double[] inputs = new double[inputDim];
      for (int j = 0; j < inputDim; ++j) {
        inputs[j] = random.nextDouble();
      }
      // Outputs follow 3x², so a straight-line fit leaves a nonzero error.
      final double output = 3.0 * inputs[0] * inputs[0];
      functionPoints.add(new FunctionPoint<double[], Double>(inputs, output));
    }

    // conduct k-fold cross-val

    final int numFolds = 2;
    final boolean permuteTrainingCases = false;
    // With 10 points and 2 folds, each model trains on 5 points and is tested on the other 5.
    final MeanAndSD results = CrossValidation.kFoldCrossValidate(
        numFolds, functionPoints, trainer, f, rmsError, permuteTrainingCases, random);
    System.out.println("results: " + results);
  }
}
