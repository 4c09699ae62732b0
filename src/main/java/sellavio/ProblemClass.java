/*
 * Declares a problem class that reports its instance count as a double and builds instances from a
 * supplied random source.
 */
package sellavio;

import java.util.Random;

public interface ProblemClass<Instance> {
  public double numInstances();
  public Instance generate(Random random);
}
