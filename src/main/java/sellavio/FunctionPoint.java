/*
 * Holds one sample of a function as an input and its output. CrossValidationTest builds lists of
 * these as the cases it fits and scores.
 */
package sellavio;

/**
 * An immutable pair of a function input and its output
 *
 * @param <I> input type
 * @param <O> output type
 */
public final class FunctionPoint<I, O> {

  /**
   * Function input
   */
  private final I input;

  /**
   * Function output at input
   */
  private final O output;

  /**
   * Create from an input and its output
   *
   * @param input
   *          function input
   * @param output
   *          function output at input
   */
  public FunctionPoint(final I input, final O output) {
    // Both references are stored as given, with no null check and no copy, so a mutable input or
    // output can still change after construction.
    this.input = input;
    this.output = output;
  }

  /**
   * Access the input
   *
   * @return function input
   */
  public I getInput() {
    return input;
  }

  /**
   * Access the output
   *
   * @return function output at input
   */
  public O getOutput() {
    return output;
  }
}
