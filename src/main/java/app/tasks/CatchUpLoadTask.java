/*
 * Runs a screen's loading work across AsyncTask's phases: onPreExecute shows a loading indicator
 * on the UI thread, doInBackground does the slow work off it, and onPostExecute binds the outcome
 * into the activity's views back on the UI thread. The activity and payload fields carry all state
 * between phases. In list modes the payload is an ArrayList filled in the background and read
 * afterward, mode 0 writes straight into the activity's dayItems, and mode 3 hands its palette
 * over as the task result. Each phase casts activity and payload again by mode.
 */
package app.tasks;

import app.playback.CallbackDispatcher;
import app.playback.BitmapSource;
import app.glossy.listeners.PosterCallback;

import app.adapters.PlayerListAdapter;
import app.adapters.SectionAdapter;

import app.listeners.ActivityClickListener;

import app.models.ArchiveEpgItem;
import app.models.CategoryItem;

import app.player.PlaybackQueue;

import app.radio.RadioHolder;

import app.dialogs.DialogHolder;

import M1.e_2;

import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.RadioActivity;
import com.selrotra.br.activity.catchup.CatchUpEpgActivity;
import com.selrotra.br.activity.epg.EPGOneActivity;
import com.selrotra.br.activity.epg.EPGTwoActivity;
import com.selrotra.br.activity.ui.MovieUIActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

// One task shared by several screens; mode picks the work:
// 0 catch-up EPG day filter, 1 EPG one, 2 EPG two, 3 palette generation, 4 radio list.
public final class CatchUpLoadTask extends AsyncTask {
   /**
    * Must match mode: CatchUpEpgActivity for 0, EPGOneActivity for 1, EPGTwoActivity for 2,
    * BitmapSource for 3, and RadioActivity for 4 or any other value.
    */
   public final int mode;
   public final Object activity;
   /**
    * Per mode: for 0 the CategoryItem whose date picks the day; for 1, 2 and the radio modes the
    * ArrayList filled in the background; for 3 a CallbackDispatcher whose target is a
    * PosterCallback.
    */
   public final Object payload;

