package com.briririx.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.briririx.host.backend.Backend;
import com.briririx.host.phone.Phone;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.Preferences;
import com.google.gson.Gson;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Shared by the tests: the backend stand-in with its seed, a logged-in user, and a settled main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The backend stand-in, started once (BaseAPI reads its address once) and put back to the seed. */
    public static Backend backend() {
        // Started once per run, because BaseAPI builds its URLs from the address only once.
        Backend backend = Backend.start();
        // Each test starts from the seed data.
        backend.reset();
        // ButterKnife's @OnClick turns clicks off until its posted ENABLE_AGAIN runs; a test ending before that
        // loses it with its looper, and the static (shared by the sandbox) would swallow every later @OnClick
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return backend;
    }

    /** Logs the seed user with this id in, as LoginActivity leaves it. */
    public static UserBean login(String userId) {
        // The user comes from the backend's seed, so it matches what the server returns.
        UserBean user = new Gson().fromJson(Backend.get().find("users", "ID", userId), UserBean.class);
        Preferences.storeUserBean(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Lets the main looper and the network settle: three quiet rounds, or five seconds. */
    public static void settle() {
        long end = System.currentTimeMillis() + 5000;
        // Needs three quiet rounds in a row: the count resets whenever the looper has queued work
        // or phone workers are busy. It gives up after five seconds.
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            // Advances the looper clock 50ms, then sleeps 30ms of real time so background network
            // threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            quiet = !shadowOf(Looper.getMainLooper()).isIdle() || Phone.workersBusy() ? 0 : quiet + 1;
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start and resume. Then settle() lets its
        // first requests finish.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }
}
