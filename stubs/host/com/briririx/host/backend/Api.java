// Stands in for the app server's API (the paths of api.BaseAPI):
// one small handler per path over Backend's JSON tables.
package com.briririx.host.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class Api {

    static void register(Backend b) {
        new Api(b).routes();
    }

    final Backend b;

    Api(Backend b) {
        this.b = b;
    }

    void on(String path, Backend.Route route) {
        b.routes.put(path, route);
    }

    void routes() {
        // 图片地址: answer image bytes
        on("api/account/image", r -> image(str(b.find("users", "ID", r.get("ID")), "E_HeadImg")));
        on("api/brand/logo", r -> image(str(b.find("brands", "ID", r.get("ID")), "E_Logo")));
        on("api/common/coupon", r -> image(""));
        on("api/box/image", r -> image(""));

        // 账号
        on("api/account/login", r -> {
            for (JsonObject u : b.rows("users")) {
                if ((r.get("userName").equals(str(u, "E_Mobile")) || r.get("userName").equals(str(u, "E_Name")))
                        && !r.get("password").isEmpty() && r.get("password").equals(str(u, "E_Password"))) {
                    return user(u);
                }
            }
            throw new Backend.Fail("用户名或密码错误");
        });
        on("api/account/loginByThird", r -> {
            for (JsonObject u : b.rows("users")) {
                if (r.get("platform").equals(str(u, "E_Platform")) && r.get("uid").equals(str(u, "E_Uid"))) {
                    return user(u);
                }
            }
            JsonObject u = new JsonObject();
            u.addProperty("ID", b.newId());
            u.addProperty("E_Name", r.get("info").isEmpty() ? r.get("platform") + "用户" : r.get("info"));
            u.addProperty("E_Platform", r.get("platform"));
            u.addProperty("E_Uid", r.get("uid"));
            u.addProperty("E_HeadImg", abs("files/head.png"));
            for (String k : new String[]{"E_Points", "E_Concern_me", "E_Concern_ta", "E_Level"}) {
                u.addProperty(k, "0");
            }
            u.addProperty("E_CreateDate", now());
            return user(b.put("users", u));
        });
        on("api/account/headImg", r -> {
            JsonObject u = need("users", r.get("userId"), "用户不存在");
            u.addProperty("E_HeadImg", abs(r.get("headImg")));
            return str(u, "E_HeadImg");
        });

        // 用户详情
        on("api/user/details", r -> one(user(need("users", r.get("userId"), "用户不存在"))));
        on("api/user/desire", r -> Backend.page(b.findAll("desires", "E_MemberID", r.get("userId")), r));
        on("api/user/label", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : b.rows("labels")) {
                JsonObject o = l.deepCopy();
                o.addProperty("E_TagNum", String.valueOf(labelCount(r.get("userId"), str(l, "ID"))));
                o.addProperty("E_States", false);
                out.add(o);
            }
            return out;
        });
        on("api/user/commitLabel", r -> {
            List<String> ids = new ArrayList<>();
            for (String id : r.get("labelIds").split("\\|")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            String text = r.get("text").trim();
            if (!text.isEmpty()) {
                JsonObject l = b.find("labels", "E_Name", text);
                if (l == null) {
                    l = new JsonObject();
                    l.addProperty("E_Name", text);
                    b.put("labels", l);
                }
                ids.add(str(l, "ID"));
            }
            if (ids.isEmpty()) {
                throw new Backend.Fail("请选择印象");
            }
            for (String id : ids) {
                JsonObject i = new JsonObject();
                i.addProperty("E_TargetID", r.get("targetId"));
                i.addProperty("E_LabelID", id);
                i.addProperty("E_MemberID", r.get("userId"));
                b.put("impressions", i);
            }
            return "印象提交成功";
        });

        // 通用
        on("api/common/upload", r -> {
            byte[] bytes = r.files.get("file");
            if (bytes == null) {
                throw new Backend.Fail("没有文件");
            }
            String url = abs(b.store(bytes, r.fileNames.get("file")));
            JsonObject o = new JsonObject();
            o.addProperty("img", url);
            o.addProperty("thum", url);
            return o;
        });
        on("api/common/banner", r -> list(b.findAll("banners", "E_ImgType", r.get("imgType"))));
        on("api/common/comments", r -> {
            List<JsonObject> rows = newest(b.findAll("comments", "E_PostID", r.get("id")));
            JsonArray out = new JsonArray();
            for (JsonElement e : Backend.page(rows, r)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("E_Clicks", String.valueOf(b.findAll("commentLikes", "E_CommentID", str(o, "ID")).size()));
                o.addProperty("E_Read", liked(str(o, "ID"), r.get("userId")) ? "1" : "0");
                out.add(o);
            }
            return out;
        });
        on("api/common/comment", r -> {
            JsonObject post = need("posts", r.get("id"), "内容不存在");
            if (r.get("content").trim().isEmpty()) {
                throw new Backend.Fail("评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("ID", b.newId());
            c.addProperty("E_PostID", r.get("id"));
            c.addProperty("E_Type", r.get("type"));
            c.addProperty("E_MemberID", r.get("userId"));
            c.addProperty("E_CreateUser", r.get("userName"));
            c.addProperty("E_Content", r.get("content"));
            c.addProperty("E_CreateDate", now());
            b.put("comments", c);
            add(post, "E_Comments", 1);
            return "评论成功";
        });
        on("api/common/commentLike", r -> {
            need("comments", r.get("commentId"), "评论不存在");
            if (liked(r.get("commentId"), r.get("userId"))) {
                throw new Backend.Fail("已点赞");
            }
            JsonObject l = new JsonObject();
            l.addProperty("E_CommentID", r.get("commentId"));
            l.addProperty("E_MemberID", r.get("userId"));
            b.put("commentLikes", l);
            return "点赞成功";
        });
        on("api/common/concern", r -> {
            String type = r.get("type");
            String table = "1".equals(type) ? "users" : "2".equals(type) ? "brands" : "posts";
            JsonObject target = need(table, r.get("targetId"), "关注对象不存在");
            if (r.get("userId").isEmpty()) {
                throw new Backend.Fail("请先登录");
            }
            String msg = "4".equals(type) ? "收藏成功" : "关注成功";
            if (follows(r.get("userId"), r.get("targetId"), type)) {
                return msg;
            }
            JsonObject c = new JsonObject();
            c.addProperty("E_MemberID", r.get("userId"));
            c.addProperty("E_UserName", r.get("userName"));
            c.addProperty("E_TargetID", r.get("targetId"));
            c.addProperty("E_TargetName", r.get("targetName"));
            c.addProperty("E_Type", type);
            b.put("concerns", c);
            if ("1".equals(type)) {
                add(target, "E_Concern_me", 1);
                JsonObject me = b.find("users", "ID", r.get("userId"));
                if (me != null) {
                    add(me, "E_Concern_ta", 1);
                }
            } else {
                add(target, "E_Concerns", 1);
            }
            return msg;
        });
        on("api/common/checkConcern", r -> follows(r.get("userId"), r.get("objectId"), r.get("type")) ? "1" : "0");
        on("api/common/report", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("E_Type", r.get("type"));
            o.addProperty("E_TargetID", r.get("id"));
            o.addProperty("E_MemberID", r.get("userId"));
            b.put("reports", o);
            return "举报成功";
        });
        on("api/common/achieveDesire", r -> {
            JsonObject d = need("desires", r.get("desireId"), "心愿不存在");
            d.addProperty("E_State", "1");
            d.addProperty("E_AchieveUser", r.get("userId"));
            return "恭喜，您已帮 TA 实现了心愿「" + str(d, "E_Name") + "」";
        });
        on("api/common/songli", r -> {
            JsonObject gift = need("gifts", r.get("giftId"), "礼物不存在");
            JsonObject giver = need("users", r.get("userId"), "请先登录");
            need("users", r.get("tmid"), "用户不存在");
            int cost = num(gift, "E_Points");
            if (num(giver, "E_Points") < cost) {
                throw new Backend.Fail("积分不足");
            }
            add(giver, "E_Points", -cost);
            JsonObject g = new JsonObject();
            g.addProperty("E_GiftID", str(gift, "ID"));
            g.addProperty("E_MemberID", r.get("tmid"));
            g.addProperty("E_GiverID", r.get("userId"));
            g.addProperty("E_OID", r.get("oid"));
            g.addProperty("E_Type", r.get("type"));
            g.addProperty("E_CreateDate", now());
            b.put("giftsGiven", g);
            JsonObject post = b.find("posts", "ID", r.get("oid"));
            if (post != null) {
                add(post, "E_GiftPoints", cost);
            }
            return "送礼成功";
        });

        // 视频 / 图片帖子
        on("api/video/types", r -> list(b.findAll("channels", "E_Kind", r.get("type"))));
        on("api/video/tags", r -> list(b.findAll("tags", "E_Path", r.get("key"))));
        on("api/video/concers", r -> {
            String userId = r.get("userId");
            List<JsonObject> rows;
            if ("1".equals(r.get("tag"))) {
                rows = b.findAll("posts", "E_MemberID", userId);
            } else if ("0".equals(r.get("tag")) && !userId.isEmpty()) {
                rows = new ArrayList<>();
                for (JsonObject p : b.rows("posts")) {
                    if (follows(userId, str(p, "ID"), "4")) {
                        rows.add(p);
                    }
                }
            } else {
                rows = b.rows("posts");
            }
            return posts(rows, r);
        });
        on("api/video/recommend", r -> posts(r.get("channelType").isEmpty()
                ? b.rows("posts") : b.findAll("posts", "E_Type", r.get("channelType")), r));
        on("api/video/activityShow", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : b.rows("posts")) {
                if (!str(p, "E_ActivityID").isEmpty()) {
                    rows.add(p);
                }
            }
            return posts(rows, r);
        });
        on("api/video/details", r -> {
            JsonObject p = need("posts", r.get("videoId"), "内容不存在");
            add(p, "E_Plays", 1);
            JsonObject o = p.deepCopy();
            for (String k : new String[]{"E_RATE_PRODUCT", "E_RATE_VIDEO", "E_Img3"}) {
                if (!o.has(k)) {
                    o.add(k, new JsonArray());
                }
            }
            JsonObject author = b.find("users", "ID", str(p, "E_MemberID"));
            if (author != null) {
                o.addProperty("E_VerWorker", str(author, "E_VerWorker"));
                o.addProperty("E_Worker", str(author, "E_Worker"));
            }
            return o;
        });
        on("api/video/publish", r -> {
            JsonObject p = post(r, "0");
            p.addProperty("E_Path", abs(r.get("video")));
            p.addProperty("E_Img1", abs(r.get("cover")));
            p.addProperty("E_Img2", abs(r.get("firstFrame").isEmpty() ? r.get("cover") : r.get("firstFrame")));
            p.addProperty("E_Content", r.get("describe"));
            p.addProperty("E_VLeng", r.get("duration"));
            return b.put("posts", p);
        });
        on("api/video/publishImage", r -> {
            JsonArray images = new JsonArray();
            for (String s : r.get("images").split(",")) {
                if (!s.trim().isEmpty()) {
                    images.add(abs(s.trim()));
                }
            }
            if (images.size() == 0) {
                throw new Backend.Fail("请选择图片");
            }
            JsonObject p = post(r, "1");
            String cover = r.get("cover").isEmpty() ? images.get(0).getAsString() : abs(r.get("cover"));
            p.addProperty("E_Img1", cover);
            p.addProperty("E_Img2", cover);
            p.add("E_Img3", images);
            p.addProperty("E_Content", r.get("describe"));
            b.put("posts", p);
            JsonObject o = p.deepCopy();
            o.remove("E_Img3");
            return o;
        });
        on("api/gift/list", r -> Backend.page(b.rows("gifts"), r));
        on("api/gift/received", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : newest(b.findAll("giftsGiven", "E_MemberID", r.get("membId")))) {
                JsonObject gift = b.find("gifts", "ID", str(g, "E_GiftID"));
                if (gift != null && (r.get("oid").isEmpty() || r.get("oid").equals(str(g, "E_OID")))) {
                    rows.add(gift);
                }
            }
            return Backend.page(rows, r);
        });

        // 品牌
        on("api/brand/recommend", r -> Backend.page(r.get("type").isEmpty()
                ? b.rows("brands") : b.findAll("brands", "E_Type", r.get("type")), r));
        on("api/brand/concer", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject brand : b.rows("brands")) {
                if (follows(r.get("userId"), str(brand, "ID"), "2")
                        && (r.get("type").isEmpty() || r.get("type").equals(str(brand, "E_Type")))) {
                    rows.add(brand);
                }
            }
            return Backend.page(rows, r);
        });
        on("api/brand/fansShow", r -> posts(b.findAll("posts", "E_BrandID", r.get("brandId")), r));
        on("api/brand/details", r -> {
            JsonObject o = need("brands", r.get("brandId"), "品牌不存在").deepCopy();
            JsonArray fans = new JsonArray();
            for (JsonObject c : b.findAll("concerns", "E_TargetID", str(o, "ID"))) {
                JsonObject u = b.find("users", "ID", str(c, "E_MemberID"));
                if ("2".equals(str(c, "E_Type")) && u != null) {
                    JsonObject f = new JsonObject();
                    f.addProperty("ID", str(u, "ID"));
                    f.addProperty("E_Name", str(u, "E_Name"));
                    f.addProperty("E_HeadImg", str(u, "E_HeadImg"));
                    fans.add(f);
                }
            }
            o.add("E_RATE_MEMBER", fans);
            if (!o.has("E_Img2")) {
                o.add("E_Img2", new JsonArray());
            }
            return o;
        });

        // 活动
        on("api/activity/reward", r -> Backend.page(b.rows("activities"), r));
        on("api/activity/myJoin", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : b.rows("activities")) {
                if (a.has("E_Members") && a.getAsJsonArray("E_Members").toString().contains("\"" + r.get("userId") + "\"")) {
                    rows.add(a);
                }
            }
            return Backend.page(rows, r);
        });
    }

    // ---- helpers ----

    /** Bytes of a stored upload, else the blank picture. */
    byte[] image(String url) {
        byte[] bytes = url.isEmpty() ? null : b.file(url);
        return bytes != null ? bytes : Backend.BLANK_PNG;
    }

    JsonObject need(String table, String id, String msg) {
        JsonObject o = b.find(table, "ID", id);
        if (o == null) {
            throw new Backend.Fail(msg);
        }
        return o;
    }

    /** A user as the app sees it: no password. */
    static JsonObject user(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("E_Password");
        return o;
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** A page of posts, newest first, E_Img3 joined by "," as the list beans read it. */
    static JsonArray posts(List<JsonObject> rows, Backend.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Backend.page(newest(rows), r)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.has("E_Img3") && o.get("E_Img3").isJsonArray()) {
                List<String> urls = new ArrayList<>();
                o.getAsJsonArray("E_Img3").forEach(u -> urls.add(u.getAsString()));
                o.addProperty("E_Img3", String.join(",", urls));
            }
            o.remove("E_RATE_PRODUCT");
            o.remove("E_RATE_VIDEO");
            out.add(o);
        }
        return out;
    }

    /** Rows by E_CreateDate ("yyyy-MM-dd HH:mm:ss"), newest first; of equal dates the later added first. */
    static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        Collections.reverse(list);
        list.sort((x, y) -> str(y, "E_CreateDate").compareTo(str(x, "E_CreateDate")));
        return list;
    }

    JsonObject post(Backend.Req r, String typeVal) {
        JsonObject author = need("users", r.get("userId"), "请先登录");
        JsonObject p = new JsonObject();
        String id = b.newId();
        p.addProperty("ID", id);
        p.addProperty("E_TypeVal", typeVal);
        p.addProperty("E_MemberID", str(author, "ID"));
        p.addProperty("E_CreateUser", str(author, "E_Name"));
        p.addProperty("E_CreateDate", now());
        p.addProperty("E_Name", r.get("describe").isEmpty() ? str(author, "E_Name") : r.get("describe"));
        p.addProperty("E_Type", r.get("typePath"));
        StringBuilder tags = new StringBuilder();
        for (String t : r.get("tags").split("[#,|\\s]")) {
            if (!t.trim().isEmpty()) {
                tags.append('#').append(t.trim()).append('#');
            }
        }
        p.addProperty("E_Tags", tags.toString());
        for (String k : new String[]{"E_Plays", "E_Comments", "E_Concerns", "E_GiftPoints", "E_Share"}) {
            p.addProperty(k, "0");
        }
        p.addProperty("E_RATE_SHAREURL", b.baseUrl + "share?ID=" + id);
        return p;
    }

    int labelCount(String userId, String labelId) {
        int n = 0;
        for (JsonObject i : b.findAll("impressions", "E_TargetID", userId)) {
            if (labelId.equals(str(i, "E_LabelID"))) {
                n++;
            }
        }
        return n;
    }

    boolean liked(String commentId, String userId) {
        for (JsonObject l : b.findAll("commentLikes", "E_CommentID", commentId)) {
            if (!userId.isEmpty() && userId.equals(str(l, "E_MemberID"))) {
                return true;
            }
        }
        return false;
    }

    boolean follows(String userId, String targetId, String type) {
        for (JsonObject c : b.findAll("concerns", "E_MemberID", userId)) {
            if (!userId.isEmpty() && targetId.equals(str(c, "E_TargetID")) && type.equals(str(c, "E_Type"))) {
                return true;
            }
        }
        return false;
    }

    String abs(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : b.baseUrl + Backend.trim(path);
    }

    static void add(JsonObject o, String key, int n) {
        o.addProperty(key, String.valueOf(num(o, key) + n));
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        return o == null ? "" : Backend.str(o, key);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
