// Stand-in for media3's TransferListener (media3-datasource) as the meter implements it.
package transfer;

/**
 * Lacks media3's DataSource argument and its initializing and bytes-transferred callbacks.
 */
public interface TransferListener {

    void onTransferStart(DataSpec dataSpec, boolean isNetwork);

    void onTransferEnd(DataSpec dataSpec, boolean isNetwork);
}
