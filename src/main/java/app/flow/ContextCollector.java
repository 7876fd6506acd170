package app.flow;

public final class ContextCollector implements t3.b_2 {
   public final x2.i_2 context;
   public final Object contextState;
   public final u3.p_2 handler;

   public ContextCollector(t3.b_2 downstream, x2.i_2 context) {
      this.context      = context;
      // Computed once from context and reused for every emitted value.
      this.contextState = a2.b_2.c0(context);
      this.handler      = new u3.p_2(downstream, null);
   }

   @Override
   public final Object a(Object value, x2.e_2 continuation) {
      // Each value is passed to handler under context.
      Object result = a2.b_2.h0(context, value, contextState, handler, continuation);

      if (result == y2.a_2.COROUTINE_SUSPENDED) {
         return result;
      }

      return v2.m_2.a;
   }
}
