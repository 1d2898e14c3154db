/*
 * Handles taps from many settings, list and player screens through one listener class, where the
 * kind fixed at construction picks the branch that runs. Each branch casts target and data to the
 * types that branch expects. It then usually reads the holder's current adapter position and acts
 * on the owning activity: writing preferences, starting a player or sign-in screen, updating
 * global channel state, or moving a list selection. Positions are read when the tap happens, not
 * when the listener is built, so a rebound holder reports its current row. A kind paired with the
 * wrong object types fails with a ClassCastException only at click time.
 */
package app.settings.listeners;

import exo_datasource.DelayedAction;

import app.lists.ChannelListHolder;
import app.radio.RadioHolder;

import app.adapters.CardAdapter;
import app.adapters.CardHolder;
import app.adapters.FavoriteCardHolder;
import app.adapters.DetailViewHolder;
import app.adapters.FileItemHolder;
import app.adapters.HeaderViewHolder;
import app.adapters.IconTextHolder;
import app.adapters.ImageHolder;
import app.adapters.MultiTypeAdapter;
import app.adapters.OnItemClickListener;
import app.adapters.OnMovieItemClickListener;
import app.adapters.OnSourceSelectListener;
import app.adapters.OptionAdapter;
import app.adapters.PlayerListAdapter;
import app.adapters.PosterAdapter;
import app.adapters.PosterViewHolder;
import app.adapters.RadioItemHolder;
import app.adapters.SectionAdapter;
import app.adapters.TitleLayoutHolder;
import app.adapters.ToggleItemHolder;

import app.models.ArchiveEpgItem;
import models.CastItem;
import app.models.CategoryItem;
import models.ChannelItem;
import app.models.DownloadItem;
import models.EpgEntry;
import models.FavoriteMovie;
import app.models.FileItem;
import app.models.MenuItem;
import models.SeriesItem;
import app.models.SettingModel;
import models.StreamItem;

import app.playback.CallbackDispatcher;
import app.handlers.SeriesEpisodeSelectListener;
import app.tasks.CatchUpLoadTask;
import app.tasks.EpgActivityHolder;
import app.ui.listener.DialogDismissTask;
import app.ui.listener.IndexCallback;
import app.common.AppUtils;

import app.epg.EpgPosition;
import app.models.CatchUpPosition;
import app.catchup.CatchUpTag;

import holders.DetailsHolder;
import app.dialogs.DialogHolder;
import app.youtube.core.PlaybackController;
import app.youtube.player.MediaController;
import app.youtube.ui.PlayerControlHolder;
import report.ReportPresenter;
import app.helpers.LoadingHelper;
import app.session2.ClickAction;
import config.AppConfig;
import toasts.ToastUtils;

