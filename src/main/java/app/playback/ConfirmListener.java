package app.playback;

import com.selrotra.br.activity.UsersListActivity;

import app.adapters.ThreeTextHolder;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.lists.ChannelListHolder;
import database.AccountDatabase;
import model.Account;

/**
 * What a confirmed delete dialog (app.common.AppUtils.showRetryDialog) does to the row it was
 * asked for; kind 8: the saved account of a users-list row is deleted.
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

    public void confirm() {
        switch (kind) {
            case 8: {
                ChannelListHolder list = (ChannelListHolder) adapter;
                UsersListActivity activity = (UsersListActivity) list.context;
                Account account = (Account) list.items.get(((ThreeTextHolder) holder).getAdapterPosition());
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
