/*
 * Sends every view click to ReportPresenter.handleClick; the kind is fixed at construction and
 * read only by the switch in onClick.
 */
package app.ui.listener;

import android.view.View;

import report.ReportPresenter;

/**
 * Every kind forwards to handleClick, so kind does not change behaviour.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ReportPresenter presenter;
    public final int kind;

    /**
     * The parameters come presenter first, then kind, which is the reverse of the order in which
     * the fields are assigned.
     */
    public ReportClickListener(ReportPresenter reportPresenter, int i) {
        this.kind = i;
        this.presenter = reportPresenter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                presenter.handleClick();
                break;
            default:
                presenter.handleClick();
                break;
        }
    }
}
