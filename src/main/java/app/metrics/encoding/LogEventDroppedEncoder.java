/*
 * Serializes a TimedEntry into a T5.e_2 context: timestamp goes through a under
 * eventsDroppedCount, and entry goes through c under reason.
 */
package app.metrics.encoding;

import app.media.ProtoHelper;

import app.model.groups.TimedEntry;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements T5.d_2 {
   public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
   public static final T5.c_2 eventsDroppedCountKey;
   public static final T5.c_2 reasonKey;

   static {
      HashMap fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(1));
      eventsDroppedCountKey = new T5.c_2("eventsDroppedCount", ProtoHelper.build(fields));
      // The reason key is built with W5.a_2(3), not 2, so no key in this encoder uses 2.
      fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(3));
      reasonKey = new T5.c_2("reason", ProtoHelper.build(fields));
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      TimedEntry entry = (TimedEntry)value;
      T5.e_2 encoderContext = (T5.e_2)context;
      // Entries are written in key order, 1 then 3.
      encoderContext.a(eventsDroppedCountKey, entry.timestamp);
      encoderContext.c(reasonKey, entry.entry);
   }
}
