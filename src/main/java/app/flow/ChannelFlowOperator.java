package app.flow;

import h3.r_2;

public abstract class ChannelFlowOperator extends ChannelFlow {
   public final t3.a_2 flow;

   public ChannelFlowOperator(t3.a_2 flow, x2.i_2 context, int capacity, s3.a_2 onBufferOverflow) {
      super(context, capacity, onBufferOverflow);
      this.flow     = flow;
   }

   @Override
   public final Object b(t3.b_2 collector, x2.e_2 continuation) {
      Boolean initial = Boolean.FALSE;
      Object unit = v2.m_2.a;
      Object collectWith;
      // Only capacity -3 may skip the channel; every other capacity goes through the u3.c_2 block
      // at the end.
      if (capacity == -3) {
         x2.i_2 collectContext = continuation.f();

         x2.i_2 other = context;
         x2.c_2 fold = x2.c_2.h;
         x2.i_2 newContext;
         if (!(Boolean) other.c(initial, fold)) {
            newContext = collectContext.j(other);
         } else {
            newContext = r_2.p(collectContext, other, false);
         }

         // Same context as the collector: collect in place with no switch.
         if (v2.e_2.c(newContext, collectContext)) {
            collectWith = collectTo(collector, continuation);
            return collectWith == y2.a_2.COROUTINE_SUSPENDED ? collectWith : unit;
         }

         d5.i_2 key = d5.i_2.q;
         // Same value under d5.i_2.q: run under newContext without a channel.
         if (v2.e_2.c(newContext.l(key), collectContext.l(key))) {
            x2.i_2 currentContext = continuation.f();
            t3.b_2 target = collector;
            // ChannelCollector and NopCollector are used as is; any other collector is wrapped in
            // a ContextCollector.
            if (!(collector instanceof ChannelCollector ? true : collector instanceof NopCollector)) {
               target = new ContextCollector(collector, currentContext);
            }

            u3.f_2 block = new u3.f_2(this, null);
            collectWith = a2.b_2.h0(newContext, target, a2.b_2.c0(newContext), block, continuation);
            // Any result other than the suspension marker is reported as unit.
            if (collectWith != y2.a_2.COROUTINE_SUSPENDED) {
               collectWith = unit;
            }

            if (collectWith == y2.a_2.COROUTINE_SUSPENDED) {
               return collectWith;
            }

            return unit;
         }
      }

      // Fallback path for other capacities or a differing d5.i_2.q value.
      u3.c_2 block = new u3.c_2(null, collector, this);
      collectWith = r_2.l(block, continuation);
      if (collectWith != y2.a_2.COROUTINE_SUSPENDED) {
         collectWith = unit;
      }

      if (collectWith == y2.a_2.COROUTINE_SUSPENDED) {
         unit = collectWith;
      }

      return unit;
   }

   public abstract Object collectTo(t3.b_2 collector, x2.e_2 continuation);

   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(this.flow);
      sb.append(" -> ");
      sb.append(super.toString());
      return sb.toString();
   }
}
