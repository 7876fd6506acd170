package app.flow;

/**
 * Forwards resumption to delegate but reports its own context.
 */
public final class DelegatingContinuation implements x2.e_2, z2.d_2 {
   public final x2.e_2 delegate;
   public final x2.i_2 context;

   public DelegatingContinuation(x2.e_2 continuation, x2.i_2 context) {
      this.delegate = continuation;
      this.context  = context;
   }

   @Override
   public final z2.d_2 d() {
      x2.e_2 delegate = this.delegate;
      z2.d_2 frame;
      if (delegate instanceof z2.d_2) {
         frame = (z2.d_2) delegate;
      } else {
         frame = null;
      }

      z2.d_2 result = frame;
      return result;
   }

   @Override
   public final x2.i_2 f() {
      return context;
   }

   @Override
   public final void i(Object arg) {
      delegate.i(arg);
   }
}