import com.selrotra.br.R;
import com.selrotra.br.activity.AddPlaylistActivity;
import com.selrotra.br.activity.AddSingleURLActivity;
import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.DetailsSeriesActivity;
import com.selrotra.br.activity.DownloadActivity;
import com.selrotra.br.activity.RadioActivity;
import com.selrotra.br.activity.SelectPlayerActivity;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.SignInDeviceActivity;
import com.selrotra.br.activity.catchup.CatchUpEpgActivity;
import com.selrotra.br.activity.epg.EPGOneActivity;
import com.selrotra.br.activity.epg.EPGTwoActivity;
import com.selrotra.br.activity.player.PlayerDownloadActivity;
import com.selrotra.br.activity.player.PlayerLocalActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;
import com.selrotra.br.activity.setting.SettingFormatActivity;
import com.selrotra.br.activity.setting.SettingMultiScreenActivity;
import com.selrotra.br.activity.setting.SettingTimeFormatActivity;
import com.selrotra.br.activity.ui.LocalStorageActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// One click listener shared by many screens; kind selects which handler runs.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick; any value not matched by a case, including negatives,
     * reaches the default branch, which expects a SignInActivity target and an ImageView as data.
     */
    public final int kind;
    /**
     * The primary object for the branch, such as an activity, adapter, holder, dialog or callback;
     * its concrete type depends entirely on kind.
     */
    public final Object target;
    /**
     * The secondary object for the branch, often the view holder whose position is read at click
     * time, or a view, checkbox, dialog owner or model item.
     */
    public final Object data;

    /**
     * Nothing is checked here, so the caller must pair target and data with types that match the
     * chosen kind.
     */
    public ClickDispatcher(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Fixes kind at 13 and keeps the adapter and file holder, so the played file is looked up by
     * the holder's position when the tap happens.
     */
    public ClickDispatcher(MultiTypeAdapter adapter, FileItem fileItem, FileItemHolder fileHolder) {
        this.kind = 13;
        this.target = adapter;
        this.data = fileHolder;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kinds 0, 1 and 2 share one pattern: save the setting, hide the progress bar, show
            // the current-format view, then post a delayed action to the activity after 500 ms.
            case 0: {
                SettingFormatActivity a1 = (SettingFormatActivity) target;
                ((w_2) data).Z(a1.live_format);
                a1.findViewById(R.id.progress_horizontal).setVisibility(View.GONE);
                a1.findViewById(R.id.current_format).setVisibility(View.VISIBLE);
                // The Handler is created on the thread running onClick, so the delayed action runs
                // back on that same looper half a second later.
                new Handler().postDelayed(new DelayedAction(11, a1), 500L);
                break;
            }

            // ======= CASE 1 =======
            case 1: {
                SettingMultiScreenActivity a2 = (SettingMultiScreenActivity) target;
                CheckBox cb = (CheckBox) data;

                w_2 prefs = a2.prefs;
                boolean checked = cb.isChecked();
                // The editor comes from a field of the activity's prefs object; apply() updates
                // the in-memory values at once and writes to disk in the background.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.E;
                // Stores whatever the checkbox shows at the moment of the tap under "is_screen".
                editor.putBoolean("is_screen", checked);
                editor.apply();
                a2.findViewById(R.id.progress_horizontal).setVisibility(View.GONE);
                a2.findViewById(R.id.current_format).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DelayedAction(13, a2), 500L);
                break;
            }

            // ======= CASE 2 =======
            case 2: {
                SettingTimeFormatActivity a3 = (SettingTimeFormatActivity) target;
                w_2 h1 = (w_2) data;
                // The stored value comes from the activity's is24Hour field, so the activity must
                // update that field before the tap reaches this branch.
                boolean is24 = a3.is24Hour;

                SharedPreferences.Editor editor = (SharedPreferences.Editor) h1.E;
                editor.putBoolean("time_format", is24);
                editor.apply();
                a3.findViewById(R.id.progress_horizontal).setVisibility(View.GONE);
                a3.findViewById(R.id.current_format).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DelayedAction(15, a3), 500L);
                break;
            }

            // ======= CASE 3 =======
            case 3: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                IconTextHolder iconHolder = (IconTextHolder) data;
                DetailsHolder h2 = (DetailsHolder) adapter.listener;

                // The adapter item at this row is cast to CastItem, so a row holding any other
                // type throws before the toast appears.
                CastItem castItem = (CastItem) adapter.items.get(iconHolder.getPosition());
                int pos = iconHolder.getPosition();
                DetailsMovieActivity fromM = (DetailsMovieActivity) h2.activity;

                // The toast text comes from the details holder's own list at the same index, so
                // that list must line up with the adapter's items.
                Toast.makeText(fromM, ((CastItem) h2.items.get(pos)).name, Toast.LENGTH_SHORT).show();
                break;
            }

            // ======= CASE 4 =======
            case 4: {
                PosterAdapter adapter2 = (PosterAdapter) target;
                PosterViewHolder posterHolder = (PosterViewHolder) data;
                ClickAction action = adapter2.listener;

                // The cast requires a DownloadItem at the tapped row of the adapter's list.
                DownloadItem downloadItem = (DownloadItem) adapter2.items.get(posterHolder.getPosition());
                int idx = posterHolder.getPosition();
                DownloadActivity downloadActivity = (DownloadActivity) action.target;

                Intent i5 = new Intent(downloadActivity, PlayerDownloadActivity.class);
                // Title and file path come from the activity's list at the holder position, so that list
                // must stay in step with the adapter's items.
                i5.putExtra("channel_title", ((DownloadItem) downloadActivity.downloads.get(idx)).title);
                i5.putExtra("channel_url", ((DownloadItem) downloadActivity.downloads.get(idx)).path);
                downloadActivity.startActivity(i5);
                break;
            }

            // ======= CASE 5 =======
            case 5: {
                ChannelListHolder listHolder = (ChannelListHolder) target;
                DetailViewHolder detailHolder = (DetailViewHolder) data;
                SeriesEpisodeSelectListener selectLis = (SeriesEpisodeSelectListener) listHolder.listener;

                EpgEntry ei = (EpgEntry) listHolder.items.get(detailHolder.getPosition());
                int eIdx = detailHolder.getPosition();
                // The episode selector receives the tapped row index and uses it to decide what to
                // show.
                selectLis.activity.episodeSelector.showInterstitial(eIdx);
                break;
            }

            // ======= CASE 6 =======
            case 6: {
                OptionAdapter optAdapter = (OptionAdapter) target;
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) data;
                // The click goes to the adapter's secondary listener, not its primary one.
                OnSourceSelectListener srcLis = (OnSourceSelectListener) optAdapter.secondary;

                StreamItem streamItem = (StreamItem) optAdapter.items.get(headerViewHolder.getPosition());
                // Only the row index is passed on; the listener looks up the stream itself.
                srcLis.onItemClick(headerViewHolder.getPosition());
                break;
            }

            // ======= CASE 7 =======
            case 7: {
                CardAdapter cardAdapter = (CardAdapter) target;
                FavoriteCardHolder ch2 = (FavoriteCardHolder) data;
                OnMovieItemClickListener movieClickListener = (OnMovieItemClickListener) cardAdapter.listener;

                FavoriteMovie fav2 = (FavoriteMovie) cardAdapter.items.get(ch2.getPosition());
                // The listener receives just the position and resolves the favourite from its own
                // data.
                movieClickListener.onItemClick(ch2.getPosition());
                break;
            }

            // ======= CASE 8 =======
            case 8: {
                RadioHolder holder17 = (RadioHolder) target;
                ImageHolder imgHolder = (ImageHolder) data;
                DialogHolder dialog16 = holder17.dialogHolder;

                StreamItem stream8 = (StreamItem) holder17.items.get(imgHolder.getPosition());
                int idx8 = imgHolder.getPosition();
                RadioActivity playActivity = (RadioActivity) dialog16.activity;

                // The global index refers to a row in the holder's list, so it is only meaningful
                // if that list has the same order as the activity's radioStreams.
                AppConfig.channelIndex = idx8;
                // Clearing before addAll makes the global list a copy of the current radio
                // streams; without it, repeated taps would append the same streams again each
                // time.
                if (!AppConfig.channels.isEmpty()) AppConfig.channels.clear();
                AppConfig.channels.addAll(playActivity.radioStreams);
                // The global list and index are both set before the activity refreshes, so
                // updateChannels sees the new state.
                playActivity.updateChannels();
                break;
            }

            // ======= CASE 9 =======
            case 9: {
                OptionAdapter optionAdapter9 = (OptionAdapter) target;
                RadioItemHolder radioHolder = (RadioItemHolder) data;

                // The selection takes the item's value field, not its row; for example, tapping
                // row 2 whose setting has value 5 sets selectedIndex to 5.
                int newValue = ((SettingModel) optionAdapter9.items.get(radioHolder.getPosition())).value;
                optionAdapter9.selectedIndex = newValue;
                // A redraw is needed so the radio marks move to the newly selected entry.
                optionAdapter9.refresh();
                break;
            }

            // ======= CASE 10 =======
            case 10: {
                PlayerListAdapter playerAdapter10 = (PlayerListAdapter) target;
                TitleLayoutHolder titleHolder = (TitleLayoutHolder) data;

                List cats10 = playerAdapter10.items;
                // A category whose id is "0" ignores the tap, leaving both the streams and the
                // highlighted row unchanged.
                if (!((CategoryItem) cats10.get(titleHolder.getPosition())).categoryId.equals("0")) {
                    SeriesEpisodeSelectListener selLis10 = (SeriesEpisodeSelectListener) playerAdapter10.listener;
                    CategoryItem catItem = (CategoryItem) cats10.get(titleHolder.getPosition());
                    int catIdx = titleHolder.getPosition();

                    DetailsSeriesActivity playSeries = selLis10.activity;
                    // The id is read from the activity's categories list at the same index, so
                    // that list must match the adapter's items row for row.
                    playSeries.selectedCategoryId = playSeries.categories.get(catIdx).categoryId;
                    playSeries.loadStreams();

                    // The highlight moves right after stream loading starts, not once it finishes.
                    playerAdapter10.selectedPosition = titleHolder.getPosition();
                    playerAdapter10.refresh();
                }
                break;
            }

            // ======= CASE 11 =======
            case 11: {
                MultiTypeAdapter multiAdapter11 = (MultiTypeAdapter) target;
                ToggleItemHolder toggleHolder = (ToggleItemHolder) data;
                DetailsHolder holder11 = (DetailsHolder) multiAdapter11.listener;

                MenuItem menuItem11 = (MenuItem) multiAdapter11.items.get(toggleHolder.getPosition());
                int position11 = toggleHolder.getPosition();
                SelectPlayerActivity activity11 = (SelectPlayerActivity) holder11.activity;
                // The tapped menu title is compared in order with localized strings and the first
                // match wins; a title that matches none of them does nothing.
                String title11 = ((MenuItem) holder11.items.get(position11)).title;

                if (title11.equals(activity11.getString(R.string.sync_xui_panel))) {
                    Intent intent = new Intent(activity11, SignInActivity.class);
                    // Every branch that finishes this screen uses this same flag value, and each
                    // one closes the chooser once the next screen has started.
                    intent.setFlags(67108864);
                    // The "from" extra tells the sign-in screen which login mode to use: "xtream"
                    // here, "stream" or an empty string in the branches below.
                    intent.putExtra("from", "xtream");
                    activity11.startActivity(intent);
                    activity11.finish();
                } else if (title11.equals(activity11.getString(R.string.stream_url))) {
                    Intent intent = new Intent(activity11, SignInActivity.class);
                    intent.setFlags(67108864);
                    intent.putExtra("from", "stream");
                    activity11.startActivity(intent);
                    activity11.finish();
                } else if (title11.equals(activity11.getString(R.string.steak_playlist))) {
                    Intent intent = new Intent(activity11, AddPlaylistActivity.class);
                    intent.setFlags(67108864);
                    intent.putExtra("from", "");
                    activity11.startActivity(intent);
                    activity11.finish();
                } else if (title11.equals(activity11.getString(R.string.device_mac))) {
                    Intent intent = new Intent(activity11, SignInDeviceActivity.class);
                    intent.setFlags(67108864);
                    intent.putExtra("from", "");
                    activity11.startActivity(intent);
                    activity11.finish();
                } else if (title11.equals(activity11.getString(R.string.add_show))) {
                    Intent intent = new Intent(activity11, AddSingleURLActivity.class);
                    intent.setFlags(67108864);
                    intent.putExtra("from", "");
                    activity11.startActivity(intent);
                    activity11.finish();
                } else if (title11.equals(activity11.getString(R.string.vlc_player))) {
                    Intent intent = new Intent(activity11, SignInActivity.class);
                    intent.setFlags(67108864);
                    intent.putExtra("from", "");
                    activity11.startActivity(intent);
                    activity11.finish();
                } else if (title11.equals(activity11.getString(R.string.local_video))) {
                    // This is the only branch that keeps the chooser open, so going back from the
                    // downloads screen returns here.
                    activity11.startActivity(new Intent(activity11, DownloadActivity.class));
                } else if (title11.equals(activity11.getString(R.string.choose_player))) {
                    LoadingHelper loadingHelper = new LoadingHelper(activity11);

                    // Mode 0 is private access; the login type is written as "videos" before the
                    // local storage screen opens, so it is already set when that screen starts.
                    SharedPreferences sp = activity11.getSharedPreferences("streambox_sph", 0);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("login_type", "videos");
                    edit.apply();

                    Intent intent = new Intent(activity11, LocalStorageActivity.class);
                    intent.setFlags(67108864);
                    intent.putExtra("from", "");
                    activity11.startActivity(intent);
                    activity11.finish();
                }
                break;
            }

            // ======= CASE 12 =======
            case 12: {
                CardAdapter cardAdapter12 = (CardAdapter) target;
                CardHolder ch3 = (CardHolder) data;
                OnItemClickListener onItem12 = (OnItemClickListener) cardAdapter12.listener;

                ChannelItem channelItem = (ChannelItem) cardAdapter12.items.get(ch3.getPosition());
                onItem12.onItemClick(ch3.getPosition());
                break;
            }

            // ======= CASE 13 =======
            case 13: {
                MultiTypeAdapter multiAdapter13 = (MultiTypeAdapter) target;
                FileItemHolder fileItemHolder13 = (FileItemHolder) data;
                CallbackDispatcher callbackDispatcher13 = (CallbackDispatcher) multiAdapter13.listener;

                // The file's name and path come from the activity's fileItems list at this index,
                // not from the adapter's items.
                int idx13 = fileItemHolder13.getPosition();
                LocalStorageActivity localActivity13 = (LocalStorageActivity) callbackDispatcher13.target;

                Intent intPlayer = new Intent(localActivity13, PlayerLocalActivity.class);
                intPlayer.putExtra("channel_title", ((FileItem) localActivity13.fileItems.get(idx13)).name);
                intPlayer.putExtra("channel_url", ((FileItem) localActivity13.fileItems.get(idx13)).path);
                localActivity13.startActivity(intPlayer);
                break;
            }

            // ======= CASE 14 =======
            case 14: {
                SectionAdapter sectionAdapter14 = (SectionAdapter) target;
                CatchUpPosition catchPos = (CatchUpPosition) data;
                EpgActivityHolder holder14 = (EpgActivityHolder) sectionAdapter14.primary;

                ArchiveEpgItem archiveItem14 = (ArchiveEpgItem) sectionAdapter14.items.get(catchPos.getPosition());
                int index14 = catchPos.getPosition();
                CatchUpEpgActivity catchUpEpgActivity = holder14.activity;

                // Only entries whose status is 1 react to a tap; any other status ignores it
                // without a message.
                if (((ArchiveEpgItem) catchUpEpgActivity.dayItems.get(index14)).status == 1) {
                    ArchiveEpgItem archiveItem = (ArchiveEpgItem) catchUpEpgActivity.dayItems.get(index14);
                    try {
                        // Stored times use a space between date and time, while the timeshift
                        // start parameter needs a colon there, so "... 20:30:00" is sent as
                        // "...:20:30:00".
                        SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        SimpleDateFormat timeShiftFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault());
                        SimpleDateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

                        // A malformed time here throws a ParseException that the outer catch
                        // handles, so the user sees "Unexpected error" rather than the date
                        // message.
                        Date startDate = fullFormat.parse(archiveItem.startTime);
                        Date endDate = fullFormat.parse(archiveItem.endTime);

                        if (startDate != null && endDate != null) {
                            String st = timeOnlyFormat.format(startDate);
                            String en = timeOnlyFormat.format(endDate);
                            String start = timeShiftFormat.format(startDate);

                            try {
                                // These time-only values serve only as a null check before
                                // building the URL; a failure here shows "Date parsing error".
                                Date startTime = timeOnlyFormat.parse(st);
                                Date endTime = timeOnlyFormat.parse(en);

                                if (startTime != null && endTime != null) {
                                    // The difference is taken between the full start and end
                                    // dates, so a programme across midnight keeps its length;
                                    // 5,400,000 ms divided by 60000 gives 90 minutes, and any
                                    // leftover seconds are dropped.
                                    long diff = endDate.getTime() - startDate.getTime();
                                    long minutes = diff / 60000L;

                                    // The timeshift request is built from the client's base URL
                                    // with query parameters for username, password, stream id,
                                    // formatted start time and duration in whole minutes.
                                    String url = catchUpEpgActivity.apiClient.getBaseUrl() + "streaming/timeshift.php?username=" +
                                            catchUpEpgActivity.apiClient.getUsername() + "&password=" +
                                            catchUpEpgActivity.apiClient.getPassword() + "&stream=" +
                                            catchUpEpgActivity.streamId + "&start=" + start + "&duration=" + String.valueOf(minutes);

                                    Intent intent14 = new Intent(catchUpEpgActivity, PlayerSingleURLActivity.class);
                                    // The stored title is Base64 text; flag 0 is the default
                                    // decoding mode, and bad input throws an exception that the
                                    // outer catch reports as "Unexpected error".
                                    byte[] decodedBytes = Base64.decode(archiveItem.title, 0);
                                    // The decoded bytes are turned into text using the platform's
                                    // default charset.
                                    String title14 = new String(decodedBytes);
                                    intent14.putExtra("channel_title", title14);
                                    intent14.putExtra("channel_url", url);
                                    catchUpEpgActivity.startActivity(intent14);
                                }
                            } catch (ParseException parse) {
                                ToastUtils.show(catchUpEpgActivity, "Date parsing error", 0);
                            }
                        }
                    } catch (Exception e14) {
                        ToastUtils.show(catchUpEpgActivity, "Unexpected error", 0);
                    }
                }
                break;
            }

            // ======= CASE 15 =======
            case 15: {
                PlayerListAdapter playerAdapter15 = (PlayerListAdapter) target;
                CatchUpTag catchUpTag15 = (CatchUpTag) data;

                List categories15 = playerAdapter15.items;
                // As in kind 10, a category id of "0" leaves the selection and the loaded data
                // unchanged.
                if (!((CategoryItem) categories15.get(catchUpTag15.getPosition())).categoryId.equals("0")) {
                    EpgActivityHolder epgActivityHolder15 = (EpgActivityHolder) playerAdapter15.listener;
                    CategoryItem currentItem = (CategoryItem) categories15.get(catchUpTag15.getPosition());
                    int currentPos15 = catchUpTag15.getPosition();

                    CatchUpEpgActivity catchUp = epgActivityHolder15.activity;
                    // The category passed to the loader comes from the activity's dateItems list
                    // at the tapped index, not from the adapter's items.
                    CategoryItem categoryItem = (CategoryItem) catchUp.dateItems.get(currentPos15);

                    // The load task runs in the background with no arguments, and the highlight
                    // changes right away without waiting for it to finish.
                    new CatchUpLoadTask(catchUp, 0, categoryItem).execute(new String[0]);
                    playerAdapter15.selectedPosition = catchUpTag15.getPosition();
                    playerAdapter15.refresh();
                }
                break;
            }

            // ======= CASE 16 =======
            case 16: {
                PlayerListAdapter listingAdapter16 = (PlayerListAdapter) target;
                EpgPosition epgPosition16 = (EpgPosition) data;
                CallbackDispatcher callback16 = (CallbackDispatcher) listingAdapter16.listener;

                StreamItem streamItem16 = (StreamItem) listingAdapter16.items.get(epgPosition16.getPosition());
                int idx16 = epgPosition16.getPosition();

                // the dispatcher's kind tells which EPG screen owns this list
                switch (callback16.kind) {
                    case 5: {
                        EPGOneActivity oneActivity = (EPGOneActivity) callback16.target;
                        // The activity's selected index and the adapter's highlight are both set
                        // before the reload, so they point at the same row.
                        oneActivity.selectedIndex = idx16;
                        PlayerListAdapter adapter = oneActivity.listingAdapter;
                        adapter.selectedPosition = idx16;
                        adapter.refresh();
                        // This screen's reload takes no argument, unlike the second screen's,
                        // which is passed the index directly.
                        oneActivity.loadEpgData();
                        break;
                    }
                    default: {
                        EPGTwoActivity twoActivity = (EPGTwoActivity) callback16.target;
                        twoActivity.selectedPosition = idx16;
                        PlayerListAdapter adapter = twoActivity.adapter;
                        adapter.selectedPosition = idx16;
                        adapter.refresh();
                        twoActivity.loadEpgData(idx16);
                        break;
                    }
                }
                break;
            }

            // ======= CASE 17 =======
            case 17: {
                IndexCallback indexCallback17 = (IndexCallback) target;
                OptionAdapter optAdapter17 = (OptionAdapter) data;

                // The callback receives the adapter's selectedIndex, which kind 9 sets from the
                // chosen setting's value, and the dialog closes afterwards.
                indexCallback17.select(optAdapter17.selectedIndex);
                AppUtils.dismissDialog();
                break;
            }

            // ======= CASE 18 =======
            case 18: {
                Dialog dialog18 = (Dialog) target;
                Activity activity18 = (Activity) data;

                // Dismissal happens only when the dialog is still showing, and it runs through
                // runOnUiThread on the activity's UI thread.
                if (dialog18.isShowing()) {
                    activity18.runOnUiThread(new DialogDismissTask(dialog18, activity18, 1));
                }
                break;
            }

            // ======= CASE 19 =======
            case 19: {
                PlayerControlHolder playerControlHolder19 = (PlayerControlHolder) target;
                ImageView imageView19 = (ImageView) data;
                MediaController controller19 = playerControlHolder19.controller;

                // State 4 is sent a pause and shown the play icon; any other state is sent a play
                // and shown the pause icon, so the icon always offers the next action.
                if (playerControlHolder19.playbackState.state == 4) {
                    imageView19.setImageResource(R.drawable.ic_control_play);
                    PlaybackController pausePlayback19 = (PlaybackController) controller19;
                    pausePlayback19.sendCommand(pausePlayback19.session, "pauseVideo");
                } else {
                    imageView19.setImageResource(R.drawable.ic_control_pause);
                    PlaybackController playPlayback19 = (PlaybackController) controller19;
                    playPlayback19.sendCommand(playPlayback19.session, "playVideo");
                }
                break;
            }

            // ======= CASE 20 =======
            case 20: {
                DetailsSeriesActivity seriesActivity20 = (DetailsSeriesActivity) target;
                SeriesItem seriesItem20 = (SeriesItem) data;

                // The report is labelled with the prefix "Series - " and the series title.
                new ReportPresenter(seriesActivity20).report("Series - " + seriesItem20.title);
                break;
            }

            // ======= DEFAULT (fallback) =======
            default: {
                SignInActivity signInActivity = (SignInActivity) target;
                ImageView imageView21 = (ImageView) data;

                // Each tap flips the flag, and both the icon and the input's masking are chosen
                // from the new value.
                signInActivity.showPassword = !signInActivity.showPassword;
                // A shown password gets the eye-show icon, and a hidden one gets the eye-hide
                // icon.
                imageView21.setImageResource(Boolean.TRUE.equals(signInActivity.showPassword) ? R.drawable.ic_eye_show : R.drawable.ic_eye_hide);

                if (Boolean.TRUE.equals(signInActivity.showPassword)) {
                    // This shows the URL input as plain text, while the else branch masks it again
                    // with the password transformation.
                    signInActivity.urlInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    signInActivity.urlInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            }
        }
    }
}
