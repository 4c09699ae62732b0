/*
 * Serves java.util.Random calls from a Ranlux generator through the adaptor.
 */
package sellavio.rngpack;

import edu.cornell.lassp.houle.RngPack.Ranlux;

public final class RandomLux extends JavaUtilRandomAdaptor
{	
	private static final long serialVersionUID = -235367373588197269L;
	
	public RandomLux() {
    		super(new Ranlux());
  	}

  public RandomLux(final long seed) {
          super( new Ranlux(seed) );
  }       
  /**
   * Reseeding swaps in a new Ranlux built from seed.
   */
  public void setSeed( final long seed ) {
          set( new Ranlux(seed) );
  }
}
