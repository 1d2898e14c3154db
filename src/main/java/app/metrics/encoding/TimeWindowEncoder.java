/*
 * Serializes a Range into a T5.e_2 context by writing start under startMs and end under endMs,
 * both through a. The keys are built once from W5.a_2 with 1 and 2.
 */
package app.metrics.encoding;

import app.media.ProtoHelper;

import app.model.groups.Range;

import java.io.IOException;
import java.util.HashMap;

public final class TimeWindowEncoder implements T5.d_2 {
   public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
   public static final T5.c_2 startMsKey;
   public static final T5.c_2 endMsKey;

   static {
      HashMap fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(1));
      startMsKey = new T5.c_2("startMs", ProtoHelper.build(fields));
      fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(2));
      endMsKey = new T5.c_2("endMs", ProtoHelper.build(fields));
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      Range range = (Range)value;
      T5.e_2 encoderContext = (T5.e_2)context;
      // Start is written before end, and both values are passed as given with no comparison
      // between them.
      encoderContext.a(startMsKey, range.start);
      encoderContext.a(endMsKey, range.end);
   }
}
