/*
 * Robolectric tests of the picture-publishing screen against the test backend. Pictures are added
 * by tapping the grid's last cell and answering the picker through the VideoPublishActivityTest
 * helpers. A publish is checked twice: in the event posted on the default EventBus and in the post
 * row the backend stored. One test publishes after deleting a picture. The other checks the order
 * of the validation messages, the cap of twelve pictures, and an upload failure that leaves the
 * screen open and stores no post.
 */
package com.briririx.ui.activity;

import static com.briririx.ui.activity.VideoPublishActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.google.gson.JsonObject;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagePublishActivityTest {

    /**
     * Field initialisers run before each test method, so the backend exists before any activity
     * starts; the tests read its tables and its call log to see what the screen sent.
     */
    Backend backend = TestSupport.backend();

    /** Taps the grid's last cell (the "add" cell while there is room) and picks the picture. */
    static void add(ImagePublishActivity publish, File picture) {
        GridView grid = (GridView) publish.findViewById(R.id.pic_gv);
        // getChildAt only reaches cells that are laid out, so this taps whatever cell comes last
        // in the grid at that moment.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.image_public_iv).performClick();
        // Settling runs the tap's pending work, so the picker has been requested before
        // pickPicture feeds a result back.
        TestSupport.settle();
        VideoPublishActivityTest.pickPicture(publish, picture);
    }

    @Test
    public void picturesChannelThenPublish() throws Exception {
        TestSupport.login("1");
        ImagePublishActivity publish = VideoPublishActivityTest.fromBoard(R.id.take_pictrue_iv, ImagePublishActivity.class);
        File first = VideoPublishActivityTest.file("a.png", VideoPublishActivityTest.PNG);
        add(publish, first);
        add(publish, VideoPublishActivityTest.file("b.png", VideoPublishActivityTest.PNG));
        GridView grid = (GridView) publish.findViewById(R.id.pic_gv);
        // Two pictures plus the trailing add cell make three children.
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.image_public_delete_iv).performClick(); // b, the newest
        TestSupport.settle();
        // One picture is left, plus the add cell.
        assertEquals(2, grid.getChildCount());
        VideoPublishActivityTest.channel(publish);
        EditText describe = (EditText) publish.findViewById(R.id.video_describe_et);
        // Prepends instead of replacing, so any text already in the box stays in the published
        // description.
        describe.setText("好吃" + describe.getText());
        VideoPublishActivityTest.Published published = new VideoPublishActivityTest.Published();
        // Registered before the click, because the publish event is posted during it.
        EventBus.getDefault().register(published);
        click(publish, R.id.publish_view);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        assertFalse(VideoPublishActivityTest.dialogWith(R.id.dialog_describe_tv).isShowing());
        assertNull(published.event.shareMedia);
        // The event carries the new post's id, which is used to look up the stored row.
        JsonObject post = backend.find("posts", "ID", published.event.videoBean.getId());
        assertEquals("1", post.get("E_TypeVal").getAsString());
        assertEquals("meishi", post.get("E_Type").getAsString());
        assertEquals("#火锅##夜宵#", post.get("E_Tags").getAsString());
        // Only one picture survived the deletion, so the stored image array has one entry.
        assertEquals(1, post.get("E_Img3").getAsJsonArray().size());
    }

    @Test
    public void refusedInputMaximumAndFailedUpload() throws Exception {
        TestSupport.login("1");
        ImagePublishActivity publish = TestSupport.start(ImagePublishActivity.class,
                ImagePublishActivity.startIntent(RuntimeEnvironment.getApplication()));
        EditText describe = (EditText) publish.findViewById(R.id.video_describe_et);
        // Each press stops at the first missing input: first the description error on the field,
        // then the channel toast, then the picture toast.
        click(publish, R.id.publish_view);
        assertEquals("请填写描述信息。", describe.getError().toString());
        describe.setText("好吃");
        click(publish, R.id.publish_view);
        assertEquals("请点击选择频道.", ShadowToast.getTextOfLatestToast());
        VideoPublishActivityTest.channel(publish);
        click(publish, R.id.publish_view);
        assertEquals("请至少选择一张图片.", ShadowToast.getTextOfLatestToast());
        // None of the refused presses reached the upload endpoint.
        assertFalse(backend.calls.contains("api/common/upload"));

        File picture = VideoPublishActivityTest.file("a.png", VideoPublishActivityTest.PNG);
        // The same file is added twelve times; the grid accepts duplicates.
        for (int i = 0; i < 12; i++) {
            add(publish, picture);
        }
        GridView grid = (GridView) publish.findViewById(R.id.pic_gv);
        // Counts adapter items rather than laid-out children, so the figure does not depend on
        // what is on screen.
        assertEquals(12, grid.getAdapter().getCount());
        for (int i = 0; i < grid.getChildCount(); i++) { // at the maximum: no "add" cell left
            assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.image_public_delete_iv).getVisibility());
        }
        // Taken before the press, to prove that the failed publish adds no post.
        int posts = backend.table("posts").size();
        // The next upload call fails with this message, and the screen is expected to toast the
        // message as it is.
        backend.failNext("api/common/upload", "上传失败");
        click(publish, R.id.publish_view);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(VideoPublishActivityTest.dialogWith(R.id.dialog_describe_tv).isShowing());
        // After the failure the screen stays open and its dialog is closed.
        assertFalse(publish.isFinishing());
        assertEquals(posts, backend.table("posts").size());
    }
}
