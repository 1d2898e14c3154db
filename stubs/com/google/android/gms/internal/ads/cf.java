// Stand-in for a play-services-ads internal class (shrunk name: cf): a provider of the report presenter.
package com.google.android.gms.internal.ads;

public interface cf extends pC {
    @Override
    adsclient.ReportPresenter f();
}
