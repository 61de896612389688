package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.drarivo.hncom.service.DrariVoService;
import com.drarivo.hncom.service.OkHttpLoadingRunnable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Drives the app in a test the way the system would: it starts each activity the app starts,
 * keeps them on a back stack, closes those that finish and hands a result back to the activity
 * that asked for it. The portal stand-in answers on background threads, so settle() lets the main
 * looper run until the app rests.
 */
public final class App {
    private static final long TIMEOUT_MS = 20000;
    /**
     * settle() ends only after this much wall time and at least 5 steps with no change.
     */
    private static final long QUIET_MS = 400;
    private static final int[] DOCK_ITEMS = { R.id.dock_item_1, R.id.dock_item_2, R.id.dock_item_3,
            R.id.dock_item_4, R.id.dock_item_5, R.id.dock_item_6 };

    /**
     * resumed records whether this screen was paused and stopped, so push and follow never pause,
     * stop or restart it twice.
     */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean resumed = true;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /**
     * The head of the deque is the top screen, because push and peek both work at the front.
     */
    private final Deque<Screen> stack = new ArrayDeque<>();
    /**
     * Only this activity's starts are followed by follow(); starts made by other activities on the
     * stack are not picked up.
     */
    private Activity last;
    /** Every activity started, oldest first. */
    public final List<Activity> started = new ArrayList<>();
    /** Intents sent to other apps (dialer, browser), oldest first. */
    public final List<Intent> external = new ArrayList<>();

