package app.flow;

public final class ChannelCollector implements t3.b_2 {
   public final s3.q_2 sink;

   public ChannelCollector(s3.o channel) {
      this.sink = channel;
   }

   @Override
   public final Object a(Object value, x2.e_2 continuation) {
      // Only the suspension marker propagates; any other result becomes v2.m_2.a.
      value = this.sink.h(value, continuation);
      return value == y2.a_2.COROUTINE_SUSPENDED ? value : v2.m_2.a;
   }
}
