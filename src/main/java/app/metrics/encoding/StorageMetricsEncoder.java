/*
 * Serializes a SourceHolder as a single entry: its payload goes to the context's c under the
 * storageMetrics key. That key is built once at class load from W5.a_2(1) and shared by every call
 * through INSTANCE.
 */
package app.metrics.encoding;

import app.media.ProtoHelper;

import app.model.groups.SourceHolder;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements T5.d_2 {
   public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
   public static final T5.c_2 storageMetricsKey;

   static {
      HashMap fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(1));
      storageMetricsKey = new T5.c_2("storageMetrics", ProtoHelper.build(fields));
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      SourceHolder holder = (SourceHolder)value;
      ((T5.e_2)context).c(storageMetricsKey, holder.payload);
   }
}
