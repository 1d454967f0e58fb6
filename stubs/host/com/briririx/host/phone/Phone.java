// Stands in for the phone and its user: Robolectric runs the app's MainActivity against the backend
// stand-in, and this driver reads commands from standard input (one a line) and prints the screen after
// each. Started by stubs/host/phone.sh; as a JUnit test it does nothing unless -Dphone is set.
package com.briririx.host.phone;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briririx.host.backend.Backend;
import com.briririx.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen; Robolectric's own is 320x470
public class Phone {

    /** One screen of the task: an activity of the app, or (activity null) an app outside it: camera, gallery, browser. */
    static class Entry {
        final Intent intent;
        final int requestCode;
        ActivityController<? extends Activity> controller;
        Activity activity;

        Entry(Intent intent, int requestCode) {
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    final List<Entry> stack = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();
    /** toasts shown since the last screen */
    final List<String> toasts = new ArrayList<>();
    int toastCount;
    PrintStream out;

    /** Runs the play outside Maven, with standard input attached (stubs/host/phone.sh). */
    public static void main(String[] args) {
        System.setProperty("phone", "true");
        List<Failure> failures = JUnitCore.runClasses(Phone.class).getFailures();
        for (Failure f : failures) {
            System.err.println(f.getTrace());
        }
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        if (System.getProperty("phone") == null) {
            return;
        }
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Backend.start();
        start(new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class), -1);
        settle(15000);
        screen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            String[] w = line.split("\\s+", 2);
            if (w[0].equals("quit")) {
                break;
            }
            try {
                command(w[0], w.length > 1 ? w[1] : "");
            } catch (Throwable t) {
                crash(t);
            }
            settle(5000);
            screen();
        }
        out.flush();
    }

    void command(String cmd, String arg) throws Exception {
        Entry top = top();
        // tap <key> [#n], type <id> [#n] <text>, drag <key> [#n] up|down: the key, n, then the text or direction
        String pattern = cmd.equals("type") ? "(\\S+)(?:\\s+#(\\d+))?\\s*(.*)"
                : cmd.equals("drag") ? "(.+?)(?:\\s+#(\\d+))?\\s+(up|down)"
                : cmd.equals("tap") ? "(.+?)(?:\\s+#(\\d+))?" : "";
        Matcher m = Pattern.compile(pattern).matcher(arg);
        if (cmd.equals("back")) {
            back(top);
        } else if (cmd.equals("pick")) {
            pick(top, arg);
        } else if (!pattern.isEmpty() && m.matches()) {
            int n = m.group(2) == null ? 1 : Integer.parseInt(m.group(2));
            View v = top.activity == null ? null : find(top, m.group(1), n);
            if (v == null) {
                say(top.activity == null ? "the app is not on screen: pick <file> or back" : "no visible view '" + m.group(1) + "'");
            } else if (cmd.equals("tap")) {
                tap(v);
            } else if (cmd.equals("drag")) {
                drag(v, m.group(3).equals("up"));
            } else if (v instanceof TextView) {
                v.requestFocus();
                // as a keyboard types: the text replaces what is there, and an error set before goes
                InputConnection ic = v.onCreateInputConnection(new EditorInfo());
                if (ic == null) {
                    ((TextView) v).setText(m.group(3));
                } else {
                    ic.setSelection(0, ((TextView) v).length());
                    ic.commitText(m.group(3), 1);
                }
            } else {
                say(m.group(1) + " takes no text");
            }
        } else if (!cmd.equals("screen")) {
            say("commands: screen, tap <id|text|class> [#n], type <id> [#n] <text>, drag <id|text|class> [#n] up|down,"
                    + " back, pick <file>, quit");
        }
    }

    /** The app threw: a phone would stop it; here the error is shown and the play goes on. */
    void crash(Throwable t) {
        out.println("!! " + t);
        t.printStackTrace();
    }

    void say(String s) {
        out.println("  (" + s + ")");
    }

