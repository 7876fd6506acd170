package app.flow;

import java.util.ArrayList;

public abstract class ChannelFlow implements t3.a_2 {
   public final x2.i_2 context;
   public final int capacity;
   public final s3.a_2 onBufferOverflow;

   public ChannelFlow(x2.i_2 context, int capacity, s3.a_2 onBufferOverflow) {
      this.context      = context;
      this.capacity         = capacity;
      this.onBufferOverflow = onBufferOverflow;
   }

   /**
    * Merges new settings into this flow; returns this when nothing changes, else a copy from
    * withParams.
    */
   public final t3.a_2 fuse(x2.i_2 newContext, int newCapacity, s3.a_2 newOnBufferOverflow) {
      x2.i_2 context = this.context;
      x2.i_2 result = newContext.j(context);
      s3.a_2 overflow = s3.a_2.SUSPEND;
      s3.a_2 overflow2 = this.onBufferOverflow;
      int capacity = this.capacity;

      // Only a SUSPEND request merges capacities and keeps this flow's overflow policy; any other
      // policy replaces capacity and policy as given.
      if (newOnBufferOverflow == overflow) {
         // -3 is the default capacity and -2 a special marker; other values are summed
         if (capacity != -3) {
            if (newCapacity != -3) {
               // When this capacity is -2, the requested capacity is kept unchanged.
               if (capacity != -2) {
                  if (newCapacity != -2) {
                     newCapacity += capacity;
                     // A negative sum is clamped to Integer.MAX_VALUE, which also covers int
                     // overflow, e.g. MAX_VALUE + 1.
                     if (newCapacity < 0) {
                        newCapacity = Integer.MAX_VALUE;
                     }
                  } else {
                     // A requested -2 yields to this flow's capacity.
                     newCapacity = capacity;
                  }
               }
            } else {
               // A requested -3 keeps this flow's capacity.
               newCapacity = capacity;
            }
         }
         newOnBufferOverflow = overflow2;
      }

      // Returning this avoids a new flow when the merge changes nothing.
      if (v2.e_2.c(result, context) && newCapacity == capacity && newOnBufferOverflow == overflow2) {
         return this;
      } else {
         return this.withParams(result, newCapacity, newOnBufferOverflow);
      }
   }

   public abstract ChannelFlow withParams(x2.i_2 context, int capacity, s3.a_2 onBufferOverflow);

   /**
    * Lists only non-default settings, e.g. "Name[capacity=5]" when context is x2.j_2.c and
    * overflow is SUSPEND.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder();
      ArrayList parts = new ArrayList(4);
      x2.j_2 empty = x2.j_2.c;
      x2.i_2 context = this.context;
      int capacity = this.capacity;
      s3.a_2 suspend = s3.a_2.SUSPEND;
      s3.a_2 overflow = this.onBufferOverflow;
      if (context != empty) {
         StringBuilder contextPart = new StringBuilder("context=");
         contextPart.append(context);
         parts.add(contextPart.toString());
      }

      if (capacity != -3) {
         StringBuilder capacityPart = new StringBuilder("capacity=");
         capacityPart.append(capacity);
         parts.add(capacityPart.toString());
      }

      if (overflow != suspend) {
         StringBuilder overflowPart = new StringBuilder("onBufferOverflow=");
         overflowPart.append(overflow);
         parts.add(overflowPart.toString());
      }

      sb.append(this.getClass().getSimpleName());
      sb.append('[');
      sb.append(w2.l_2.J0(parts, ", ", null, null, null, 62));
      sb.append(']');
      return sb.toString();
   }
}
