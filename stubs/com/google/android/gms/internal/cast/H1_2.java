// Stand-in for com.google.common.util.concurrent.ListeningExecutorService as shaded into the Cast
// SDK (play-services-cast), shrunk name.
package com.google.android.gms.internal.cast;

import java.util.concurrent.ExecutorService;

public interface H1_2 extends ExecutorService {
}
