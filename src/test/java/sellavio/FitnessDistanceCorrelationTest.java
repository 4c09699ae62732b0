/*
 * Checks fitness-distance correlation on exact relations: distances that rise with fitness give 1
 * and distances that fall give -1, both within 1e-12. An empty list must throw
 * IllegalArgumentException.
 */
package sellavio;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.math3.util.Pair;
import org.junit.Test;

public class FitnessDistanceCorrelationTest {

  @Test
  public void exactRelationsGiveOneAndMinusOne() {
    assertEquals(1.0, FitnessDistanceCorrelation.apply(Arrays.asList(new Pair<>(1.0, 1),
        new Pair<>(2.0, 2), new Pair<>(3.0, 3))), 1e-12);
    assertEquals(-1.0, FitnessDistanceCorrelation.apply(Arrays.asList(new Pair<>(1.0, 3),
        new Pair<>(2.0, 2), new Pair<>(3.0, 1))), 1e-12);
  }

  @Test(expected = IllegalArgumentException.class)
  public void emptyListIsRejected() {
    FitnessDistanceCorrelation.apply(Collections.<Pair<Double, Integer>>emptyList());
  }
}
