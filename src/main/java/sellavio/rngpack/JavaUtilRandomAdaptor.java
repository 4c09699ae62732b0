package sellavio.rngpack;

import edu.cornell.lassp.houle.RngPack.RandomElement;

import java.util.Random;

/*
*   This helper class bridges the functionality of RandomElements to the
*   java.util.Random class.
*/
abstract class JavaUtilRandomAdaptor extends Random {

	private static final long serialVersionUID = -8855401742300151623L;
 private RandomElement impl;

  protected JavaUtilRandomAdaptor(final RandomElement rng) {
    // Random's constructor calls the overridden setSeed before impl is set. Assigning impl
    // afterwards makes rng the generator actually used.
    super();
    impl = rng;
  }

  public abstract void setSeed( long seed );

  protected void set(final RandomElement rng) {
    impl = rng;
  }

  @Override
  protected int next(final int bits) {
    final long lo = 0;
    // For example, bits=8 gives hi=255 and raw 0.5 gives 128. For bits=32 values above
    // Integer.MAX_VALUE wrap negative on the cast, which covers the whole int range.
    final long hi = (1L << bits) - 1;

    long value = lo;
    value += (hi - lo + 1) * impl.raw();
                                                    
    // Theoretically cannot happen, but guard against floating point roundoff.
    if (value > hi) value = hi;
    
    return (int)value;
  }

  @Override
  public boolean nextBoolean() {
    return impl.coin();
  }

  @Override
  public double nextDouble() {
    final double result = impl.uniform(0, 1);
    // Checked only when assertions are enabled.
    assert(result >= 0 && result < 1.0);

    return result;
  }
                                                             
  @Override
  public float nextFloat() {
    final float result = (float)impl.uniform(0, 1);
    assert(result >= 0 && result < 1.0f);

    return result;
  }

  @Override
  public double nextGaussian() {
    return impl.gaussian();
  }

  @Override
  public int nextInt() {
    // Use the full 32 bits so every int value can be returned
    return next( 32 );
  }

  @Override
  public int nextInt(final int n) {
    // Passes n-1 so the range matches Random's exclusive bound n.
    return impl.choose(0, n-1);
  }

}
