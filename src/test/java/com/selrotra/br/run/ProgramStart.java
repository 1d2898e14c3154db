/*
 * Drives the app under Robolectric as a scripted user session and prints what each screen shows.
 * start() launches the first activity, then sends each steps-file line to perform(), which finds
 * views through roots() and the find helpers and turns the line into clicks, text, keys,
 * permissions or a cast session. After the start and after every step, settle() alternates running
 * the main looper with follow(). follow() turns the activity and service starts Robolectric
 * recorded into real controllers, kept on the stack and services lists, and repeats until nothing
 * changes for three rounds. report() then prints new toasts, the top activity's texts and any
 * dialog, and saves a screenshot numbered by stepNo.
 */
package com.selrotra.br.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (not a test: surefire's default run skips it):
 * mvn -B test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false [-Dsteps=run/steps-signin.txt]
 *
 * Starts the server stand-in (which sets the selrotra.* address overrides), then LauncherActivity
 * under Robolectric, and follows every activity the program starts (a stack: a started activity is
 * pushed, a finished one popped, results go back to the caller). Each line of the steps file is one
 * step: tap ID [N], longtap ID [N], taptext TEXT, type ID TEXT, key KEYCODE_NAME|NUMBER, back, wait MS,
 * grant PERMISSION (the user allows it: later checks pass), cast (the user picks the stand-in cast
 * device: a cast session starts; after each step the cast player's item URL and play state are printed).
 * -Dstart=CLASS starts another activity instead of LauncherActivity.
 * "${server}" in a step is replaced by the stand-in's base URL; blank lines and lines starting with #
 * are skipped. After the start and after each step it prints the activity, the dialog, new toasts and
 * the texts on screen, and writes target/run/step-NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ProgramStart {
    /**
     * Real wall-clock time, not looper time: settle() gives up after this many milliseconds even
     * if work is still running, and returns without failing.
     */
    private static final long SETTLE_LIMIT_MS = 15000;

    /**
     * The followed activities, with the bottom at index 0 and the shown one last; top() reads the
     * last entry and fails on an empty list, so callers check isEmpty first.
     */
    private final List<Entry> stack = new ArrayList<>();
    /** The services the program started and that have not stopped themselves yet. */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private Application app;
    /**
     * Whichever activity was built most recently; follow() needs some activity shadow to read
     * started intents from, and this one stays set even after the stack empties.
     */
    private Activity anyActivity;
    private String baseUrl;
    /**
     * Count of app toasts already printed; report() prints only those past this index, so each
     * toast appears once.
     */
    private int toasts;
    /**
     * Numbers the reports from 0: the start report is step-00 and the first step's report is
     * step-01.
     */
    private int stepNo;

    /**
     * One followed activity with its lifecycle state; the two flags make pause, stop and resume
     * idempotent, so follow() can call them in order without driving a controller through the same
     * transition twice.
     */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        /**
         * The entry that was on top when this one started; null for the first activity.
         */
        final Entry caller;
        /**
         * Handed back to the caller's onActivityResult when this activity finishes, and only when
         * it is 0 or more; the first activity uses -1 and so gives no result.
         */
        final int requestCode;
        /**
         * True from the start because setup() takes the activity all the way to resumed.
         */
        boolean resumed = true;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Entry caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }

        void pause() {
            if (resumed) {
                controller.pause();
                resumed = false;
            }
        }

        /**
         * Pauses first, so stopping a resumed entry still passes through onPause.
         */
        void stop() {
            pause();
            if (!stopped) {
                controller.stop();
                stopped = true;
            }
        }

        /**
         * A stopped entry is restarted before it is resumed; an entry that was only paused goes
         * straight to resume.
         */
        void resume() {
            if (stopped) {
                controller.restart();
                stopped = false;
            }
            if (!resumed) {
                controller.resume();
                resumed = true;
            }
        }
    }

    @Test
    public void start() throws Exception {
        baseUrl = server.ServerStandIn.start();
        System.out.println("[start] server stand-in at " + baseUrl);
        app = RuntimeEnvironment.getApplication();
        String first = System.getProperty("start", "com.selrotra.br.activity.LauncherActivity");
        // A name that does not load as a class ends the run with an AssertionError before anything
        // is built.
        if (activityClass(first) == null) {
            throw new AssertionError("no activity class " + first + " in the build");
        }
        // setup() drives the whole launch up to resumed; with no caller and request code -1,
        // finishing this activity delivers no result.
        stack.add(new Entry(Robolectric.buildActivity(activityClass(first), new Intent()).setup(), null, -1));
        anyActivity = top().activity();
        // Activities started during the first launch are followed here, so the first report
        // already shows where the launch ended up.
        settle();
        report("start");
        String steps = System.getProperty("steps", "");
        // With no steps property the run ends after the start report.
        if (steps.isEmpty()) {
            return;
        }
        // The path is relative to the process's working directory; each line becomes one step, in
        // file order.
        for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            line = line.replace("${server}", baseUrl);
            // Once every activity has finished there is nothing to send steps to, so the remaining
            // lines are skipped.
            if (stack.isEmpty()) {
                System.out.println("[step] no activity left; stopping before: " + line);
                return;
            }
            // A step that cannot be done is printed and skipped, and the run still settles and
            // reports, so every step keeps its numbered screenshot; other exceptions, such as
            // NumberFormatException from a non-numeric index or wait, are not caught and end the
            // run.
            try {
                perform(line);
            } catch (StepException e) {
                System.out.println("[step] " + line + " -> not done: " + e.getMessage());
            }
            settle();
            report(line);
        }
    }

    private static final class StepException extends Exception {
        StepException(String message) {
            super(message);
        }
    }

    // ---- steps ----

    private void perform(String line) throws Exception {
        // Split into at most three parts, so the third keeps its inner spaces: 'type edt_name John
        // Smith' gives w[2] = 'John Smith'.
        String[] w = line.split("\\s+", 3);
        String cmd = w[0];
        switch (cmd) {
            case "tap":
            case "longtap": {
                // The optional index picks among the shown views with that id, in roots() order
                // with the dialog first; 'tap btn 1' takes the second match.
                View v = find(arg(w, 1), w.length > 2 ? Integer.parseInt(w[2].trim()) : 0);
                if (cmd.equals("tap")) {
                    // A tap on an unclickable view, such as text inside a row, goes to its nearest
                    // clickable ancestor; a long tap goes to the view itself.
                    clickable(v).performClick();
                } else {
                    v.performLongClick();
                }
                break;
            }
            case "taptext": {
                // Taken from the whole line rather than the split parts, so the text may contain
                // any number of spaces.
                String text = line.substring(cmd.length()).trim();
                View v = findText(roots(), text);
                if (v == null) {
                    throw new StepException("no view shows \"" + text + "\"");
                }
                clickable(v).performClick();
                break;
            }
            case "type": {
                View v = find(arg(w, 1), 0);
                if (!(v instanceof EditText)) {
                    throw new StepException(arg(w, 1) + " is not a text field");
                }
                // Focus moves to the field before its text is set, so the field already has focus
                // when the new text arrives.
                v.requestFocus();
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "key": {
                String name = arg(w, 1);
                // A number is used as the key code as it stands; a name gets the KEYCODE_ prefix
                // when it lacks it, so 'key DPAD_DOWN' and 'key KEYCODE_DPAD_DOWN' give the same
                // code.
                int code = name.matches("\\d+") ? Integer.parseInt(name)
                        : KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name : "KEYCODE_" + name);
                // keyCodeFromString gives KEYCODE_UNKNOWN for a name it does not know; 'key 0'
                // also equals KEYCODE_UNKNOWN and is refused.
                if (code == KeyEvent.KEYCODE_UNKNOWN) {
                    throw new StepException("unknown key " + name);
                }
                key(code);
                break;
            }
            case "back":
                key(KeyEvent.KEYCODE_BACK);
                break;
            case "grant":
                // Granted on the application shadow, so permission checks from any activity or
                // service pass from now on.
                shadowOf(app).grantPermissions(arg(w, 1));
                break;
            case "cast":
                // Starts a session on this application's SessionManager instance directly; no view
                // is tapped.
                session.SessionManager.getInstance(app).startSession();
                break;
            case "wait": {
                long ms = Long.parseLong(arg(w, 1));
                // Advances the main looper clock in slices of at most 100 ms and settles after
                // each slice, so delayed posts and the starts they cause are followed in order:
                // 'wait 250' idles 100, 100, then 50 ms.
                for (long t = 0; t < ms; t += 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
                    settle();
                }
                break;
            }
            default:
                // Caught in start(), which prints the line and goes on.
                throw new StepException("unknown step");
        }
    }

    private static String arg(String[] w, int i) throws StepException {
        // Index i must exist in the split line; if it does not, the step is refused with a
        // StepException rather than failing the run.
        if (w.length <= i) {
            throw new StepException("missing argument");
        }
        return w[i].trim();
    }

    /** Key down and up to the top dialog, else to the top activity. */
    private void key(int code) {
        Dialog d = topDialog();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, code);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, code);
        if (d != null) {
            d.dispatchKeyEvent(down);
            d.dispatchKeyEvent(up);
        } else {
            // top() would fail on an empty stack, but start() stops sending steps before that can
            // happen.
            Activity a = top().activity();
            a.dispatchKeyEvent(down);
            a.dispatchKeyEvent(up);
        }
    }

    private View find(String idName, int index) throws StepException {
        // Looks in the app's own package first, then in the framework's android package, so
        // framework ids used by stock dialogs also resolve; getIdentifier returns 0 for an unknown
        // name.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        if (id == 0) {
            throw new StepException("no id named " + idName);
        }
        List<View> found = new ArrayList<>();
        // Matches are gathered from the dialog's window first and then the activity's, so index 0
        // prefers a view in the dialog.
        for (View root : roots()) {
            collect(root, id, found);
        }
        if (found.size() <= index) {
            throw new StepException("no shown view " + idName + (index > 0 ? " #" + index : ""));
        }
        return found.get(index);
    }

    private static void collect(View v, int id, List<View> out) {
        // A view that is not VISIBLE hides its whole subtree, so views inside a GONE or INVISIBLE
        // parent are never found.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    private static View findText(List<View> roots, String text) {
        for (View root : roots) {
            View v = findText(root, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Compared with the view's text trimmed, and start() already trimmed the step text, so
        // surrounding spaces on either side do not matter; the match is exact and case-sensitive,
        // and the first match in depth-first child order wins.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The view itself when it is clickable, else its nearest clickable parent (a list row). */
    private static View clickable(View v) {
        // Walks up while the parent is a View; the root's parent is a ViewParent that is not a
        // View, which ends the loop.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) {
                return p;
            }
        }
        // With no clickable ancestor the original view is returned, so performClick still runs on
        // it.
        return v;
    }

    /** The top dialog's window first (it is on top), then the top activity's. */
    private List<View> roots() {
        // Empty when no dialog shows and the stack is empty; the find steps then report that no
        // view is shown.
        List<View> roots = new ArrayList<>();
        Dialog d = topDialog();
        if (d != null && d.getWindow() != null) {
            roots.add(d.getWindow().getDecorView());
        }
        if (!stack.isEmpty()) {
            roots.add(top().activity().getWindow().getDecorView());
        }
        return roots;
    }

    private static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog and skips dismissed ones, so when a dialog on top
        // closes, the older dialog still showing under it becomes the top again.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    // ---- settling and following activities ----

    /**
     * Runs the main looper's due work, waits for AsyncTask background work, follows started and
     * finished activities, until all is quiet for a few rounds (bounded by SETTLE_LIMIT_MS).
     */
    private void settle() throws Exception {
        // AsyncTask work runs on real threads in this pool, so its active count and queue tell
        // whether background work is still pending.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + SETTLE_LIMIT_MS;
        int quiet = 0;
        // Needs three quiet rounds in a row; a round is quiet when follow() changed nothing and
        // neither the pool, the main looper nor any started service is busy, and any change resets
        // the count, so settling takes at least three rounds of about 10 ms each.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = follow();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                    || !shadowOf(Looper.getMainLooper()).isIdle() || !services.isEmpty();
            quiet = moved || busy ? 0 : quiet + 1;
            // The sleep lets background threads progress between rounds and post their results to
            // the main looper.
            Thread.sleep(10);
        }
    }

    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    /** Starts the activities the program asked for and drops the finished ones. True if any moved. */
    private boolean follow() throws Exception {
        boolean moved = false;
        // The started-activity record is the instrumentation's, shared by all activities: any shadow reads it.
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(anyActivity).getNextStartedActivityForResult()) != null) {
            moved = true;
            Intent intent = next.intent;
            // An intent with no component, such as an implicit one, yields no class and is only
            // printed.
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            Class<? extends Activity> cls = name == null ? null : activityClass(name);
            if (cls == null) {
                System.out.println("[start] not followed (no activity class here): " + intent);
                continue;
            }
            int flags = intent.getFlags();
            // Clear task finishes every entry; clear top finishes the last entry of the same class
            // and everything above it. The finished entries are removed later in this same call,
            // by the finishing loop below.
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (Entry e : stack) {
                    e.activity().finish();
                }
            } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                int at = -1;
                for (int i = 0; i < stack.size(); i++) {
                    if (stack.get(i).activity().getClass() == cls) {
                        at = i;
                    }
                }
                // Starts at index at; when at is -1 the condition fails at once and nothing is
                // finished. For example, a clear-top start of B on [A, B, C] finishes B and C.
                for (int i = Math.max(at, 0); at >= 0 && i < stack.size(); i++) {
                    stack.get(i).activity().finish();
                }
            }
            // The caller is the top entry before the push, even if the flags above just finished
            // it. It is paused before the new activity is set up and stopped after, the order
            // Android uses when one activity covers another.
            Entry caller = stack.isEmpty() ? null : top();
            if (caller != null) {
                caller.pause();
            }
            stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), caller, next.requestCode));
            anyActivity = top().activity();
            System.out.println("[start] " + cls.getName() + extras(intent));
            if (caller != null) {
                caller.stop();
            }
        }
        // Started services run as Android runs them: created once, each start delivered to
        // onStartCommand; one that stops itself is destroyed.
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            moved = true;
            ServiceController<? extends Service> controller = null;
            // Matched by class name, so a service that is already running gets the new start
            // without a second create.
            for (ServiceController<? extends Service> c : services) {
                if (c.get().getClass().getName().equals(started.getComponent().getClassName())) {
                    controller = c;
                }
            }
            if (controller == null) {
                // A service class that does not load throws ClassNotFoundException here, which
                // ends the run.
                controller = Robolectric.buildService(serviceClass(started.getComponent().getClassName()), started).create();
                services.add(controller);
            }
            // Every start is delivered with flags 0 and start id 1.
            controller.withIntent(started).startCommand(0, 1);
            System.out.println("[service] " + started.getComponent().getClassName() + " " + started.getAction() + extras(started));
        }
        // Walked backwards, so removing an index does not skip the next service.
        for (int i = services.size() - 1; i >= 0; i--) {
            if (shadowOf(services.get(i).get()).isStoppedBySelf()) {
                moved = true;
                System.out.println("[service] stopped " + services.get(i).get().getClass().getName());
                services.remove(i).destroy();
            }
        }
        // Walked from the top down, so removing an entry leaves the indices still to visit
        // unchanged.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity().isFinishing()) {
                continue;
            }
            moved = true;
            // Whether the entry was the one shown decides below whether the entry under it is
            // resumed.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            // As Android orders it: pause, the caller's result and resume, then stop and destroy.
            ShadowActivity shadow = shadowOf(e.activity());
            e.pause();
            // A result goes back only for a start made with a request code, and only while the
            // caller is still on the stack; a caller already removed, as after a clear-task start,
            // gets nothing.
            if (e.caller != null && e.requestCode >= 0 && stack.contains(e.caller)) {
                // The result code and data are whatever the finishing activity set with setResult.
                shadowOf(e.caller.activity()).callOnActivityResult(e.requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            // Only the new top is resumed, and only if it is not finishing itself. For example,
            // with [A, B] and B finishing: B is paused, A gets B's result, A is restarted and
            // resumed, then B is stopped and destroyed.
            if (wasTop && !stack.isEmpty() && !top().activity().isFinishing()) {
                top().resume();
            }
            e.stop();
            e.controller.destroy();
            System.out.println("[finish] " + e.activity().getClass().getName());
        }
        return moved;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(String name) throws ClassNotFoundException {
        return (Class<? extends Service>) Class.forName(name);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            // Returns null for a class that does not load, which callers treat as an activity not
            // in this build; the cast itself does not check that the class is an Activity.
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static String extras(Intent intent) {
        // No extras gives an empty string, so the log line carries nothing after the class name.
        if (intent.getExtras() == null || intent.getExtras().isEmpty()) {
            return "";
        }
        StringBuilder b = new StringBuilder(" extras {");
        List<String> keys = new ArrayList<>(intent.getExtras().keySet());
        // Keys are sorted, so the same extras always print in the same order whatever the bundle's
        // iteration order.
        Collections.sort(keys);
        for (String k : keys) {
            b.append(' ').append(k).append('=').append(intent.getExtras().get(k));
        }
        return b.append(" }").toString();
    }

    // ---- report ----

    private void report(String step) throws Exception {
        // Two digits, zero-padded: the start report is step-00 and the fifth step's report is
        // step-05.
        String label = String.format("step-%02d", stepNo++);
        System.out.println("==== " + label + " after: " + step);
        List<Toast> shown = shadowOf(app).getShownToasts();
        // Only toasts shown since the last report are printed, each text read by reflection from
        // the toast shadow's text field.
        for (; toasts < shown.size(); toasts++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text");
            System.out.println("  toast: " + text);
        }
        // With no activity left there is nothing to draw, so no screenshot is written for this
        // report.
        if (stack.isEmpty()) {
            System.out.println("  (no activity)");
            return;
        }
        Activity a = top().activity();
        System.out.println("  activity: " + a.getClass().getName());
        // getFields covers public fields, inherited ones included; a player field that is null
        // prints nothing.
        for (java.lang.reflect.Field f : a.getClass().getFields()) {
            Object cast = f.getType() == remote.ExoPlayerWrapper.class ? f.get(a) : null;
            if (cast != null) {
                remote.ExoPlayerWrapper c = (remote.ExoPlayerWrapper) cast;
                System.out.println("  cast player: " + (c.mediaItems.isEmpty() ? "no item" : c.mediaItems.get(0).localConfiguration.uri)
                        + (c.playWhenReady ? ", playing" : ", not playing"));
            }
        }
        // With the w960dp-h540dp mdpi qualifiers this is 960 by 540 pixels, since mdpi maps one dp
        // to one pixel.
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View decor = a.getWindow().getDecorView();
        // The decor view is laid out at full screen size before both printing and drawing, so the
        // listing and the picture come from the same layout pass.
        layout(decor, w, h);
        print(decor, "  ");
        decor.draw(canvas);
        Dialog d = topDialog();
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            // At most three quarters of the screen wide, 720 pixels on a 960-pixel screen; the max
            // with 1 keeps the width at 1 or more on a screen narrower than 2 pixels.
            int dw = Math.min(w, Math.max(w * 3 / 4, 1));
            dv.measure(View.MeasureSpec.makeMeasureSpec(dw, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            System.out.println("  dialog:");
            print(dv, "    ");
            // The activity is dimmed with half-transparent black, then the dialog is drawn centred
            // over it; a 600 by 300 dialog is offset by (180, 120).
            canvas.drawARGB(128, 0, 0, 0);
            canvas.save();
            canvas.translate((w - dv.getMeasuredWidth()) / 2f, (h - dv.getMeasuredHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/run");
        // mkdirs does nothing when the folder already exists; the path is relative to the working
        // directory.
        dir.mkdirs();
        File png = new File(dir, label + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + png.getPath());
    }

    private static void layout(View v, int w, int h) {
        // EXACTLY specs force the root to the full size whatever its layout params ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    /** Shown TextViews (with their id names) in screen order. */
    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = String.valueOf(t.getText());
            // An empty EditText is listed by its hint, marked as such, so empty fields still
            // appear in the listing.
            if (text.isEmpty() && t instanceof EditText && t.getHint() != null) {
                text = "(hint) " + t.getHint();
            }
            // Blank texts are skipped, and newlines are escaped so each view prints on one line.
            if (!text.trim().isEmpty()) {
                System.out.println(indent + idName(v) + "\"" + text.replace("\n", "\\n") + "\"");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent);
            }
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return "";
        }
        try {
            // getResourceEntryName throws for ids that are not resources, such as generated ones;
            // those views print without a name.
            return "[" + app.getResources().getResourceEntryName(v.getId()) + "] ";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
