/*
 * Handles a tap on a row for several adapters and picks what to do from action. Action 0 starts an
 * EpgLoadTask for a device account, 1 opens a single stream URL in the player, and 2 logs in with
 * a saved user account or loads its playlist. Action 3 selects an episode, and any other value
 * switches the live channel. Each branch casts the adapter and holder to the types it expects and
 * reaches the hosting activity or controller through the adapter's secondary or listener field.
 * The action code must therefore match the adapter that built the listener. Actions 0 to 2 start
 * their work only when AppUtils.isConnected reports a connection and otherwise show a no-internet
 * toast.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.helpers.LoadingHelper;
import config.AppConfig;
import app.handlers.LoginResultHandler;
import app.iptv.EpgLoadTask;
import app.iptv.PlaylistLoadTask;
import model.Account;
import app.models.ServerAccount;
import app.models.SingleStreamItem;
import app.playback.CallbackDispatcher;
import app.dialogs.DialogHolder;
import app.dialogs.QualityDialogHelper;
import app.lists.ChannelListHolder;
import app.player.EpisodeCardHolder;
import app.player.LiveCardHolder;
import models.EpgEntry;
import models.StreamItem;
import app.player.listeners.EpisodeControlsListener;
import app.player.listeners.LivePlayerFullscreenListener;
import utils.AppUtils;
import toasts.ToastUtils;
import app.media.ApiClient;

import com.selrotra.br.R;
import com.selrotra.br.activity.SignInDeviceActivity;
import com.selrotra.br.activity.UsersListActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;
import com.selrotra.br.activity.ui.SingleStreamActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.media.session.EpisodeControlsHolder;
import android.view.View;
import android.widget.Toast;

public final class RowClickListener implements View.OnClickListener {

    public final BaseRecyclerAdapter adapter;
    /**
     * The row index captured at bind time. Every branch indexes a list with it: the activity's
     * list in actions 0 to 2, the adapter's items in the others.
     */
    public final int position;
    public final BaseViewHolder holder;
    public final int action;

    /**
     * Takes position before holder; the constructor at the end of the class takes the same
     * arguments in the other order.
     */
    public RowClickListener(BaseRecyclerAdapter adapter, int position, BaseViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        switch (action) {

            case 0:
                SectionAdapter adapterS = (SectionAdapter) adapter;
                CategoryViewHolder holderS = (CategoryViewHolder) holder;
                DialogHolder dialogHolderS = (DialogHolder) adapterS.secondary;
                ServerAccount serverAccountS = (ServerAccount) adapterS.items.get(holderS.getAdapterPosition());
                SignInDeviceActivity activityS = (SignInDeviceActivity) dialogHolderS.activity;

                // The device is read from the activity's own deviceItems at the bound position, so
                // that list must stay in the same order as the adapter's items.
                ServerAccount deviceItem = (ServerAccount) activityS.deviceItems.get(position);
                if (AppUtils.isConnected(activityS)) {
                    LoginResultHandler handler = new LoginResultHandler(activityS, deviceItem, 2);

                    // The task is given the device's URL and a credentials form built from its
                    // username and password. LoginResultHandler, created with the activity, the
                    // device and code 2, receives the outcome.
                    new EpgLoadTask(
                            handler,
                            deviceItem.url,
                            ApiClient.buildCredentialsForm(deviceItem.username, deviceItem.password)
                            ).execute();
                } else {
                    Toast.makeText(activityS, activityS.getString(R.string.no_internet_msg), Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                ChannelListHolder adapter1 = (ChannelListHolder) adapter;
                ImageTextHolder holder1 = (ImageTextHolder) holder;
                CallbackDispatcher dispatcher1 = (CallbackDispatcher) adapter1.listener;
                SingleStreamItem singleStreamItem = (SingleStreamItem) adapter1.items
                        .get(holder1.getAdapterPosition());

                // The hosting activity is reached through the adapter's CallbackDispatcher target.
                SingleStreamActivity activity = (SingleStreamActivity) dispatcher1.target;

                if (AppUtils.isConnected(activity)) {

                    new LoadingHelper(activity);

                    // Stores login_type as single_stream in the private streambox_sph preferences
                    // before the player starts. apply() writes to disk asynchronously, but the
                    // in-memory value is updated at once.
                    SharedPreferences sharedPref = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("login_type", "single_stream");
                    editor.apply();

                    Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
                    // Title and URL come from the activity's items at the bound position, not from
                    // the adapter's list.
                    intent.putExtra("channel_title", ((SingleStreamItem) activity.items.get(position)).title);
                    intent.putExtra("channel_url", ((SingleStreamItem) activity.items.get(position)).url);

                    activity.startActivity(intent);
                } else {
                    ToastUtils.showToast(activity, activity.getString(R.string.no_internet_msg), Toast.LENGTH_SHORT);
                }

                break;

            case 2:
                ChannelListHolder adapter2 = (ChannelListHolder) adapter;
                ThreeTextHolder holder2 = (ThreeTextHolder) holder;
                DialogHolder dialogHolder = (DialogHolder) adapter2.listener;
                Account accountX = (Account) adapter2.items
                        .get(holder2.getAdapterPosition());

                // The activity is reached through the DialogHolder held in the adapter's listener
                // field.
                UsersListActivity activity2 = (UsersListActivity) dialogHolder.activity;

                // Check bounds
                if (position >= 0 && position < activity2.userItems.size()) {
                    // xui or stream account
                    if (((Account) activity2.userItems.get(position)).type.equals("xui")
                            || ((Account) activity2.userItems.get(position)).type.equals("stream")) {

                        // Accounts of type xui or stream log in through an EpgLoadTask, with
                        // LoginResultHandler created using code 4.
                        Account account1 = (Account) activity2.userItems.get(position);

                        if (AppUtils.isConnected(activity2)) {
                            LoginResultHandler handler = new LoginResultHandler(activity2, account1, 4);
                            // Username and password come from trying the listed getter names in
                            // order. A null result becomes an empty string, so a credentials form
                            // is always built.
                            String userName = UsersListActivity.callFirstNonNullGetter(account1,
                                    "getUseName", "getUserName", "getUsername", "getUser");
                            String password = UsersListActivity.callFirstNonNullGetter(account1,
                                    "getUserPass", "getPassword", "getPass");

                            new EpgLoadTask(
                                    handler,
                                    account1.url,
                                    ApiClient.buildCredentialsForm(
                                            userName == null ? "" : userName,
                                            password == null ? "" : password
                                    )
                            ).execute();
                        } else {
                            ToastUtils.showToast(activity2, activity2.getString(R.string.no_internet_msg), Toast.LENGTH_SHORT);
                        }

                    } else {
                        // Check if using playlist account
                        if (((Account) activity2.userItems.get(position)).type.equals("playlist")) {
                            // Playlist accounts need no credentials: the task gets the stored URL,
                            // Boolean.FALSE and a handler carrying the account name with code 3.
                            // An account of any type other than xui, stream or playlist falls
                            // through both checks, and the click does nothing.
                            String userName = ((Account) activity2.userItems.get(position)).name;
                            String pathUrl = ((Account) activity2.userItems.get(position)).url;
                            if (AppUtils.isConnected(activity2)) {

                                PlaylistLoadTask playlistLoadTask = new PlaylistLoadTask(
                                        activity2,
                                        Boolean.FALSE,
                                        pathUrl,
                                        new LoginResultHandler(activity2, userName, 3)
                                );
                                playlistLoadTask.execute();
                            } else {
                                ToastUtils.showToast(activity2, activity2.getString(R.string.no_internet_msg), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                } else {
                    // Position is out of bounds
                    ToastUtils.showToast(activity2, "Position out of bounds: " + position, Toast.LENGTH_SHORT);
                }

                break;

            case 3:
                PlayerListAdapter adapter3 = (PlayerListAdapter) adapter;
                EpisodeCardHolder holder3 = (EpisodeCardHolder) holder;

                // The outer try covers the casts and the list lookup. The inner try keeps a failed
                // episode switch from skipping the highlight update below.
                try {
                    CallbackDispatcher dispatcher3 = (CallbackDispatcher) adapter3.listener;
                    EpgEntry episodeItem = (EpgEntry) adapter3.items.get(position);
                    int episodePosition = holder3.getAdapterPosition();
                    // The episode controller is reached through the dispatcher's target, and its
                    // listener performs the switch.
                    EpisodeControlsHolder controlsHolder3 = (EpisodeControlsHolder) dispatcher3.target;

                    try {
                        ((EpisodeControlsListener) controlsHolder3.listener).selectEpisode(episodePosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The highlight follows the holder's current adapter position, and every row
                    // is rebound to move it.
                    adapter3.selectedPosition = holder3.getAdapterPosition();
                    adapter3.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                PlayerListAdapter adapter4 = (PlayerListAdapter) adapter;
                LiveCardHolder holder4 = (LiveCardHolder) holder;

                try {
                    CallbackDispatcher dispatcher4 = (CallbackDispatcher) adapter4.listener;
                    StreamItem streamItem = (StreamItem) adapter4.items.get(position);
                    int playerPosition = holder4.getAdapterPosition();
                    // The live controller is reached through the dispatcher's target; its listener
                    // exposes the player activity.
                    QualityDialogHelper controlsHolder4 = (QualityDialogHelper) dispatcher4.target;

                    try {
                        PlayerLiveActivity liveActivity = ((LivePlayerFullscreenListener) controlsHolder4.listener).activity;
                        // The global position must be set before playCurrentChannel, which reads it.
                        AppConfig.channelIndex = playerPosition;
                        liveActivity.playCurrentChannel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // As in action 3, the highlight is updated even when the channel switch threw.
                    adapter4.selectedPosition = holder4.getAdapterPosition();
                    adapter4.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }

    /**
     * Assigns the same fields as the first constructor, with holder and position in the opposite
     * order; SectionAdapter builds rows with this form.
     */
    public RowClickListener(BaseRecyclerAdapter adapter, BaseViewHolder holder, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
