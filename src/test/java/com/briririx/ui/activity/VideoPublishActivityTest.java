/*
 * Drives the video publishing flow under Robolectric. The publish screen is reached from
 * MainActivity's publish board or started directly, and the recorder's result is fed back through
 * the shadow activity. A channel and tags are chosen on two follow-on screens, a cover may be
 * picked from the gallery, and the publish click is checked against the backend's posts table and
 * stored files. The helpers keep no state of their own; each settles after a click or result so
 * queued main-looper work has run before the next assertion. A Published subscriber on the default
 * EventBus captures the success event so the share target can be checked.
 */
package com.briririx.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.event.PublishVideoSucessEvent;
import com.duanqu.qupai.sdk.android.QupaiServiceImpl;
import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPublishActivityTest {

    /**
     * Cover bytes, decoded once from base64. The first test writes them as the picked cover, then
     * requires the backend's stored E_Img1 file to equal them byte for byte.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /**
     * Backend obtained per test instance. The tests read its tables, files and call log, and arm
     * failNext on it.
     */
    Backend backend = TestSupport.backend();

    /**
     * Keeps the first PublishVideoSucessEvent posted on the default bus. event stays null if
     * publishing never posts one.
     */
    public static class Published {
        PublishVideoSucessEvent event;

        @Subscribe
        public void on(PublishVideoSucessEvent e) {
            event = e;
            // Unregistering inside the handler keeps this subscriber off the process-wide default
            // bus after its first event, so a later post cannot overwrite the captured one.
            EventBus.getDefault().unregister(this);
        }
    }

    /** The centre tab's board on MainActivity, then its entry (video_iv / take_pictrue_iv): the screen it opens. */
    static <T extends Activity> T fromBoard(int entry, Class<T> cls) {
        // Each call starts a fresh MainActivity. The publish tab's click shows a board dialog, and
        // clicking the given entry on it queues an intent. That intent is read from the main
        // activity's shadow and passed to TestSupport.start with the requested class.
        MainActivity main = TestSupport.start(MainActivity.class, MainActivity.startIntent(RuntimeEnvironment.getApplication()));
        click(main, R.id.main_tab_publish);
        // Relies on the board being the most recently shown dialog. The entry click is not
        // settled; the started intent is read straight from the shadow.
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return TestSupport.start(cls, shadowOf(main).getNextStartedActivity());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Settling after every click lets work queued by the click, such as toasts and follow-on
        // starts, run before the caller asserts.
        TestSupport.settle();
    }

    /** The shown dialog holding that view. */
    static Dialog dialogWith(int id) {
        // Checks every dialog shown so far and returns the first one that contains the view,
        // whether or not it is still showing. Returns null when none does. This is why a dismissed
        // progress dialog can still be found and asserted as not showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    static File file(String name, byte[] bytes) throws Exception {
        // A new temporary directory on each call keeps same-named files, such as the several
        // clip.mp4 files, from overwriting each other.
        File f = new File(Files.createTempDirectory("pub").toFile(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** Answers the recorder stand-in (asked for on start) with a video, or cancels it. */
    static void record(Activity publish, File video) throws Exception {
        // Takes the next pending start-for-result from the screen, so it must run before anything
        // else on that screen starts an activity for result. A non-null video gets RESULT_OK with
        // QupaiServiceImpl.recordResult data; null gets RESULT_CANCELED with no data.
        IntentForResult r = shadowOf(publish).getNextStartedActivityForResult();
        shadowOf(publish).receiveResult(r.intent, video == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                video == null ? null : QupaiServiceImpl.recordResult(publish, video));
        TestSupport.settle();
    }

    /** GearImageSelector's panel is open: "相册", then the gallery answers with the picture. */
    static void pickPicture(Activity a, File picture) {
        // The gallery entry is found by its text in the latest dialog's decor view. The gallery
        // request is then answered RESULT_OK with a file Uri, so the screen reads the cover from
        // that file.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册").performClick();
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestSupport.settle();
    }

    static View find(View v, String text) {
        // Depth-first search. A TextView whose text equals the string matches itself; otherwise
        // children are tried in order and the loop stops at the first hit. Unlike Tabs.view,
        // visibility is not checked, so hidden views can match too.
        View f = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? v : null;
        for (int i = 0; f == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            f = find(((ViewGroup) v).getChildAt(i), text);
        }
        return f;
    }

    /** Channel 美食 (VideoTypeSelectActivity), then VideoTagActivity: hot tag 火锅 picked twice (refused), "夜宵" typed. */
    static void channel(Activity publish) {
        // The channel click must start VideoTypeSelectActivity. Clicking row 2 of its list must
        // finish the selector and start VideoTagActivity; that row later shows as 美食 and is stored
        // as meishi.
        click(publish, R.id.channel_tv);
        VideoTypeSelectActivity select = TestSupport.start(VideoTypeSelectActivity.class, shadowOf(publish).getNextStartedActivity());
        ((ListView) select.findViewById(R.id.video_type_lv)).performItemClick(null, 2, 0);
        assertTrue(select.isFinishing());
        VideoTagActivity tag = TestSupport.start(VideoTagActivity.class, shadowOf(select).getNextStartedActivity());
        GridView tags = (GridView) tag.findViewById(R.id.tags_gv);
        // The first hot tag is clicked twice; the second click is refused with a toast, so the
        // describe text later holds #火锅# only once.
        tags.performItemClick(null, 0, 0);
        tags.performItemClick(null, 0, 0);
        TestSupport.settle();
        assertEquals("已存在该标签", ShadowToast.getTextOfLatestToast());
        ((EditText) tag.findViewById(R.id.tag_et)).append("夜宵");
        click(tag, R.id.submit_view);
        assertTrue(tag.isFinishing());
    }

    /**
     * Full path: log in as user 1, open from the board, record a 3000-byte clip, choose channel
     * and tags, pick a cover, choose sharing, prepend text, then publish.
     */
    @Test
    public void recordChannelCoverShareThenPublish() throws Exception {
        TestSupport.login("1");
        VideoPublishActivity publish = fromBoard(R.id.video_iv, VideoPublishActivity.class);
        File video = file("clip.mp4", new byte[3000]);
        record(publish, video);
        channel(publish);
        EditText describe = (EditText) publish.findViewById(R.id.video_describe_et);
        assertEquals(" #火锅# #夜宵#", describe.getText().toString());
        assertNotNull(find(publish.findViewById(R.id.type_ll), "美食"));
        click(publish, R.id.video_vocer);
        File cover = file("cover.png", PNG);
        pickPicture(publish, cover);
        // The event's shareMedia is asserted as QQ, so this sequence leaves QQ as the single share
        // target rather than WeChat.
        for (int id : new int[]{R.id.video_syn_weixin, R.id.video_syn_qq, R.id.video_syn_qq, R.id.video_syn_qq}) {
            click(publish, id); // QQ, off, on again
        }
        // Prepending keeps the tag text, so the stored content is "一锅好汤 #火锅# #夜宵#". The stored
        // E_Tags has no spaces: "#火锅##夜宵#".
        describe.setText("一锅好汤" + describe.getText());
        Published published = new Published();
        EventBus.getDefault().register(published);
        click(publish, R.id.publish_view);

        // The progress dialog is found by its text view among all shown dialogs. After settling,
        // it must read 正在上传首帧 yet be dismissed, and the publish screen must be finishing.
        Dialog progress = dialogWith(R.id.dialog_describe_tv);
        assertEquals("正在上传首帧", ((TextView) progress.findViewById(R.id.dialog_describe_tv)).getText().toString());
        assertFalse(progress.isShowing());
        assertTrue(publish.isFinishing());
        assertEquals(SHARE_MEDIA.QQ, published.event.shareMedia);
        // The post is looked up by the id in the event's videoBean. E_Path must hold the 3000-byte
        // clip, and E_Img1 must hold the picked cover rather than a recorder thumbnail.
        JsonObject post = backend.find("posts", "ID", published.event.videoBean.getId());
        assertEquals("meishi", post.get("E_Type").getAsString());
        assertEquals("#火锅##夜宵#", post.get("E_Tags").getAsString());
        assertEquals("一锅好汤 #火锅# #夜宵#", post.get("E_Content").getAsString());
        assertEquals(3000, backend.file(post.get("E_Path").getAsString()).length);
        assertArrayEquals(PNG, backend.file(post.get("E_Img1").getAsString())); // the picked cover
    }

    /**
     * Validation runs in this order: an empty description first, then a missing channel, and
     * neither reaches the upload endpoint. The test then covers a failed upload, a recorder result
     * with a single thumbnail, and a cancelled recorder.
     */
    @Test
    public void refusedInputFailedUploadAndCancelledRecorder() throws Exception {
        TestSupport.login("1");
        VideoPublishActivity publish = TestSupport.start(VideoPublishActivity.class,
                VideoPublishActivity.startIntent(RuntimeEnvironment.getApplication()));
        record(publish, file("clip.mp4", new byte[100]));
        EditText describe = (EditText) publish.findViewById(R.id.video_describe_et);
        click(publish, R.id.publish_view);
        // An empty description is reported as the EditText's error, not as a toast.
        assertEquals("请填写视频描述.", describe.getError().toString());
        describe.setText("好汤");
        click(publish, R.id.publish_view);
        assertEquals("请点击选择频道.", ShadowToast.getTextOfLatestToast());
        // Refused input must not produce any call to the upload endpoint in the backend's call
        // log.
        assertFalse(backend.calls.contains("api/common/upload"));

        channel(publish);
        // Post count before the failing attempt. A failed upload must leave it unchanged, and the
        // later one-thumbnail publish must add exactly one.
        int posts = backend.table("posts").size();
        // failNext fails only the next call to that endpoint. Its message must come back as the
        // toast, the progress dialog must be dismissed, and the screen must stay open for another
        // try.
        backend.failNext("api/common/upload", "上传失败");
        click(publish, R.id.publish_view);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(dialogWith(R.id.dialog_describe_tv).isShowing());
        assertFalse(publish.isFinishing());
        assertEquals(posts, backend.table("posts").size());

        // a recorder answering one thumbnail: it is the cover, and the video still goes out
        VideoPublishActivity one = TestSupport.start(VideoPublishActivity.class,
                VideoPublishActivity.startIntent(RuntimeEnvironment.getApplication()));
        // Builds a normal recorder result, then cuts its thumbnail array down to its first entry
        // before delivery, so the screen gets only one thumbnail.
        Intent result = QupaiServiceImpl.recordResult(one, file("clip.mp4", new byte[100]));
        Bundle bundle = result.getBundleExtra(QupaiServiceImpl.RESULT_KEY);
        bundle.putStringArray("thumbnail", new String[]{bundle.getStringArray("thumbnail")[0]});
        // Delivered by hand rather than through record(), because the result has to be edited
        // before it is sent.
        shadowOf(one).receiveResult(shadowOf(one).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        TestSupport.settle();
        channel(one);
        ((EditText) one.findViewById(R.id.video_describe_et)).append("好汤");
        click(one, R.id.publish_view);
        assertTrue(one.isFinishing());
        assertEquals(posts + 1, backend.table("posts").size());

        VideoPublishActivity cancelled = TestSupport.start(VideoPublishActivity.class,
                VideoPublishActivity.startIntent(RuntimeEnvironment.getApplication()));
        // A cancelled recorder must finish the publish screen and show the 取消拍摄 toast.
        record(cancelled, null);
        assertTrue(cancelled.isFinishing());
        assertEquals("取消拍摄", ShadowToast.getTextOfLatestToast());
    }
}
