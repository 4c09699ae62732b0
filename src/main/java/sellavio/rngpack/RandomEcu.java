/*
 * Serves java.util.Random calls from a Ranecu generator through the adaptor.
 */
package sellavio.rngpack;

import edu.cornell.lassp.houle.RngPack.Ranecu;

public final class RandomEcu extends JavaUtilRandomAdaptor
{	
	private static final long serialVersionUID = 5618960110315533059L;

	public RandomEcu() {
    		super(new Ranecu());
  	}

  	public RandomEcu(final long seed) {
    		super( new Ranecu(seed) );
  	}
  
  	/**
  	 * Reseeding swaps in a new Ranecu built from seed.
  	 */
  	public void setSeed( final long seed ) {
    		set(new Ranecu(seed));
  	}
}
