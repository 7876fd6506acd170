package app.flow;

public final class NopCollector implements t3.b_2 {
   public static final NopCollector INSTANCE = new NopCollector();

   @Override
   public final Object a(Object value, x2.e_2 continuation) {
      return v2.m_2.a;
   }
}
