/*
 * Takes White's temperature range for costs {1, 4, 3.5} and checks the Metropolis acceptance rule
 * at the lower end of that range. It counts acceptances over 10000 trials drawn from a seeded
 * Random.
 */
package sellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import jeep.math.ClosedInterval;

import org.junit.Test;

public class MetropolisHastingsTest {

  @Test
  public void acceptsByTheMetropolisCriterionAtWhitesTemperatures() {
    final ClosedInterval.Double range = WhiteCoolingScheduleParameters
        .WhiteTemperatureRangeForSA(Arrays.asList(1.0, 4.0, 3.5));
    // For these three costs, the expected range runs from 0.5 up to about 1.607.
    assertEquals(0.5, range.getLower(), 1e-12);
    assertEquals(1.607, range.getLower() + range.getLength(), 1e-3);
    final double t = range.getLower();
    final Random random = new Random(3);
    int accepted = 0;
    for (int i = 0; i < 10000; ++i) {
      // Improving moves must always be accepted: a lower cost when minimizing, or a higher one
      // when maximizing.
      assertTrue(MetropolisHastings.apply(1.0, 0.0, t, true, random));
      assertTrue(MetropolisHastings.apply(1.0, 2.0, t, false, random));
      if (MetropolisHastings.apply(1.0, 1.5, t, true, random)) {
        ++accepted;
      }
    }
    // At t = 0.5, a worse move of 0.5 should be accepted with probability exp(-1) ≈ 0.368, within
    // 0.02.
    assertEquals(Math.exp(-0.5 / t), accepted / 10000.0, 0.02);
    // At zero temperature, a worse move (0.5 below 1.0 while maximizing) must be rejected.
    assertFalse(MetropolisHastings.apply(1.0, 0.5, 0.0, false, random));
  }

  @Test(expected = IllegalArgumentException.class)
  public void negativeTemperatureIsRejected() {
    MetropolisHastings.apply(1.0, 0.5, -0.1, true, new Random(1));
  }
}