    // ---- the user's hands ----

    /** Clicks the view or its nearest clickable ancestor; inside an AdapterView item, clicks the item. */
    void tap(View target) {
        for (View v = target; ; v = (View) v.getParent()) {
            ViewParent p = v.getParent();
            if (v.isClickable()) {
                if (v.isEnabled()) {
                    v.performClick();
                }
                return;
            }
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (!(p instanceof View)) {
                target.performClick();
                return;
            }
        }
    }

    /** A finger drag over the view, as touch events through its window: up moves the content up by most of its height. */
    void drag(View v, boolean up) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float from = at[1] + v.getHeight() * (up ? 0.9f : 0.1f);
        float to = at[1] + v.getHeight() * (up ? 0.1f : 0.9f);
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, from);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            touch(root, down, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10);
        }
        // the finger stops before it lifts: no fling
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(root, down, MotionEvent.ACTION_UP, x, to);
    }

    static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Closes the top dialog or popup, else presses back in the activity; outside the app, cancels. */
    void back(Entry top) {
        if (top.activity == null) {
            pop(Activity.RESULT_CANCELED, null);
            return;
        }
        List<Dialog> dialogs = dialogs(top);
        PopupWindow pw = popup(top);
        if (!dialogs.isEmpty()) {
            dialogs.get(0).onBackPressed();
        } else if (pw != null) {
            pw.dismiss();
        } else {
            top.activity.onBackPressed();
        }
    }

    /** Answers the camera, gallery or video picker waiting on top with that file. */
    void pick(Entry top, String path) throws Exception {
        File file = new File(path).getAbsoluteFile();
        if (top.activity != null || top.requestCode < 0 || !file.isFile()) {
            say(file.isFile() ? "nothing waits for a file" : "no file " + path);
            return;
        }
        Intent data = new Intent().setData(Uri.fromFile(file));
        Uri output = top.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            // the camera writes where it was told
            File to = new File(output.getPath());
            to.getParentFile().mkdirs();
            Files.copy(file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            data = new Intent().setData(output);
        }
        pop(Activity.RESULT_OK, data);
    }

    // ---- the task: activities started, finished, results handed back ----

    Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Pauses the top, starts the intent's activity (or an app outside) above it, then stops the one below. */
    void start(Intent intent, int requestCode) {
        Entry below = top();
        if (below != null && below.activity != null) {
            below.controller.pause();
        }
        Entry e = new Entry(intent, requestCode);
        stack.add(e);
        Class<? extends Activity> cls = activityClass(intent);
        if (cls != null) {
            try {
                e.controller = Robolectric.buildActivity(cls, new Intent(intent)).setup();
                e.activity = e.controller.get();
            } catch (Throwable t) {
                crash(t);
                stack.remove(e);
                if (below != null && below.activity != null) {
                    below.controller.resume();
                }
                return;
            }
        }
        if (below != null && below.activity != null) {
            below.controller.saveInstanceState(new Bundle()).stop();
        }
    }

    /** The app's activity class that the intent names, or null: an app outside (camera, gallery, browser). */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            Class<?> c = intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
            return c != null && Activity.class.isAssignableFrom(c) ? (Class<? extends Activity>) c : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Takes the top off; the one below restarts, gets the result if it asked for one, and resumes. */
    void pop(int resultCode, Intent data) {
        Entry e = stack.remove(stack.size() - 1);
        if (e.activity != null) {
            e.controller.pause().stop().destroy();
        }
        Entry caller = top();
        if (caller != null && caller.activity != null) {
            caller.controller.restart();
            if (e.requestCode >= 0) {
                shadowOf(caller.activity).receiveResult(e.intent, resultCode, data);
            }
            caller.controller.resume();
        }
    }

    /** Starts what the app started and takes off what finished; true when the stack changed. */
    boolean follow() {
        Activity any = null;
        for (Entry e : stack) {
            any = e.activity != null ? e.activity : any;
        }
        List<IntentForResult> started = new ArrayList<>();
        for (IntentForResult r; any != null && (r = shadowOf(any).getNextStartedActivityForResult()) != null; ) {
            started.add(0, r); // the list gives the newest first
        }
        shadowOf(app).clearNextStartedActivities();
        for (IntentForResult r : started) {
            start(r.intent, r.requestCode);
        }
        boolean changed = !started.isEmpty();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.activity != null && e.activity.isFinishing()) {
                if (i == stack.size() - 1) {
                    pop(shadowOf(e.activity).getResultCode(), shadowOf(e.activity).getResultIntent());
                } else {
                    stack.remove(i).controller.destroy();
                }
                changed = true;
            }
        }
        return changed;
    }

    /** Lets the main looper (its clock going with real time) and the network settle: 5 quiet rounds
     *  (250 ms of its clock: Picasso hands loaded pictures on after 200 ms), or the bound. */
    void settle(long boundMs) throws InterruptedException {
        long end = System.currentTimeMillis() + boundMs;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            boolean changed = true;
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                changed = follow();
                frame();
            } catch (Throwable t) {
                crash(t);
            }
            if (ShadowToast.shownToastCount() > toastCount) {
                toastCount = ShadowToast.shownToastCount();
                toasts.add(ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(50);
            quiet = changed || !shadowOf(Looper.getMainLooper()).isIdle() || workersBusy() ? 0 : quiet + 1;
        }
    }

    /** Robolectric draws no frames: scrolls (a ViewPager's page change) advance only when views compute them, as in a draw. */
    void frame() {
        Entry top = top();
        if (top != null && top.activity != null) {
            for (View v : visible(top, null)) {
                v.computeScroll();
            }
        }
    }

    /** A request or picture load is running (and so a backend request in flight): a worker thread is not parked. */
    public static boolean workersBusy() {
        ThreadGroup g = Thread.currentThread().getThreadGroup();
        while (g.getParent() != null) {
            g = g.getParent();
        }
        Thread[] threads = new Thread[g.activeCount() + 16];
        for (int i = g.enumerate(threads, true) - 1; i >= 0; i--) {
            if (threads[i].getState() == Thread.State.RUNNABLE
                    && threads[i].getName().matches("(Rx|OkHttp|Picasso|uil-|AsyncTask|pool-).*")) {
                return true;
            }
        }
        return false;
    }

    // ---- the eyes ----

    /** The top activity's showing dialogs, newest first. */
    List<Dialog> dialogs(Entry top) {
        List<Dialog> list = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && owner(d.getContext()) == top.activity) {
                list.add(0, d);
            }
        }
        return list;
    }

    PopupWindow popup(Entry top) {
        PopupWindow pw = shadowOf(app).getLatestPopupWindow();
        return pw != null && pw.isShowing() && pw.getContentView() != null
                && owner(pw.getContentView().getContext()) == top.activity ? pw : null;
    }

    static Context owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** The visible views, top window first (dialogs, a popup, the activity); with their screen lines when lines is given. */
    List<View> visible(Entry top, List<String> lines) {
        List<View> views = new ArrayList<>();
        for (Dialog d : dialogs(top)) {
            add(lines, "  [dialog " + d.getClass().getSimpleName() + "]");
            collect(d.getWindow().getDecorView(), 2, views, lines);
        }
        PopupWindow pw = popup(top);
        if (pw != null) {
            add(lines, "  [popup]");
            collect(pw.getContentView(), 2, views, lines);
        }
        collect(top.activity.getWindow().getDecorView(), 1, views, lines);
        return views;
    }

    static void add(List<String> lines, String line) {
        if (lines != null) {
            lines.add(line);
        }
    }

    /** Shows clickable views, WebViews, and leaves with an id of the app or a text; a ViewPager shows its current page. */
    void collect(View v, int depth, List<View> views, List<String> lines) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(v);
        boolean shown = shown(v);
        if (shown && lines != null) {
            lines.add(line(v, idName(v), depth));
        }
        if (v instanceof ViewGroup && !(v instanceof WebView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (!(g instanceof ViewPager) || g.getWidth() == 0
                        || c.getRight() > g.getScrollX() && c.getLeft() < g.getScrollX() + g.getWidth()) {
                    collect(c, shown ? depth + 1 : depth, views, lines);
                }
            }
        }
    }

    /** Clickable views, WebViews, pictures, and leaves with an id of the app or a text: the ones the screen prints. */
    static boolean shown(View v) {
        String id = idName(v);
        return v instanceof WebView || v.isClickable() || picture(v) != null
                || !(v instanceof ViewGroup) && (id != null && v.getId() >>> 24 != 0x01 || !text(v).isEmpty());
    }

    /** The n-th view of that id name, else of that text, else whose text holds it, else shown of that class. */
    View find(Entry top, String key, int n) {
        List<View> views = visible(top, null);
        for (int pass = 0; pass < 4; pass++) {
            int seen = 0;
            for (View v : views) {
                String t = text(v);
                boolean match = pass == 0 ? key.equals(idName(v)) : pass == 1 ? key.equals(t)
                        : pass == 2 ? !t.isEmpty() && t.contains(key) : key.equals(v.getClass().getSimpleName()) && shown(v);
                if (match && ++seen == n) {
                    return v;
                }
            }
            if (seen > 0) {
                return null;
            }
        }
        return null;
    }

    /** The size of the picture that an ImageView shows, or null: none, or a blank placeholder (1x1 or sizeless). */
    static String picture(View v) {
        Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
        return d == null || d.getIntrinsicWidth() <= 1 && d.getIntrinsicHeight() <= 1 ? null
                : d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight();
    }

    static String idName(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** TextView text (its hint when empty), else the content description. */
    static String text(View v) {
        CharSequence t = v.getContentDescription();
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            t = tv.getText().length() > 0 || tv.getHint() == null ? tv.getText() : tv.getHint();
        }
        return t == null ? "" : t.toString().trim().replace('\n', ' ');
    }

    /** "  id  Class  'text'" and the view's state. */
    static String line(View v, String id, int depth) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            s.append("  ");
        }
        s.append(id == null ? "-" : id).append("  ").append(v.getClass().getSimpleName());
        String t = text(v);
        if (!t.isEmpty()) {
            boolean hint = v instanceof TextView && ((TextView) v).getText().length() == 0;
            s.append(hint ? "  hint '" : "  '").append(t.length() > 80 ? t.substring(0, 80) + "…" : t).append("'");
        }
        if (picture(v) != null) {
            s.append("  picture ").append(picture(v));
        }
        if (v instanceof TextView && ((TextView) v).getError() != null) {
            s.append("  error '").append(((TextView) v).getError()).append("'");
        }
        if (v instanceof Checkable && ((Checkable) v).isChecked()) {
            s.append("  [checked]");
        }
        if (v.isSelected()) {
            s.append("  [selected]");
        }
        if (v instanceof WebView) {
            s.append("  url ").append(shadowOf((WebView) v).getLastLoadedUrl());
        }
        return s.toString();
    }

    void screen() {
        Entry top = top();
        if (top == null) {
            out.println("== (app closed) ==");
        } else if (top.activity == null) {
            Intent i = top.intent;
            out.println("== outside the app: " + i.getAction() + (i.getData() != null ? " " + i.getData() : "")
                    + (i.getType() != null ? " " + i.getType() : "") + " ==");
            say(top.requestCode >= 0 ? "pick <file> answers it, back cancels" : "back returns to the app");
        } else {
            out.println("== " + top.activity.getClass().getSimpleName() + " ==");
            List<String> lines = new ArrayList<>();
            visible(top, lines);
            for (String line : lines) {
                out.println(line);
            }
        }
        for (String t : toasts) {
            out.println("  toast '" + t + "'");
        }
        toasts.clear();
    }
}
