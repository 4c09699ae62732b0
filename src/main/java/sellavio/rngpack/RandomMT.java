/*
 * Serves java.util.Random calls from a RanMT generator through the adaptor.
 */
package sellavio.rngpack;

import edu.cornell.lassp.houle.RngPack.RanMT;

public final class RandomMT extends JavaUtilRandomAdaptor
{	
	private static final long serialVersionUID = -4830147865405935195L;

	public RandomMT() {
    		super(new RanMT());
  	}

  	public RandomMT(final long seed) {
    		super(new RanMT(seed));
  	}

  	/**
  	 * Reseeding swaps in a new RanMT built from seed.
  	 */
  	public void setSeed( final long seed ){
    		set(new RanMT(seed));
  	}
}
