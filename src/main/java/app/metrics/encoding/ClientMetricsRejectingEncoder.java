/*
 * Encoder whose a always throws ErrorHelper.unsupported(object); loading the class only calls
 * T5.c_2.a with "clientMetrics" and stores no key.
 */
package app.metrics.encoding;

import app.util.ErrorHelper;

public final class ClientMetricsRejectingEncoder implements T5.d_2 {
   public static final ClientMetricsRejectingEncoder INSTANCE = new ClientMetricsRejectingEncoder();

   static {
      T5.c_2.a("clientMetrics");
   }

   @Override
   public final void a(Object object, Object object2) {
      throw ErrorHelper.unsupported(object);
   }
}
