/*
 * Helpers shared by the home tests. signedIn stores a theme, fills and submits the sign-in form,
 * then builds whatever activity sign-in started; started turns the last started Intent into a
 * running activity; pass moves the main looper's clock on so delayed tasks such as tickers and
 * downloads run. Everything runs on Robolectric's paused main looper, so callers follow each
 * action with settle or pass before checking the screen.
 */
package com.selrotra.br.home;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.activity.SignInActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home the sign-in of demo opens with a theme, and the time its tickers need. */
final class Home {

    private Home() {
    }

    /** Signs demo in on the sign-in screen with is_theme set and opens the home it starts. */
    static ActivityController<? extends Activity> signedIn(int theme) throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // is_theme is committed before login so the home chosen after sign-in already reads it;
        // commit is synchronous.
        signIn.getSharedPreferences("streambox_sph", 0).edit().putInt("is_theme", theme).commit();
        ((EditText) signIn.findViewById(R.id.et_user_name)).setText("demo");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("demo1234");
        ((EditText) signIn.findViewById(R.id.et_server_url)).setText(server());
        signIn.findViewById(R.id.btn_login).performClick();
        // settle lets the login request end and the home Intent be started before started() reads
        // it.
        settle();
        return started();
    }

    /** Builds and shows the activity the app started last. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> started() throws Exception {
        Intent next = nextStarted();
        // The class is loaded from the Intent's component name, so one helper builds whichever
        // home the theme picked; the cast holds because the started Intent names an activity.
        ActivityController<? extends Activity> home = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        settle();
        return home;
    }

    /** Moves the main looper's clock on by ms and lets the work it starts end. */
    static void pass(long ms) throws InterruptedException {
        // idleFor runs the tasks that fall due within ms on the paused main looper; settle then
        // lets the work those tasks start finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