    /** Starts the app from its launcher activity, as the home screen does, and lets it rest. */
    public static App launch() {
        // Resets first, so the splash screen sees no login or search left over from an earlier
        // test.
        resetSession();
        App app = new App();
        // Request code -1 means the result of this activity goes to no one.
        app.push(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()), -1);
        return app.settle();
    }

    /** Starts the app and goes on to the main menu: accepts the agreement, closes the notice. */
    public static App home() {
        App app = launch();
        if (app.top() instanceof UserAgreementActivity) {
            app.click(R.id.eula_continue_button);
        }
        // click asserts the notice is shown, so home() fails when the notice does not appear.
        app.click(R.id.newapp_popover_continue);
        app.top(DrariVoActivity.class);
        return app;
    }

    /** Goes from the main menu through the login screen with a member's name and password. */
    public App login(int tile, String user, String password) {
        click(tile);
        return signIn(user, password);
    }

    /** Logs in on the login screen on top; the app then opens the screen that asked for the login. */
    public App signIn(String user, String password) {
        top(LoginActivity.class);
        type(R.id.login_user_name, user);
        type(R.id.login_password, password);
        click(R.id.login_login_button);
        // A login counts only when the session says so and the login screen has left the top.
        assertTrue(user + " not logged in: " + texts(), Session.SESSION.isLoggedIn() && !(top() instanceof LoginActivity));
        return this;
    }

    /** Starts the app and opens the provider search form as jsmith: the main menu's tile, member search, login. */
    public static App memberSearchForm() {
        App app = home().click(R.id.main_menu_provider_search).click(R.id.provider_search_member_search);
        app.signIn("jsmith", "Health123").top(ProviderSearchActivity.class);
        return app.agreeToEnrollmentNotice();
    }

    /** Whether the open-enrollment notice, which the search form shows from September to December, is showing. */
    public boolean showsEnrollmentNotice() {
        return dialog() != null && shows(top().getString(R.string.ps_open_enrollment_msg));
    }

    /** Agrees to the open-enrollment notice if it is showing. */
    public App agreeToEnrollmentNotice() {
        return showsEnrollmentNotice() ? dialogButton(DialogInterface.BUTTON_POSITIVE) : this;
    }

    /** The device knows where it is: location permitted, GPS on, with this last known fix. */
    public static void deviceAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, so a freshness check on the last location
        // accepts it.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** The top activity, which must be of the given class. */
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        assertTrue("expected " + type.getSimpleName() + " on top, found " + top, type.isInstance(top));
        return type.cast(top);
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Screen screen : stack) {
            // Inserting at index 0 reverses the stack's top-first order, so the list runs from the
            // bottom screen to the top.
            list.add(0, screen.controller.get());
        }
        return list;
    }

    public <T extends View> T view(int id) {
        T view = top().findViewById(id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
        return view;
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    public App click(int id) {
        return click(view(id));
    }

    public App click(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        return settle();
    }

    public App type(int id, String text) {
        return type((EditText) view(id), text);
    }

    public App type(EditText field, String text) {
        assertTrue("not shown: " + field, field.isShown());
        field.setText(text);
        return settle();
    }

    /**
     * Taps what shows exactly this text on the top screen, as a user does: the view or its nearest
     * ancestor that takes taps, or a list's row, as the list's item click.
     */
    public App tap(String text) {
        View view = tappable(text);
        if (view.hasOnClickListeners()) {
            return click(view);
        }
        // The cast holds: target() stops only at a view with a listener or at a view whose parent
        // is an AdapterView.
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        return settle();
    }

    /**
     * What tap(text) taps, for the first shown view (not a text field) with exactly this text
     * that can be tapped: the view itself, its ancestor that takes taps, or its list row.
     */
    public View tappable(String text) {
        // Text fields are excluded so that typed input is never tapped; the comparison ignores
        // surrounding spaces.
        View shown = find(view -> view instanceof TextView && !(view instanceof EditText)
                && text.equals(((TextView) view).getText().toString().trim()) && target(view) != null);
        assertNotNull("nothing to tap shows " + text + " in " + texts(), shown);
        return target(shown);
    }

    /** The view or its nearest ancestor that has a click listener or is a list's row; null for none. */
    private static View target(View view) {
        // The decor view's parent is not a View, so the walk ends with null there.
        while (view != null && !view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The first shown view of the top screen, depth first, that is wanted; null for none. */
    public View find(Predicate<View> wanted) {
        return find(top().getWindow().getDecorView(), wanted);
    }

    private static View find(View view, Predicate<View> wanted) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses Back on the top screen. */
    public App back() {
        top().onBackPressed();
        return settle();
    }

    /** The number (1 to 6) of the dock item marked on the top screen, 0 for none. */
    public int selectedDockItem() {
        int selected = 0;
        for (int i = 0; i < DOCK_ITEMS.length; i++) {
            if (view(DOCK_ITEMS[i]).isSelected()) {
                // Fails if more than one dock item is marked.
                assertEquals("two items marked", 0, selected);
                selected = i + 1;
            }
        }
        return selected;
    }

    /** The dialog showing now, or null. */
    public static Dialog dialog() {
        // Only the most recent dialog is checked; an older dialog that is still showing gives
        // null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert dialog showing now. */
    public App dialogButton(int which) {
        AlertDialog dialog = (AlertDialog) dialog();
        assertNotNull("no dialog showing", dialog);
        return click(dialog.getButton(which));
    }

    /** The texts that a visible view of the top activity (or of the dialog over it) shows. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(top().getWindow().getDecorView(), texts);
        Dialog dialog = dialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    public boolean shows(String text) {
        for (String shown : texts()) {
            // Matches substrings, unlike tap(), which needs the exact text.
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped, and every text is trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper until the condition holds, letting the portal's answers arrive. */
    public App waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            step();
        }
        return settle();
    }

    /**
     * Runs the main looper, starting and closing activities, until no request is in flight and
     * nothing has changed for a while.
     */
    public App settle() {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        long quietSince = System.currentTimeMillis();
        int quietSteps = 0;
        // Both conditions must hold together. Five fast steps alone do not end the loop, and
        // neither does 400 ms spent on one long step.
        while (quietSteps < 5 || System.currentTimeMillis() - quietSince < QUIET_MS) {
            assertTrue("the app did not come to rest: " + busy(), System.currentTimeMillis() < deadline);
            // Work still in flight counts as a change, so the quiet period starts over.
            if (step() || busy() != null) {
                quietSince = System.currentTimeMillis();
                quietSteps = 0;
            } else {
                quietSteps++;
            }
        }
        return this;
    }

    /**
     * What keeps the app busy: a request of its in flight, a background task of its running or
     * its progress dialog showing; null when nothing does.
     */
    private static String busy() {
        // The cast assumes that AsyncTask's shared pool is a ThreadPoolExecutor.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Counts calls on the app's shared client, whether they are synchronous or queued.
        if (DrariVoService.client.dispatcher().runningCallsCount() > 0) {
            return "a request";
        }
        if (tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) {
            return "a background task";
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return "a progress dialog over " + dialog.getOwnerActivity();
            }
        }
        return null;
    }

    private boolean step() {
        // Moves the main looper's clock forward 100 ms, which also runs delayed messages that fall
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        boolean changed = follow();
        try {
            // A short real sleep gives background threads time to post their answers to the main
            // looper.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return changed;
    }

    /** Starts the activities the app asked for and closes those that finished. */
    private boolean follow() {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        // Drains every queued start. An intent without a component goes to another app, so it is
        // recorded instead of started.
        while (last != null && (next = shadowOf(last).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() == null) {
                external.add(next.intent);
            } else {
                push(next.intent, next.requestCode);
            }
            changed = true;
        }
        // Pops finished screens from the top until the top one is still running, and destroys each
        // popped screen.
        while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
            Screen done = stack.pop();
            done.controller.pause().stop().destroy();
            Screen below = stack.peek();
            if (below != null) {
                Activity caller = below.controller.get();
                // A result goes back only for a start made with a request code; -1 skips this.
                if (done.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(done.controller.get());
                    shadowOf(caller).receiveResult(done.controller.getIntent(), shadow.getResultCode(),
                            shadow.getResultIntent());
                }
                // A caller that is finishing itself is not resumed; the next turn of the loop pops
                // it.
                if (!below.resumed && !caller.isFinishing()) {
                    below.controller.restart().resume();
                    below.resumed = true;
                }
            }
            changed = true;
        }
        // Iterates over a copy because screens are removed along the way. Screens below the top
        // are destroyed directly, since push stopped them when they were covered.
        for (Screen screen : new ArrayList<>(stack)) {
            if (screen != stack.peek() && screen.controller.get().isFinishing()) {
                stack.remove(screen);
                screen.controller.destroy();
                changed = true;
            }
        }
        return changed;
    }

    private void push(Intent intent, int requestCode) {
        Screen below = stack.peek();
        // Follows Android's order: the old screen pauses, the new one starts and resumes, and then
        // the old screen stops.
        if (below != null && below.resumed) {
            below.controller.pause();
        }
        Class<? extends Activity> type;
        try {
            // Needs an explicit component; follow() diverts intents that have none.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Screen screen = new Screen(Robolectric.buildActivity(type, intent), requestCode);
        stack.push(screen);
        last = screen.controller.setup().get();
        started.add(last);
        if (below != null && below.resumed) {
            below.controller.stop();
            below.resumed = false;
        }
    }

    /** Starts each test from a fresh process state: nobody logged in, no search in progress. */
    static void resetSession() {
        try {
            // A fresh instance supplies each instance field's initial value. These are copied onto
            // the existing SESSION, so code that holds SESSION sees the reset.
            Constructor<Session> constructor = Session.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            Session fresh = constructor.newInstance();
            for (Field field : Session.class.getDeclaredFields()) {
                // Static fields are left alone, SESSION included.
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(Session.SESSION, field.get(fresh));
                }
            }
            for (Field field : ProviderCommon.class.getDeclaredFields()) {
                field.setAccessible(true);
                Class<?> type = field.getType();
                // Resets every field to the Java default. Only int, double and boolean primitives
                // are handled; a field of any other primitive type would get null, and set would
                // throw.
                field.set(null, type == int.class ? 0 : type == double.class ? 0.0 : type == boolean.class ? false : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Drops any portal login cookie left over from an earlier test.
        OkHttpLoadingRunnable.clearCookie();
    }
}