   /**
    * The typed constructors below call this with a fresh ArrayList, so modes 0 and 3 must supply
    * their own payload here.
    */
   public CatchUpLoadTask(Object activity, int mode, Object payload) {
      this.mode = mode;
      this.activity = activity;
      this.payload = payload;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      switch(this.mode) {
         case 0:
            CatchUpEpgActivity catchUp = (CatchUpEpgActivity)this.activity;

            try {
               // Both formats use the default locale and time zone, so formatting a parsed start
               // gives back its own date part: an entry starting at 23:30:00 stays on its written
               // day, not the next.
               SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
               SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

               // keep only the entries that start on the selected day
               for(int i = 0; i < catchUp.epgItems.size(); ++i) {
                  // This inner catch skips only an entry whose startTime can't be parsed, so one
                  // bad entry doesn't end the loop.
                  try {
                     Date start = dateTimeFormat.parse(((ArchiveEpgItem)catchUp.epgItems.get(i)).startTime);
                     if (start != null) {
                        String day = dayFormat.format(start);
                        // An exact string match, so payload.date must be in the same yyyy-MM-dd
                        // form.
                        if (((CategoryItem)this.payload).date.equals(day)) {
                           catchUp.dayItems.add((ArchiveEpgItem)catchUp.epgItems.get(i));
                        }
                     }
                  } catch (ParseException e) {
                     e.printStackTrace();
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            return null;
         case 1:
            try {
               // Results go into the payload list, and onPostExecute copies them into the
               // activity's streams.
               ArrayList results = (ArrayList)this.payload;
               EPGOneActivity epgOne = (EPGOneActivity)this.activity;
               results.addAll(epgOne.settingsHelper.getStreamsByCategory(epgOne.categoryId));
            } catch (Exception e) {
               e.printStackTrace();
            }

            return null;
         case 2:
            try {
               ArrayList results = (ArrayList)this.payload;
               EPGTwoActivity epgTwo = (EPGTwoActivity)this.activity;
               results.addAll(epgTwo.settingsHelper.getStreamsByCategory(epgTwo.categoryId));
            } catch (Exception e) {
               e.printStackTrace();
            }

            return null;
         case 3:
            e_2 palette;
            try {
               // On any failure the palette becomes null, which onPostExecute treats as nothing to
               // apply.
               palette = ((BitmapSource)this.activity).generate();
            } catch (Exception e) {
               Log.e("Palette", "Exception thrown during async generate", e);
               palette = null;
            }

            return palette;
         default:
            // Covers mode 4 and any value not listed above.
            try {
               ((ArrayList)this.payload).addAll(((RadioActivity)this.activity).settingsHelper.getRadioStreams());
            } catch (Exception e) {
               e.printStackTrace();
            }

            return null;
      }
   }

   /**
    * Runs on the UI thread after doInBackground; only mode 3 uses result, while the list modes
    * read the payload instead.
    */
   @Override
   public final void onPostExecute(Object result) {
      switch(this.mode) {
         case 0:
            super.onPostExecute(result);
            CatchUpEpgActivity catchUp = (CatchUpEpgActivity)this.activity;
            if (!catchUp.isFinishing()) {
               catchUp.loadingLayout.setVisibility(View.GONE);
               // With matches, the list gets a LinearLayoutManager with orientation 1 (vertical)
               // and a SectionAdapter over dayItems; with none, an empty-state view is inflated.
               if (!catchUp.dayItems.isEmpty()) {
                  RecyclerView recyclerView = (RecyclerView)catchUp.findViewById(R.id.rv_catch_up_epg);
                  recyclerView.setHasFixedSize(true);
                  recyclerView.setLayoutManager(new LinearLayoutManager(catchUp, 1, false));
                  recyclerView.setNestedScrollingEnabled(false);
                  recyclerView.setAdapter(new SectionAdapter(catchUp.settings.t(), catchUp.dayItems, new EpgActivityHolder(catchUp)));
                  recyclerView.setVisibility(View.VISIBLE);
               } else if (!catchUp.dayItems.isEmpty()) {
                  catchUp.emptyLayout.setVisibility(View.GONE);
               } else {
                  catchUp.emptyLayout.setVisibility(View.VISIBLE);
                  // Old children are removed first so repeated runs don't stack several empty
                  // views.
                  catchUp.emptyLayout.removeAllViews();
                  View emptyView = ((LayoutInflater)catchUp.getSystemService("layout_inflater"))
                        .inflate(R.layout.layout_empty, null);
                  emptyView.findViewById(R.id.txtHelp).setVisibility(View.GONE);
                  catchUp.emptyLayout.addView(emptyView);
               }
            }
            return;
         case 1:
            ArrayList epgOneResults = (ArrayList)this.payload;
            super.onPostExecute(result);
            EPGOneActivity epgOne = (EPGOneActivity)this.activity;
            // The progress bar is hidden before the isFinishing check, so it goes away even when
            // the rest is skipped.
            epgOne.progressBar.setVisibility(View.GONE);
            if (!epgOne.isFinishing()) {
               if (epgOneResults.isEmpty()) {
                  epgOne.findViewById(R.id.ll_epg_content).setVisibility(View.GONE);
                  epgOne.findViewById(R.id.ll_epg_no_data).setVisibility(View.VISIBLE);
               } else {
                  // Payload results are appended to streams, then a new adapter is built and given
                  // selectedIndex before loadEpgData runs.
                  epgOne.streams.addAll(epgOneResults);
                  PlayerListAdapter epgOneAdapter = epgOne.listingAdapter = new PlayerListAdapter(epgOne, epgOne.streams, new CallbackDispatcher(5, epgOne));
                  epgOne.listingsView.setAdapter(epgOneAdapter);
                  PlayerListAdapter oneAdapter = epgOne.listingAdapter;
                  oneAdapter.selectedPosition = epgOne.selectedIndex;
                  oneAdapter.d();
                  epgOne.loadEpgData();
               }
            }
            return;
         case 2:
            ArrayList epgTwoResults = (ArrayList)this.payload;
            super.onPostExecute(result);
            EPGTwoActivity epgTwo = (EPGTwoActivity)this.activity;
            epgTwo.progressBar.setVisibility(View.GONE);
            if (!epgTwo.isFinishing()) {
               if (epgTwoResults.isEmpty()) {
                  epgTwo.findViewById(R.id.ll_epg_content).setVisibility(View.GONE);
                  epgTwo.findViewById(R.id.ll_epg_no_data).setVisibility(View.VISIBLE);
               } else {
                  epgTwo.streams.addAll(epgTwoResults);
                  PlayerListAdapter epgTwoAdapter = epgTwo.adapter = new PlayerListAdapter(epgTwo, epgTwo.streams, new CallbackDispatcher(6, epgTwo));
                  epgTwo.recyclerView.setAdapter(epgTwoAdapter);
                  // The selection is restored through restoreSelection before the new adapter's
                  // selectedPosition is set from the same value.
                  epgTwo.restoreSelection(epgTwo.selectedPosition);
                  PlayerListAdapter twoAdapter = epgTwo.adapter;
                  twoAdapter.selectedPosition = epgTwo.selectedPosition;
                  twoAdapter.d();
                  epgTwo.findViewById(R.id.epg_two_focus).setOnClickListener(new ActivityClickListener(epgTwo, 1));
               }
            }
            return;
         case 3:
            // result is the palette from doInBackground and may be null; the MovieUIActivity is
            // reached through the payload's PosterCallback, since the activity field holds the
            // BitmapSource.
            e_2 palette = (e_2)result;
            MovieUIActivity movie = ((PosterCallback)((CallbackDispatcher)this.payload).target).activity;
            if (palette != null) {
               try {
                  M1.f_2 target = M1.f_2.f;
                  // With no entry for M1.f_2.f, color stays 0, which is fully transparent in ARGB,
                  // and all six buttons still get that tint.
                  M1.d_2 swatch = (M1.d_2)palette.b.getOrDefault(target, null);
                  int color;
                  if (swatch != null) {
                     color = swatch.d;
                  } else {
                     color = 0;
                  }
                  movie.firstButton.setBackgroundTintList(ColorStateList.valueOf(color));
                  movie.secondButton.setBackgroundTintList(ColorStateList.valueOf(color));
                  movie.thirdButton.setBackgroundTintList(ColorStateList.valueOf(color));
                  movie.fourthButton.setBackgroundTintList(ColorStateList.valueOf(color));
                  movie.fifthButton.setBackgroundTintList(ColorStateList.valueOf(color));
                  movie.sixthButton.setBackgroundTintList(ColorStateList.valueOf(color));
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            return;
         default:
            super.onPostExecute(result);
            RadioActivity radio = (RadioActivity)this.activity;
            // The dialog is dismissed before the empty check, so it closes in both outcomes.
            radio.progressDialog.dismiss();
            ArrayList radioResults = (ArrayList)this.payload;
            if (radioResults.isEmpty()) {
               radio.updateEmptyView();
            } else {
               // radioStreams is appended to, and the shared PlaybackQueue is then rebuilt from
               // all of it.
               radio.radioStreams.addAll(radioResults);
               // The queue is cleared before the index restarts at 0, so it holds only these
               // streams.
               PlaybackQueue.queue.clear();
               PlaybackQueue.currentIndex = 0;
               PlaybackQueue.queue.addAll(radio.radioStreams);
               // onStreamsLoaded runs after the queue is refilled and before the adapter is
               // attached.
               radio.onStreamsLoaded();
               RadioHolder radioAdapter = new RadioHolder(radio, radio.radioStreams, new DialogHolder(radio));
               radio.recyclerView.setAdapter(radioAdapter);
               radio.updateEmptyView();
            }
            return;
      }
   }

   /**
    * Runs on the UI thread before doInBackground; only mode 4 shows the progress dialog, although
    * the later phases treat every mode other than 0 to 3 as radio.
    */
   @Override
   public void onPreExecute() {
      switch(this.mode) {
         case 0:
            CatchUpEpgActivity catchUp = (CatchUpEpgActivity)this.activity;
            catchUp.loadingLayout.setVisibility(View.VISIBLE);
            catchUp.emptyLayout.setVisibility(View.GONE);
            catchUp.findViewById(R.id.rv_catch_up_epg).setVisibility(View.GONE);
            // Clearing dayItems here, before the background loop appends to it, keeps results from
            // earlier runs out of the list.
            if (!catchUp.dayItems.isEmpty()) {
               catchUp.dayItems.clear();
            }
            super.onPreExecute();
            return;
         case 1:
            ((EPGOneActivity)this.activity).progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
            return;
         case 2:
            ((EPGTwoActivity)this.activity).progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
            return;
         case 4:
            ((RadioActivity)this.activity).progressDialog.show();
            super.onPreExecute();
            return;
         default:
            super.onPreExecute();
            return;
      }
   }

   /**
    * Each typed constructor passes a new empty ArrayList as the payload that doInBackground fills
    * and onPostExecute reads.
    */
   public CatchUpLoadTask(EPGOneActivity activity) {
      this(activity, 1, new ArrayList());
   }

   public CatchUpLoadTask(EPGTwoActivity activity) {
      this(activity, 2, new ArrayList());
   }

   public CatchUpLoadTask(RadioActivity activity) {
      this(activity, 4, new ArrayList());
   }
}
