/*
 * A landscape form for adding a playlist either from a URL or from a picked .m3u file. onCreate
 * wires both radio buttons, add, cancel and the file button to AddPlaylistClickListener with codes
 * 0 to 4, which share state through isUrlMode and selectedFilePath. onActivityResult stores a
 * picked file, and resetFileSelection clears it. submitPlaylist builds a PlaylistLoadTask from
 * that state, setProgressVisible swaps between form and loader, and back opens
 * app.common.AppUtils.showPermissionDialog instead of finishing.
 */
package com.selrotra.br.activity;

import base.BaseActivity;

import app.iptv.PlaylistLoadTask;

import database.AccountDatabase;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.handlers.AddPlaylistClickListener;
import app.handlers.AddPlaylistRunnable;

import helpers.AdapterHelper;

import dialogs.LoadingDialog;

import app.ui.ListCallback;

import utils.AppUtils;

import com.selrotra.br.R;

public class AddPlaylistActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_add_playlist;
    }

    public static final int DEFAULT_FLAG = 0;

    public w_2 prefs;
    public AccountDatabase storageHelper;
    public EditText nameInput;
    public EditText urlInput;
    public TextView fileButton;
    public TextView fileNameLabel;
    /**
     * True means the URL field supplies the path; false means selectedFilePath does.
     */
    public Boolean isUrlMode = Boolean.TRUE;
    /**
     * Holds the picked file's URI as a string, or empty when none is chosen.
     */
    public String selectedFilePath = "";
    public AdapterHelper networkHelper;
    public LoadingDialog permissionHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowFlags(this);

        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);

        AppUtils.setupDefaults(this);

        findViewById(R.id.mainmenu).setBackgroundResource(AppUtils.getBackgroundRes(this));

        permissionHelper = new LoadingDialog(this);
        networkHelper = new AdapterHelper(this, 10);
        storageHelper = new AccountDatabase(this);
        prefs = new w_2(this);

        nameInput = findViewById(R.id.nameEditText);
        urlInput = findViewById(R.id.urlEditText);
        fileButton = findViewById(R.id.fileTextView);
        fileNameLabel = findViewById(R.id.fileNameTextView);

        RadioGroup radioGroup = findViewById(R.id.radioInputType);
        // The form opens with radio1 checked and isUrlMode true, so the checked button and the
        // flag agree from the start.
        radioGroup.check(R.id.radio1);
        isUrlMode = Boolean.TRUE;
        findViewById(R.id.radio1).setOnClickListener(new AddPlaylistClickListener(this, 0));
        findViewById(R.id.radio2).setOnClickListener(new AddPlaylistClickListener(this, 1));
        findViewById(R.id.add).setOnClickListener(new AddPlaylistClickListener(this, 2));
        findViewById(R.id.cancelPlaylist).setOnClickListener(new AddPlaylistClickListener(this, 3));
        fileButton.setOnClickListener(new AddPlaylistClickListener(this, 4));

         if (AppUtils.isTvDevice(this))
            nameInput.requestFocus();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a non-null URI is handled. Any other result is
        // ignored and leaves the current selection as it was.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri uri = data.getData();
                String filePath = AppUtils.getFilePath(this, uri);
                // The resolved path must be non-null and contain ".m3u" anywhere. For example,
                // "list.m3u8" also passes, while a null path or "list.txt" clears the selection.
                if (filePath == null || !filePath.contains(".m3u")) { resetFileSelection(); return; }
                // The stored value is the URI string, while the label shows the resolved file path
                // from a second getFilePath call.
                selectedFilePath = String.valueOf(uri);
                fileNameLabel.setText(AppUtils.getFilePath(this, uri));
                fileButton.setBackgroundResource(R.drawable.ic_file_checked);
                new Handler().postDelayed(new AddPlaylistRunnable(this, 0), 0L);
            } catch (Exception e) { resetFileSelection(); e.printStackTrace(); }
        }
    }

    /**
     * Clears the stored URI and the label and restores the plain file icon. It then posts
     * AddPlaylistRunnable code 1 with zero delay, so it runs after the current UI work rather than
     * inline.
     */
    public final void resetFileSelection() {
        selectedFilePath = "";
        fileNameLabel.setText("");
        fileButton.setBackgroundResource(R.drawable.ic_file);
        new Handler().postDelayed(new AddPlaylistRunnable(this, 1), 0L);
    }

    /**
     * True shows the form again (on TV, focus moves to the add button); false shows the loader
     * while the playlist loads.
     */
    public static void setProgressVisible(AddPlaylistActivity activity, boolean visible) {
        if (visible) {
            activity.findViewById(R.id.loading).setVisibility(View.GONE);
            activity.findViewById(R.id.addForm).setVisibility(View.VISIBLE);
            if (AppUtils.isTvDevice(activity))
                activity.findViewById(R.id.add).requestFocus();
        } else {
            activity.findViewById(R.id.loading).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.addForm).setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses on ACTION_DOWN open the dialog and are consumed; onBackPressed does the
        // same, so both paths behave alike.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            app.common.AppUtils.showPermissionDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        app.common.AppUtils.showPermissionDialog(this);
    }

    // PERMISSIONS...
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 102:
                // Request 102 counts as denied when the result array is empty or its first entry
                // is not PERMISSION_GRANTED (0); only then does a short toast appear.
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    Toast.makeText(this, getResources().getString(R.string.permission_not_granted), 0).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    public final void submitPlaylist() {
        // When isUrlMode is true the path is the trimmed URL field; otherwise it is the chosen
        // file's URI.
        String path = (isUrlMode.booleanValue() ? urlInput.getText().toString().trim() : selectedFilePath);
        // The second argument is !isUrlMode, which is true when loading from the chosen file; a
        // ListCallback with code 2 receives the outcome.
        PlaylistLoadTask loadTask = new PlaylistLoadTask(this, !isUrlMode, path, new ListCallback(2, this));
        loadTask.execute(new String[0]);
    }

}
