/*
 * Backs two lists, and the constructor chooses which one. Mode 0 lists server accounts as
 * select-user rows. Mode 1 lists catch-up programme entries with a status marker, a decoded title
 * and a time range. The fields primary and secondary swap roles between modes: in mode 0, primary
 * is the Context and secondary is the DialogHolder. In mode 1, primary is the EpgActivityHolder
 * and secondary is the large-screen Boolean.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.dialogs.DialogHolder;
import app.models.ArchiveEpgItem;
import app.models.CatchUpPosition;
import app.models.ServerAccount;
import app.settings.listeners.ClickDispatcher;
import app.tasks.EpgActivityHolder;
import utils.AppUtils;
import app.util.StringBuilderUtils;

import com.selrotra.br.R;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class SectionAdapter extends BaseRecyclerAdapter {

    public final List items;
    /**
     * Mode 0 stores the DialogHolder here, which RowClickListener action 0 reads; mode 1 stores
     * the Boolean flag used for time formatting.
     */
    public final Object secondary;
    public final Object primary;
    public final int mode;

    public SectionAdapter(Context context, ArrayList items, DialogHolder dialogHolder) {
        this.mode = 0;
        this.items = items;
        this.secondary = dialogHolder;
        this.primary = context;
    }

    public SectionAdapter(Boolean isLrg, ArrayList items, EpgActivityHolder dialogHolder) {
        this.mode = 1;
        this.items = items;
        this.primary = dialogHolder;
        this.secondary = isLrg;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (mode) {

            case 0:
                CategoryViewHolder deviceHolder = (CategoryViewHolder) holder;

                // The row text is the localized select_xtreme_user string, a space, then the
                // account's username.
                String accountText = ((Context) primary).getString(R.string.select_xtreme_user) + " "
                        + ((ServerAccount) items.get(position)).username;

                deviceHolder.nameView.setText(accountText);
                // The bound position goes to RowClickListener action 0, which uses it to pick the
                // device from SignInDeviceActivity's list.
                deviceHolder.container.setOnClickListener(new RowClickListener(
                        this,
                        deviceHolder,
                        position,
                        0
                        ));
                break;

            default:
                CatchUpPosition holder1 = (CatchUpPosition) holder;
                // Unboxes the Boolean stored by the mode-1 constructor.
                boolean isLarge = (Boolean) secondary;

                // Status 1 shows statusIndicator and any other value shows pendingIndicator, so
                // exactly one of the two is visible.
                holder1.statusIndicator.setVisibility(((ArchiveEpgItem) items.get(position)).status == 1? View.VISIBLE: View.GONE);
                holder1.pendingIndicator.setVisibility(((ArchiveEpgItem) items.get(position)).status != 1? View.VISIBLE: View.GONE);
                // Titles are stored Base64-encoded and decoded with default flags. The bytes
                // become text in the platform default charset, which is UTF-8 on Android. Invalid
                // Base64 makes decode throw IllegalArgumentException out of this bind.
                holder1.titleView.setText(new String(Base64.decode(((ArchiveEpgItem) items.get(position)).title, Base64.DEFAULT)));
                // Start and end times are each formatted with the large-screen flag and joined as
                // "start - end".
                holder1.timeView.setText(AppUtils.formatTime(((ArchiveEpgItem) items.get(position)).startTime, isLarge)
                        + " - " + AppUtils.formatTime(((ArchiveEpgItem) items.get(position)).endTime, isLarge));

                // Row clicks go to ClickDispatcher with code 14 and this holder.
                holder1.container.setOnClickListener(new ClickDispatcher(this, 14, holder1));
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {

            case 0:
                View itemView = StringBuilderUtils.inflate(parent, R.layout.item_select_section, parent, false);
                return new CategoryViewHolder(itemView);
            default:
                View itemView1 = StringBuilderUtils.inflate(parent, R.layout.item_catch_up_row, parent, false);
                return new CatchUpPosition(itemView1);
        }
    }
}
