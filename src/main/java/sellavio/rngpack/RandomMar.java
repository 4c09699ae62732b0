/*
 * Serves java.util.Random calls from a Ranmar generator through the adaptor.
 */
package sellavio.rngpack;

import edu.cornell.lassp.houle.RngPack.Ranmar;

public final class RandomMar extends JavaUtilRandomAdaptor
{	
	private static final long serialVersionUID = -4088662482863216201L;
	
	public RandomMar() {
    		super(new Ranmar());
  	}

  	public RandomMar(final long seed) {
    		super(new Ranmar(seed));
  	}

  	/**
  	 * Reseeding swaps in a new Ranmar built from seed.
  	 */
  	public void setSeed( final long seed ) {
    		set(new Ranmar(seed));
  	}
}
