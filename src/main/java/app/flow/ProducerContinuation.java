package app.flow;

public final class ProducerContinuation extends z2.c_2 {
   public final u3.j_2 owner;
   public Object pendingResult;
   public int stateFlags;
   public u3.j_2 parentOwner;
   public Object savedState;

   public ProducerContinuation(u3.j_2 owner, x2.e_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object j(Object result) {
      this.pendingResult = result;
      // Sets the sign bit of stateFlags before owner.a is re-entered with this continuation.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.a(null, this);
   }
}
