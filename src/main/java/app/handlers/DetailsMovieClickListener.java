/*
 * Handles the buttons of the movie details screen, and mode picks the action: close, toggle
 * favourite, play, trailer, report, stop downloads, or (any other mode) start a download. Each
 * branch reads state the activity set up earlier, such as streamId, movieInfo, currentDownload and
 * storageHelper, and several branches return silently when that state is missing. The download
 * branch sets currentDownload.downloading before starting, and the same branch checks that flag to
 * refuse a second start.
 */
package app.handlers;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.DownloadService;
import com.selrotra.br.activity.player.PlayerMovieActivity;
import com.selrotra.br.activity.player.YouTubePlayerActivity;

import app.compat.PermissionCompat;
import database.AccountDatabase;
import app.models.DownloadItem;
import models.FavoriteMovie;
import report.ReportPresenter;
import exo_datasource.DelayedAction;
import utils.AppUtils;

public final class DetailsMovieClickListener implements View.OnClickListener {
    public final DetailsMovieActivity activity;
    public final int mode;

    public DetailsMovieClickListener(DetailsMovieActivity detailsMovieActivity, int i) {
        this.mode = i;
        this.activity = detailsMovieActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The favourite state is read once to choose between removing and adding; the
                // removal path checks it again inside the try before deleting the row by
                // stream_id.
                if (Boolean.TRUE.equals(activity.storageHelper.containsMovie("fav_movie", this.activity.streamId))) {
                    AccountDatabase storageHelper = this.activity.storageHelper;
                    String streamId = this.activity.streamId;
                    try {
                        if (Boolean.TRUE.equals(storageHelper.containsMovie("fav_movie", streamId))) {
                            storageHelper.database.delete("fav_movie", "stream_id=?", new String[]{streamId});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.activity.playButton.setImageResource(R.drawable.ic_main_love_off);
                    Toast.makeText(activity, this.activity.getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Adding stores the name, id, icon and rating with an empty last argument, then
                // switches playButton to ic_main_love_on.
                FavoriteMovie favoriteMovie = new FavoriteMovie(activity.streamName, this.activity.streamId, this.activity.streamIcon, this.activity.streamRating, "");
                this.activity.storageHelper.addMovie("fav_movie", favoriteMovie, 0);
                this.activity.playButton.setImageResource(R.drawable.ic_main_love_on);
                Toast.makeText(activity, this.activity.getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // Plays only when a download entry exists; its id, name and container identify the
                // stream for the player.
                if (activity.currentDownload != null) {
                    Intent intent = new Intent(activity, PlayerMovieActivity.class);
                    intent.putExtra("stream_id", this.activity.currentDownload.id);
                    intent.putExtra("movie_name", this.activity.currentDownload.name);
                    intent.putExtra("container", activity.currentDownload.container);
                    intent.putExtra("stream_rating", activity.streamRating);
                    intent.putExtra("stream_icon", activity.streamIcon);
                    activity.startActivity(intent);
                    return;
                }
                return;
            case 3:
                // The trailer opens only while the inline ll_video view is hidden and movieInfo
                // holds a non-empty trailer.
                if (activity.findViewById(R.id.ll_video).getVisibility() == View.GONE && activity.movieInfo != null && !activity.movieInfo.trailer.isEmpty()) {
                    String trailerId = this.activity.movieInfo.trailer;
                    if (this.activity.movieInfo.trailer.contains("https://")) {
                        trailerId = AppUtils.getYoutubeId(this.activity.movieInfo.trailer);
                    }
                    Intent intentYt = new Intent(activity, YouTubePlayerActivity.class);
                    intentYt.putExtra("stream_id", trailerId);
                    activity.startActivity(intentYt);
                    return;
                }
                return;
            case 4:
                if (activity.movieInfo != null) {
                    // The report text is the movie name with the prefix "Movies - ".
                    new ReportPresenter(activity).report("Movies - " + activity.movieInfo.name);
                }
                return;
            case 5:
                try {
                    // A stop request goes to DownloadService only when its queue has items; a null
                    // or empty queue ends the click.
                    if (DownloadService.queue == null || DownloadService.queue.isEmpty()) {
                        return;
                    }
                    Intent intentDownload = new Intent(activity, DownloadService.class);
                    intentDownload.setAction("com.mydownload.action.STOP");
                    activity.startService(intentDownload);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Without storage permission, checkStoragePermission is called again and the click
                // ends without starting a download.
                if (!Boolean.TRUE.equals(activity.checkStoragePermission())) {
                    activity.checkStoragePermission();
                    return;
                }
                if (activity.currentDownload == null) {
                    return;
                }
                // downloading is set further down before the request starts, so a second tap
                // during a download shows this toast instead. The 0 is Toast.LENGTH_SHORT.
                if (activity.currentDownload.downloading) {
                    Toast.makeText(activity, this.activity.getResources().getString(R.string.download_is_running), 0).show();
                    return;
                }
                boolean notificationsAllowed = true;
                // On API 33 and up, on devices that are not TV boxes, a missing POST_NOTIFICATIONS
                // grant is requested with code 103, and the download waits for another tap.
                if (!AppUtils.isTvBox(activity) && Build.VERSION.SDK_INT >= 33 && PermissionCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 103);
                    notificationsAllowed = false;
                }
                if (Boolean.TRUE.equals(notificationsAllowed)) {
                    // The stored-file check uses the container's extension. When a file is already
                    // recorded, the "already downloaded" toast is shown instead.
                    if (Boolean.FALSE.equals(this.activity.storageHelper.isDownloaded(this.activity.streamId, AppUtils.getContainerExtension(this.activity.currentDownload.container)))) {
                        try {
                            this.activity.currentDownload.downloading = true;
                            // The URL has the form <server>movie/<user>/<pass>/<id>.<container>;
                            // with streamId 42 and container mkv it ends in
                            // movie/<user>/<pass>/42.mkv.
                            String downloadUrl = activity.prefs.getServerUrl() + "movie/" + activity.prefs.getUsername() + "/" + activity.prefs.getPassword() + "/" + this.activity.streamId + "." + this.activity.currentDownload.container;
                            this.activity.apiClient.startDownload(new DownloadItem(this.activity.streamName, this.activity.streamId, this.activity.streamIcon, downloadUrl, AppUtils.getContainerExtension(this.activity.currentDownload.container)));
                            // A zero delay still defers DelayedAction to a later turn of the
                            // looper the Handler was created on, so it runs after this click
                            // returns.
                            new Handler().postDelayed(new DelayedAction(2, activity), 0L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    Toast.makeText(activity, this.activity.getResources().getString(R.string.download_already_file), 0).show();
                    return;
                }
                return;
        }
    }
}
