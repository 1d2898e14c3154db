/*
 * Serializes a CategoryGroup as four entries in a T5.e_2 context: header as window, items as
 * logSourceMetrics, source as globalMetrics and label as appNamespace. Each entry is keyed by a
 * descriptor built from W5.a_2 with 1 through 4.
 */
package app.metrics.encoding;

import app.media.ProtoHelper;

import app.model.groups.CategoryGroup;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements T5.d_2 {
   public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
   public static final T5.c_2 windowKey;
   public static final T5.c_2 logSourceMetricsKey;
   public static final T5.c_2 globalMetricsKey;
   public static final T5.c_2 appNamespaceKey;

   static {
      // Built once at class load, so INSTANCE reuses the same four keys on every call.
      HashMap fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(1));
      windowKey = new T5.c_2("window", ProtoHelper.build(fields));
      fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(2));
      logSourceMetricsKey = new T5.c_2("logSourceMetrics", ProtoHelper.build(fields));
      fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(3));
      globalMetricsKey = new T5.c_2("globalMetrics", ProtoHelper.build(fields));
      fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(4));
      appNamespaceKey = new T5.c_2("appNamespace", ProtoHelper.build(fields));
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      CategoryGroup metrics = (CategoryGroup)value;
      T5.e_2 encoderContext = (T5.e_2)context;
      encoderContext.c(windowKey, metrics.header);
      encoderContext.c(logSourceMetricsKey, metrics.items);
      encoderContext.c(globalMetricsKey, metrics.source);
      encoderContext.c(appNamespaceKey, metrics.label);
   }
}
