/*
 * Carries out a confirmed delete for one list row. The adapter, the row's holder and a kind are
 * captured at construction, and confirm() casts them to the concrete adapter, holder and activity
 * for that kind. Each branch removes the item from storage first, then from the in-memory lists,
 * then refreshes the adapter and the activity's empty-state view.
 */
package app.playback;

import com.selrotra.br.activity.DownloadActivity;
import com.selrotra.br.activity.UsersListActivity;

import java.io.File;

import app.adapters.PosterAdapter;
import app.adapters.PosterViewHolder;
import app.adapters.ThreeTextHolder;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.lists.ChannelListHolder;
import app.models.DownloadItem;
import database.AccountDatabase;
import model.Account;

/**
 * What a confirmed delete dialog (app.common.AppUtils.showRetryDialog) does to the row it was
 * asked for; kind 6: the downloaded movie of a downloads cell (file and record) is deleted; kind 8:
 * the saved account of a users-list row is deleted.
 */
public final class ConfirmListener {
    public final BaseRecyclerAdapter adapter;
    public final int kind;
    public final BaseViewHolder holder;

    public ConfirmListener(BaseRecyclerAdapter adapter, int kind, BaseViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * The item is looked up by the holder's adapter position when confirm() runs, so the holder
     * must still be bound; any kind other than 6 or 8 does nothing.
     */
    public void confirm() {
        switch (kind) {
            case 6: {
                PosterAdapter posters = (PosterAdapter) adapter;
                DownloadActivity activity = (DownloadActivity) posters.context;
                DownloadItem item = (DownloadItem) posters.items.get(((PosterViewHolder) holder).getAdapterPosition());
                // The record and the list entry are removed whatever File.delete returns.
                new File(item.path).delete();
                posters.database.removeDownload(item.tempName);
                activity.downloads.remove(item);
                posters.notifyDataSetChanged();
                activity.updateEmptyState();
                break;
            }
            case 8: {
                ChannelListHolder list = (ChannelListHolder) adapter;
                UsersListActivity activity = (UsersListActivity) list.context;
                Account account = (Account) list.items.get(((ThreeTextHolder) holder).getAdapterPosition());
                // A database is opened just for this delete and closed once deleteAccount returns.
                AccountDatabase database = new AccountDatabase(activity);
                database.deleteAccount(account.id);
                database.close();
                activity.userItems.remove(account);
                list.items.remove(account);
                list.notifyDataSetChanged();
                activity.updateListVisibility();
                break;
            }
        }
    }
}
