/*
 * Handles the editor action key for search fields in several activities. The integer kind, fixed
 * at construction, picks the branch. Each branch casts host to one specific activity type, so kind
 * and host must match or a ClassCastException is thrown on the first key press. Kinds 0 and 2 hide
 * the soft keyboard for any action; every other kind hides it only for IME_ACTION_SEARCH, and kind
 * 9 then also runs the activity's search. Every branch returns true, so the action is reported as
 * handled even when nothing was done.
 */
package app.tasks;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import base.BaseActivity;

import com.selrotra.br.activity.CategoriesActivity;
import com.selrotra.br.activity.FilterActivity;
import com.selrotra.br.activity.FilterPlaylistActivity;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.PlaylistMovieActivity;
import com.selrotra.br.activity.SearchActivity;
import com.selrotra.br.activity.SeriesActivity;
import com.selrotra.br.activity.catchup.CatchUpActivity;
import com.selrotra.br.activity.catchup.CatchUpLiveActivity;

import java.util.Objects;

/**
 * Shared IME action handler that hides the soft keyboard of the host activity.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    /**
     * Maps to the host type: 0 CatchUpActivity, 1 CatchUpLiveActivity, 2 CategoriesActivity, 3
     * FilterActivity, 4 FilterPlaylistActivity, 5 LiveTvActivity, 6 MovieActivity, 7
     * PlaylistLiveTvActivity, 8 PlaylistMovieActivity, 9 SearchActivity. Any other value,
     * negatives included, selects SeriesActivity.
     */
    public final int kind;
    /**
     * Only used to cast and query focus, so it must be an instance of the activity that kind maps
     * to.
     */
    public final BaseActivity host;

    public EditorActionHandler(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (kind) {
            case 0 -> {
                // There is no actionId check in this branch, so Done, Next or any other editor
                // action also hides the keyboard.
                CatchUpActivity activity = (CatchUpActivity) host;
                InputMethodManager inputManager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocusedView = activity.getCurrentFocus();
                // getCurrentFocus returns null when no view in the window has focus; the check
                // then skips hiding instead of failing.
                if (currentFocusedView != null) {
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                    inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 1 -> {
                CatchUpLiveActivity activity = (CatchUpLiveActivity) host;
                // Other action ids skip the hide but still fall through to return true, so they
                // are consumed with no effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View currentFocusedView = activity.getCurrentFocus();
                    if (currentFocusedView != null) {
                        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return true;
            }
            case 2 -> {
                CategoriesActivity activity = (CategoriesActivity) host;
                InputMethodManager inputManager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocusedView = activity.getCurrentFocus();
                if (currentFocusedView != null) {
                    inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 3 -> {
                FilterActivity activity = (FilterActivity) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Here a null focus makes requireNonNull throw NullPointerException instead of
                    // being skipped. Kinds 4, 6, 7, 8, 9 and the default branch behave the same
                    // way, while kinds 0, 1, 2 and 5 check for null.
                    View v = Objects.requireNonNull(activity.getCurrentFocus());
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 4 -> {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v = Objects.requireNonNull(activity.getCurrentFocus());
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 5 -> {
                LiveTvActivity activity = (LiveTvActivity) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View currentFocusedView = activity.getCurrentFocus();
                    if (currentFocusedView != null) {
                        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return true;
            }
            case 6 -> {
                MovieActivity activity = (MovieActivity) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v = Objects.requireNonNull(activity.getCurrentFocus());
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 7 -> {
                PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v = Objects.requireNonNull(activity.getCurrentFocus());
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 8 -> {
                PlaylistMovieActivity activity = (PlaylistMovieActivity) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v = Objects.requireNonNull(activity.getCurrentFocus());
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 9 -> {
                SearchActivity activity = (SearchActivity) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v = Objects.requireNonNull(activity.getCurrentFocus());
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // search runs only after the keyboard is hidden and only for the search
                    // action; if no view has focus, requireNonNull throws first and search is
                    // never reached.
                    activity.search();
                }
                return true;
            }
            default -> {
                // Reached for every kind outside 0 to 9, so an unexpected kind paired with any
                // host other than a SeriesActivity throws ClassCastException here.
                SeriesActivity activity = (SeriesActivity) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v = Objects.requireNonNull(activity.getCurrentFocus());
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
        }
    }
}
