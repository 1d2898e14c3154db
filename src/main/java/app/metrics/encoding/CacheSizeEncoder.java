/*
 * Serializes a CacheSize into a T5.e_2 encoder context as two entries, currentBytes then maxBytes.
 * Each entry goes through a, under a T5.c_2 key whose descriptor is built from W5.a_2 with 1 or 2.
 */
package app.metrics.encoding;

import app.media.ProtoHelper;

import app.model.groups.CacheSize;

import java.io.IOException;
import java.util.HashMap;

public final class CacheSizeEncoder implements T5.d_2 {
   public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
   public static final T5.c_2 currentCacheSizeBytesKey;
   public static final T5.c_2 maxCacheSizeBytesKey;

   static {
      // Keys are built once at class load and reused by INSTANCE on every call to a.
      HashMap fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(1));
      currentCacheSizeBytesKey = new T5.c_2("currentCacheSizeBytes", ProtoHelper.build(fields));
      fields = ProtoHelper.fieldMap(W5.e_2.class, new W5.a_2(2));
      maxCacheSizeBytesKey = new T5.c_2("maxCacheSizeBytes", ProtoHelper.build(fields));
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      CacheSize size = (CacheSize)value;
      T5.e_2 encoderContext = (T5.e_2)context;
      encoderContext.a(currentCacheSizeBytesKey, size.currentBytes);
      encoderContext.a(maxCacheSizeBytesKey, size.maxBytes);
   }
}
