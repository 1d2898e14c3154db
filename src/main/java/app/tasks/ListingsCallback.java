/*
 * Click handler for the live catch-up list: for the tapped position it opens CatchUpEpgActivity,
 * passing that channel's streamId, name and imageUrl as the extras stream_id, stream_name and
 * stream_icon.
 */
package app.tasks;

import android.content.Intent;

import app.callbacks.ItemClickCallback;

import models.StreamItem;

import com.selrotra.br.activity.catchup.CatchUpEpgActivity;
import com.selrotra.br.activity.catchup.CatchUpLiveActivity;

public final class ListingsCallback implements ItemClickCallback {
   public final CatchUpLiveActivity liveActivity;

   public ListingsCallback(CatchUpLiveActivity activity) {
      this.liveActivity = activity;
   }

   @Override
   public void onItemClick(int position) {
      CatchUpLiveActivity activity = this.liveActivity;
      Intent intent = new Intent(activity, CatchUpEpgActivity.class);
      // position must be a valid index into liveActivity.channels as it stands at click time; the
      // list is read three times, once per extra.
      intent.putExtra("stream_id", ((StreamItem)this.liveActivity.channels.get(position)).streamId);
      intent.putExtra("stream_name", ((StreamItem)this.liveActivity.channels.get(position)).name);
      intent.putExtra("stream_icon", ((StreamItem)this.liveActivity.channels.get(position)).imageUrl);
      this.liveActivity.startActivity(intent);
   }
}
