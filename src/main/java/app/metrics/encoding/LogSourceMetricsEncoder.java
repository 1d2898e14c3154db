/*
 * Serializes a NamedList into a T5.e_2 context as two entries, both written with c: title under
 * logSource and tags under logEventDropped. Their keys are built from W5.a_2 with 1 and 2.
 */
package app.metrics.encoding;

import app.media.ProtoHelper;

import app.model.groups.NamedList;

import java.io.IOException;
import java.util.HashMap;

public final class LogSourceMetricsEncoder implements T5.d_2 {
   public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
   public static final T5.c_2 logSourceKey;
   public static final T5.c_2 logEventDroppedKey;

   static {
      HashMap fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(1));
      logSourceKey = new T5.c_2("logSource", ProtoHelper.build(fields));
      fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(2));
      logEventDroppedKey = new T5.c_2("logEventDropped", ProtoHelper.build(fields));
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      NamedList list = (NamedList)value;
      T5.e_2 encoderContext = (T5.e_2)context;
      // Title is written before tags, matching key numbers 1 then 2.
      encoderContext.c(logSourceKey, list.title);
      encoderContext.c(logEventDroppedKey, list.tags);
   }
}
