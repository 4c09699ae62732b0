/*
 * Maps parameter names to the closed intervals their values are clamped into.
 */
package sellavio.paramoptimisation;

import java.util.HashMap;

import jeep.math.ClosedInterval;

public final class ParameterSchema extends HashMap<String, ClosedInterval.Double> {

	private static final long serialVersionUID = 3119041328328604957L;

}
