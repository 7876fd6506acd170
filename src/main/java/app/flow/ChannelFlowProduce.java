package app.flow;

import h3.r_2;

public final class ChannelFlowProduce extends ChannelFlowOperator {
   public final g3.q_2 channel;

   public ChannelFlowProduce(g3.q_2 channel, t3.a_2 flow, x2.i_2 context, int capacity, s3.a_2 onBufferOverflow) {
      super(flow, context, capacity, onBufferOverflow);
      this.channel = channel;
   }

   @Override
   public final ChannelFlow withParams(x2.i_2 context, int capacity, s3.a_2 onBufferOverflow) {
      return new ChannelFlowProduce(this.channel, this.flow, context, capacity, onBufferOverflow);
   }

   @Override
   public final Object collectTo(t3.b_2 collector, x2.e_2 continuation) {
      u3.k_2 block = new u3.k_2(this, collector, null);
      Object scoped = r_2.l(block, continuation);

      Object result;
      // COROUTINE_SUSPENDED passes through; any completed result becomes v2.m_2.a.
      if (scoped == y2.a_2.COROUTINE_SUSPENDED) {
         result = scoped;
      } else {
         result = v2.m_2.a;
      }

      return result;
   }
}
