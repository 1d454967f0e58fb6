/*
 * Drives the app's presenters under Robolectric against the backend that TestSupport hands out.
 * Each test seeds a backend request or makes one fail, calls a presenter, and waits with
 * TestSupport.settle() for the asynchronous answer. It then checks what the view callbacks
 * received and the rows left in the backend. Callbacks write into the shared log list or into a
 * Lists view, so assertions read results in the order they arrived. Helpers build a listener that
 * logs, temp files to upload, and plain HTTP reads of uploaded addresses.
 */
package com.briririx.ui.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.briririx.host.backend.Backend;
import com.briririx.ui.TestSupport;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.bean.CommentBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.bean.VideoBean;
import com.briririx.ui.bean.VideoImageBean;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import per.sue.gear2.presenter.ListPresenter;
import per.sue.gear2.presenter.OnObjectListener;

/** The presenters against the backend stand-in, one area a test. */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {

    private Backend backend;
    private Context app;
    /** what the callbacks got, in order */
    private final List<String> log = new ArrayList<>();

    /**
     * JUnit 4 makes a new instance for each test, so log starts empty every time. setUp then takes
     * the backend and the Robolectric application context that the presenters are built with.
     */
    @Before
    public void setUp() {
        backend = TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listGivesFirstPageThenNextAndRetriesAPageThatFailed() {
        // The loop adds 7 posts, IDs 6 to 12, with day of month 10 + i, so post 12 has the latest
        // date. For 12 posts in all, 5 must already be in the backend.
        for (int i = 6; i <= 12; i++) { // 12 posts: a page of 10, then 2
            backend.put("posts", "{\"ID\":\"" + i + "\",\"E_TypeVal\":\"0\",\"E_Name\":\"p" + i
                    + "\",\"E_CreateDate\":\"2024-06-" + (10 + i) + " 10:00:00\"}");
        }
        Lists<ArrayList<VideoImageBean>> view = new Lists<>();
        RecommendPersenter presenter = new RecommendPersenter(app, view);
        presenter.refresh();
        // settle() follows every request so the callback has run before the asserts read the view.
        TestSupport.settle();
        assertEquals(10, view.first.size());
        assertEquals("12", view.first.get(0).getID()); // newest first

        // failNext makes only the next request to this path fail with the given message; later
        // requests go through again.
        backend.failNext("api/video/recommend", "服务器维护中");
        presenter.loadMore();
        TestSupport.settle();
        assertEquals("服务器维护中", view.error);
        // next stays null because a failed load reaches only onError, and Lists keeps the error
        // but no page.
        assertNull(view.next);

        presenter.loadMore(); // the failed page again, not the one after it
        TestSupport.settle();
        // Had the presenter moved past the failed page, it would have asked for a third page,
        // which holds nothing. 2 rows means page 2 was asked again, and its second row is post 1,
        // the oldest.
        assertEquals(2, view.next.size());
        assertEquals("1", view.next.get(1).getID());
    }

    @Test
    public void loginRightAndWrong() {
        final List<UserBean> users = new ArrayList<>();
        LoginPresenter presenter = new LoginPresenter(app, new LoginPresenter.LoginView() {
            public void onLoginSucess(UserBean userBean, String type) {
                users.add(userBean);
            }

            public void onError(int errorCode, String msg) {
                log.add(msg);
            }
        });
        presenter.login("13800000001", "123456");
        TestSupport.settle();
        // The right password reaches onLoginSucess with user 1, whose points read 500.
        assertEquals("1", users.get(0).getId());
        assertEquals("500", users.get(0).getE_Points());

        presenter.login("13800000001", "654321");
        TestSupport.settle();
        // The wrong password adds no user, only the message on the log.
        assertEquals(1, users.size());
        assertEquals("[用户名或密码错误]", log.toString());
    }

    @Test
    public void followThenCheckFindsIt() {
        CommonPresenter presenter = new CommonPresenter(app);
        presenter.checkConcern("3", 1, "2", "ME", record());
        TestSupport.settle();
        assertEquals("[]", log.toString()); // not followed: no answer

        presenter.concern("3", "旅行家老王", 1, "2", "阿杰", record());
        TestSupport.settle();
        presenter.checkConcern("3", 1, "2", "ME", record());
        TestSupport.settle();
        // Each successful call reaches both onSuccess and onSuccessRequest, so one answer adds two
        // entries. The follow adds its message twice, then the check answers 1 twice, the second
        // time after the request number.
        assertEquals("[关注成功, 1:关注成功, 1, 1:1]", log.toString());
        // User 3's follower count reads 1 after this single follow.
        assertEquals("1", backend.find("users", "ID", "3").get("E_Concern_me").getAsString());
    }

    @Test
    public void commentThenTheListHoldsIt() {
        new CommonPresenter(app).comment("1", "颜色真正", "VIDEO", "2", "阿杰", record());
        TestSupport.settle();
        // The same two-entry pattern, here with request number 0.
        assertEquals("[评论成功, 0:评论成功]", log.toString());

        Lists<ArrayList<CommentBean>> view = new Lists<>();
        CommentPersenter presenter = new CommentPersenter(app, view);
        presenter.setID("1");
        presenter.setType("VIDEO");
        presenter.refresh();
        TestSupport.settle();
        // 3 rows after one new comment means the post had 2 before it. The new one comes first, so
        // the list is newest first.
        assertEquals(3, view.first.size());
        assertEquals("颜色真正", view.first.get(0).getE_Content());
        assertEquals("2", view.first.get(0).getE_MemberID());
        // The post's comment count moves together with the comment rows.
        assertEquals("3", backend.find("posts", "ID", "1").get("E_Comments").getAsString());
    }

    @Test
    public void giftWithEnoughAndWithTooFewPoints() {
        CommonPresenter presenter = new CommonPresenter(app, new CommonPresenter.CommonSongliListener() {
            public void onSuccessSongLi(String msg) {
                log.add(msg);
            }

            public void onErrorSongli(String msg) {
                log.add("error " + msg);
            }
        });
        presenter.songLi("3", "3", "VIDEO", "3", "2"); // 100 points, user 2 has 20
        TestSupport.settle();
        presenter.songLi("3", "3", "VIDEO", "3", "1"); // user 1 has 500
        TestSupport.settle();
        // The refused gift comes through onErrorSongli, which this listener marks with the word
        // error.
        assertEquals("[error 积分不足, 送礼成功]", log.toString());
        assertEquals("20", backend.find("users", "ID", "2").get("E_Points").getAsString());
        // Only the second gift charges: user 1 goes from 500 to 400, user 2 keeps 20, and the
        // post's gift points hold the 100 of that one gift.
        assertEquals("400", backend.find("users", "ID", "1").get("E_Points").getAsString());
        assertEquals("100", backend.find("posts", "ID", "3").get("E_GiftPoints").getAsString());
    }

    @Test
    public void headImageUploadThenItsAddressAnswers() throws Exception {
        // The upload needs a logged-in user; login("1") makes user 1 the one whose avatar changes.
        TestSupport.login("1");
        byte[] bytes = {1, 2, 3, 4, 5};
        final String[] url = new String[1];
        new UpdataHeadImgPresenter(app).uploadHeadFiles(file("head.png", bytes), false, new UpdataHeadImgPresenter.UpdataHeadImg() {
            public void onUpDataSucess(String u, String msg) {
                url[0] = u;
            }

            public void onError(int code, String msg) {
                log.add(msg);
            }
        });
        TestSupport.settle();
        // An empty log means onError never ran.
        assertEquals("[]", log.toString());
        // get reads over real HTTP, so the address handed to onUpDataSucess must serve the
        // uploaded bytes.
        assertArrayEquals(bytes, get(url[0]));
        assertArrayEquals(bytes, get(BaseAPI.API_ACCOUNT_IMAGE + "1")); // as the lists load avatars
    }

    @Test
    public void videoUploadsWithProgressThenIsPublished() throws Exception {
        TestSupport.login("1");
        final long[] progress = new long[2];
        final VideoBean[] done = new VideoBean[1];
        new VideoPublishPresenter(app, new VideoPublishPresenter.VideoPublishSubmitView() {
            public void onSuccess(VideoBean result) {
                done[0] = result;
            }

            public void onError(int code, String msg) {
                log.add(msg);
            }

            public void onCompleted() {
            }

            public void uploadProgress(long bytesWritten, long contentLength, boolean finished) {
                progress[0] = bytesWritten;
                progress[1] = contentLength;
            }

            public void prepareUpload(String message) {
                log.add(message);
            }
        }).publish(file("v.mp4", new byte[4096]), null, file("f.png", new byte[]{7}), "日落", "12", "lvxing", "#海边#");
        TestSupport.settle();
        // prepareUpload runs before each upload: the video first, then the first frame.
        assertEquals("[正在上传视频, 正在上传首帧]", log.toString());
        // The last progress report has written as many bytes as the content length, and that
        // length is above zero.
        assertTrue(progress[1] > 0 && progress[0] == progress[1]);
        // done[0] holds the published post, and its ID finds the row the backend stored.
        JsonObject post = backend.find("posts", "ID", done[0].getId());
        assertEquals("1", post.get("E_MemberID").getAsString());
        // E_Path points at the stored video, all 4096 bytes of it.
        assertEquals(4096, backend.file(post.get("E_Path").getAsString()).length);
        assertArrayEquals(new byte[]{7}, backend.file(post.get("E_Img1").getAsString())); // no cover: the first frame
    }

    /**
     * Listener that writes every callback into log: the result alone, the request number and
     * result, or the error message marked with error.
     */
    private OnObjectListener<String> record() {
        return new OnObjectListener<String>() {
            public void onSuccess(String result) {
                log.add(result);
            }

            public void onSuccessRequest(int request, String result) {
                log.add(request + ":" + result);
            }

            public void onError(int code, String msg) {
                log.add("error " + msg);
            }
        };
    }

    /**
     * Each file gets its own temp directory, so two uploads with the same name cannot collide. The
     * bytes are written before the presenter reads the file.
     */
    private static File file(String name, byte[] bytes) throws Exception {
        File f = new File(Files.createTempDirectory("up").toFile(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /**
     * A synchronous GET with a new OkHttpClient that returns the whole response body as bytes.
     */
    private static byte[] get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** A list view that keeps the first page, the next page and the last error. */
    static class Lists<T> implements ListPresenter.ListResultView<T> {
        /**
         * Each field holds only the latest value of its callback: a later call overwrites it, and
         * a field stays null until its callback runs.
         */
        T first;
        T next;
        String error;

        public void onSuccessRefresh(T result) {
            first = result;
        }

        public void onSuccessLoadModre(T result) {
            next = result;
        }

        /**
         * Loading, failure and completion are not checked by these tests, so these do nothing.
         */
        public void showLoading() {
        }

        public void onLoadFailed() {
        }

        public void onError(int code, String msg) {
            error = msg;
        }

        public void onCompleted() {
        }
    }
}
