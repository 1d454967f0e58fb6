/*
 * An IntentService that takes a serialized task of type c from each intent, adds it to a
 * process-wide queue, and hands it with a callback to a new b on the service's worker thread.
 * Android calls onCreate before any intent is handled, and it sets up the notification manager,
 * message handler and custom layout ids that the later methods read. Progress, task and result
 * notifications reuse the cached Notification, Builder and RemoteViews fields across calls on the
 * same instance. The static helpers showResultNotification and onDownloadFinished take the service
 * as a parameter and post through its notificationManager, so they need a created service
 * instance.
 */
package cn.jpush.android.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.data.s;
import cn.jpush.android.util.ac;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadService extends IntentService
{
    /**
     * Filled once by the static initializer. Index 9 is both the extra key that onHandleIntent
     * reads the task from and the key used to attach the task in showTaskNotification and
     * showResultNotification, so those indices must stay in step.
     */
    static final String[] strings;
    /**
     * Static and created in the static initializer, so it is shared by every service instance in
     * the process and by dispatchQueuedTasks; onHandleIntent adds a task only if contains() finds
     * no equal task already queued.
     */
    public static ConcurrentLinkedQueue<cn.jpush.android.data.c> downloadQueue;
    /**
     * Created in onCreate only when still null and then passed to every b, so one Bundle outlives
     * individual service instances within the process.
     */
    private static Bundle sharedBundle;
    NotificationManager notificationManager;
    Notification notification;
    private Notification.Builder notificationBuilder;
    private RemoteViews remoteViews;
    /**
     * These ids start at 0 and are filled by onCreate; HashMap.get can also leave them null, which
     * is why showProgressNotification checks layoutId for both null and non-positive values.
     */
    private Integer titleViewId;
    private Integer progressBarId;
    private Integer iconViewId;
    private Integer progressTextViewId;
    private Integer layoutId;
    /**
     * Replaced on each intent; IntentService handles one intent at a time on its worker thread.
     */
    cn.jpush.android.data.c currentTask;
    private g messageHandler;
    Handler uiHandler;
    
    public DownloadService() {
        // IntentService uses this string as the name of its worker thread.
        super(strings[20]);
        this.titleViewId = 0;
        this.progressBarId = 0;
        this.iconViewId = 0;
        this.progressTextViewId = 0;
        this.layoutId = 0;
        this.uiHandler = new f(this);
    }
    
    /**
     * Polls until the queue is empty and passes each task whose w flag is true to
     * ServiceInterface.a. Tasks with w false are collected and offered back only after the drain,
     * because offering them inside the loop would let poll return them again and the loop would
     * never end.
     */
    public static void dispatchQueuedTasks(final Context context) {
        ac.b();
        final ArrayList<cn.jpush.android.data.c> list = new ArrayList<cn.jpush.android.data.c>();
        while (true) {
            final cn.jpush.android.data.c downloadTask = DownloadService.downloadQueue.poll();
            if (downloadTask == null) {
                break;
            }
            if (!downloadTask.w) {
                ac.a();
                list.add(downloadTask);
            }
            else {
                ac.b();
                ServiceInterface.a(context, downloadTask);
            }
        }
        final Iterator<cn.jpush.android.data.c> iterator = list.iterator();
        while (iterator.hasNext()) {
            DownloadService.downloadQueue.offer(iterator.next());
        }
    }
    
    public static boolean hasQueuedTasks() {
        return DownloadService.downloadQueue.size() > 0;
    }
    
    /**
     * When task.a() holds and openDirectly is false, the notification targets PushReceiver with
     * the task attached and task.t set from c(); otherwise the intent comes from util.b.a. The
     * notification id uses second argument 0, whereas the progress notification in onHandleIntent
     * uses 1. If n.a returns null, nothing is posted.
     */
    final void showTaskNotification(final cn.jpush.android.data.c task, final boolean openDirectly) {
        Intent intent = null;
        final boolean taskFlag = task.c();
        boolean viaReceiver;
        if (task.a() && !openDirectly) {
            viaReceiver = true;
            intent = new Intent();
            intent.putExtra(DownloadService.strings[9], task);
            intent.setClass(this.getApplicationContext(), PushReceiver.class);
            intent.setAction(DownloadService.strings[10]);
            if (task.c()) {
                task.t = DownloadService.strings[8];
            }
            else {
                task.t = DownloadService.strings[11];
            }
        }
        else {
            intent = cn.jpush.android.util.b.a(this.getApplicationContext(), task, false);
            viaReceiver = false;
        }
        final int notificationId = cn.jpush.android.api.n.a(task, 0);
        final Notification taskNotification = cn.jpush.android.api.n.a(this.getApplicationContext(), notificationId, intent, task, taskFlag, viaReceiver);
        if (taskNotification != null) {
            this.notificationManager.notify(notificationId, taskNotification);
            return;
        }
        ac.e();
    }
    
    /**
     * Honeycomb and later take the Builder path, and older releases fill Notification fields
     * directly; both build their object on the first call and update it afterwards.
     */
    final void showProgressNotification(final cn.jpush.android.data.c downloadTask, final int notificationId, final long downloaded, final long total) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            if (this.notification == null) {
                (this.notification = new Notification()).icon = android.R.drawable.stat_sys_download;
                this.notification.when = System.currentTimeMillis();
                this.notification.flags = Notification.FLAG_ONGOING_EVENT;
                this.notification.defaults = Notification.DEFAULT_LIGHTS;
                this.notification.contentIntent = PendingIntent.getActivity(this.getApplicationContext(), notificationId, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            }
            final String title = downloadTask.s_2;
            String progressText = DownloadService.strings[21];
            // For example, 512 of 2048 gives 0.25 times 100, which is 25. The first call from
            // onHandleIntent passes 0 and 0; 0/0f is NaN, which casts to 0, and the percent is
            // only appended to the text when total is positive.
            final int percent = (int)(downloaded / (float)total * 100.0f);
            if (total > 0L) {
                progressText = progressText + percent + "";
            }
            // Without a usable custom layout, the title and progress text go into the standard
            // notification fields. With one, the title and icon are set once when the RemoteViews
            // is created, and only the percent text and the progress bar (maximum 100) change on
            // later calls.
            if (this.layoutId == null || this.layoutId <= 0) {
                cn.jpush.android.api.n.a(this.notification, this, title, progressText, PendingIntent.getActivity(this.getApplicationContext(), notificationId, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
            }
            else {
                if (this.remoteViews == null) {
                    this.remoteViews = new RemoteViews(this.getPackageName(), this.layoutId);
                    this.remoteViews.setTextViewText(this.titleViewId, title);
                    this.remoteViews.setImageViewResource(this.iconViewId, cn.jpush.android.e.b_3);
                }
                this.remoteViews.setTextViewText(this.progressTextViewId, percent + "");
                this.remoteViews.setProgressBar(this.progressBarId, 100, percent, false);
                this.notification.contentView = this.remoteViews;
            }
            if (this.notification != null) {
                this.notificationManager.notify(notificationId, this.notification);
            }
            return;
        }
        if (this.notificationBuilder == null) {
            // Created once and marked ongoing. Its content intent wraps an empty Intent, so the
            // notification carries no target of its own.
            this.notificationBuilder = new Notification.Builder(this.getApplicationContext()).setSmallIcon(android.R.drawable.stat_sys_download).setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_LIGHTS).setOngoing(true);
            final PendingIntent contentIntent = PendingIntent.getActivity(this.getApplicationContext(), notificationId, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            this.notificationBuilder.setContentIntent(contentIntent);
        }
        final String title = downloadTask.s_2;
        String progressText = DownloadService.strings[21];
        final int percent = (int)(downloaded / (float)total * 100.0f);
        if (total > 0L) {
            progressText = progressText + percent + "";
        }
        if (this.layoutId == null || this.layoutId <= 0) {
            final PendingIntent contentIntent = PendingIntent.getActivity(this.getApplicationContext(), notificationId, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            this.notificationBuilder.setContentTitle(title).setContentText(progressText).setContentIntent(contentIntent);
        }
        else {
            if (this.remoteViews == null) {
                this.remoteViews = new RemoteViews(this.getPackageName(), this.layoutId);
                this.remoteViews.setTextViewText(this.titleViewId, title);
                this.remoteViews.setImageViewResource(this.iconViewId, cn.jpush.android.e.b_3);
            }
            this.remoteViews.setTextViewText(this.progressTextViewId, percent + "");
            this.remoteViews.setProgressBar(this.progressBarId, 100, percent, false);
            this.notificationBuilder.setContent(this.remoteViews);
        }
        this.notificationManager.notify(notificationId, this.notificationBuilder.getNotification());
    }
    
    // Posts the outcome of a finished download; result 0 means nothing to show.
    static void showResultNotification(final DownloadService service, final int notificationId, final cn.jpush.android.data.c task, final int result) {
        // Tasks whose e() is true never get a result notification. Result 2 shows strings[17] and
        // result 3 shows strings[16], both insistent; result 1 shows strings[18] as an ongoing
        // notification, and any other value returns without posting.
        if (result != 0 && !task.e()) {
            int flags = Notification.FLAG_INSISTENT;
            String text;
            if (2 == result) {
                text = strings[17];
            }
            else if (3 == result) {
                text = strings[16];
            }
            else {
                if (1 != result) {
                    return;
                }
                text = strings[18];
                flags = Notification.FLAG_ONGOING_EVENT;
            }
            final String title = task.s_2;
            final Intent intent = new Intent();
            // When b.a(result) holds, tapping the notification sends the task back to this service
            // with z set to -1, so it arrives again in onHandleIntent. Otherwise the PendingIntent
            // wraps an empty Intent.
            if (b.a(result)) {
                intent.setClass(service.getApplicationContext(), DownloadService.class);
                task.z = -1;
                intent.putExtra(strings[9], task);
            }
            final PendingIntent pendingIntent = PendingIntent.getService(service, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            final Notification resultNotification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                resultNotification = new Notification.Builder(service.getApplicationContext()).setContentTitle(title).setContentText(text)
                        .setContentIntent(pendingIntent).setWhen(System.currentTimeMillis())
                        .setSmallIcon(android.R.drawable.stat_sys_download_done).getNotification();
                resultNotification.flags = flags;
            }
            else {
                resultNotification = new Notification();
                resultNotification.icon = android.R.drawable.stat_sys_download_done;
                resultNotification.when = System.currentTimeMillis();
                resultNotification.flags = flags;
                cn.jpush.android.api.n.a(resultNotification, service.getApplicationContext(), title, text, pendingIntent);
            }
            service.notificationManager.notify(notificationId, resultNotification);
        }
    }
    
    // Handles a completed download: records the package and notifies or installs as the task asks.
    static void onDownloadFinished(final DownloadService service, final cn.jpush.android.data.c task) {
        // Tasks with e() true go only to util.b.b. Otherwise the file path is read from the
        // subclass field for a() tasks (i) or b() tasks (s), and it is an empty string for any
        // other task.
        if (task.e()) {
            cn.jpush.android.util.b.b(service.getApplicationContext(), task);
        }
        else {
            String filePath;
            if (task.a()) {
                filePath = ((cn.jpush.android.data.i) task).P;
            }
            else if (task.b()) {
                filePath = ((s) task).I;
            }
            else {
                filePath = "";
            }
            if (task.a() && !TextUtils.isEmpty(filePath)) {
                final cn.jpush.android.data.i appTask = (cn.jpush.android.data.i) task;
                final String label = appTask.I ? appTask.E : strings[12];
                PackageInfo info = null;
                try {
                    // Parses the downloaded archive. A thrown exception or an unreadable file
                    // leaves info null, so packageName becomes an empty string.
                    info = service.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_CONFIGURATIONS);
                }
                catch (Exception ex) {
                    ac.h();
                }
                String packageName;
                if (info != null) {
                    packageName = info.packageName;
                }
                else {
                    packageName = "";
                }
                // The package name read from the archive is used when present; only when it is
                // empty and appTask.a is not empty does appTask.a take its place.
                cn.jpush.android.data.b.a(service, task,
                        TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appTask.a) ? appTask.a : packageName, label);
                // When helpers.h.a is true, the task notification is built through util.b.a
                // because openDirectly is true. Otherwise the N and O flags act independently:
                // both together show the notification and also call util.b.e on the file.
                if (cn.jpush.android.helpers.h.a(appTask.G, appTask.H, service.getApplicationContext())) {
                    service.showTaskNotification(task, true);
                }
                else {
                    if (appTask.N) {
                        service.showTaskNotification(task, false);
                    }
                    if (appTask.O) {
                        cn.jpush.android.util.b.e(service.getApplicationContext(), filePath);
                    }
                    if (!appTask.N && !appTask.O) {
                        ac.b();
                    }
                }
            }
            else if (task.b() && !TextUtils.isEmpty(filePath)) {
                service.showTaskNotification(task, false);
            }
            else {
                ac.b();
            }
        }
    }
    
    @Override
    public void onCreate() {
        ac.b();
        super.onCreate();
        this.messageHandler = new g(this, this.getApplicationContext());
        // The notification manager is fetched here, so every notify call depends on onCreate
        // having run first.
        this.notificationManager = (NotificationManager)this.getSystemService(DownloadService.strings[3]);
        if (DownloadService.sharedBundle == null) {
            DownloadService.sharedBundle = new Bundle();
        }
        try {
            // layoutId is an instance field that starts at 0, so each new instance repeats the
            // lookup. An exception part-way through leaves the ids already assigned, and the null
            // and non-positive check on layoutId then chooses the standard notification.
            if (this.layoutId == 0) {
                final HashMap<String, Integer> layoutIds = cn.jpush.android.api.n.a(DownloadService.strings[0], new String[] { DownloadService.strings[4] });
                if (layoutIds.size() > 0) {
                    this.layoutId = layoutIds.get(DownloadService.strings[4]);
                }
                final HashMap<String, Integer> viewIds = cn.jpush.android.api.n.a(DownloadService.strings[6], new String[] { DownloadService.strings[2], DownloadService.strings[5], DownloadService.strings[1], DownloadService.strings[7] });
                if (viewIds.size() > 0) {
                    this.titleViewId = viewIds.get(DownloadService.strings[2]);
                    this.progressBarId = viewIds.get(DownloadService.strings[5]);
                    this.iconViewId = viewIds.get(DownloadService.strings[1]);
                    this.progressTextViewId = viewIds.get(DownloadService.strings[7]);
                }
            }
        }
        catch (Exception ex) {
            ac.h();
        }
    }
    
    @Override
    public void onDestroy() {
        ac.b();
        super.onDestroy();
    }
    
    @Override
    protected void onHandleIntent(final Intent intent) {
        ac.b();
        // The task is read from the extra that showTaskNotification and showResultNotification
        // also use.
        this.currentTask = (cn.jpush.android.data.c)intent.getSerializableExtra(DownloadService.strings[9]);
        if (this.currentTask == null) {
            ac.d();
            return;
        }
        // When the external storage state does not equal strings[19], the service sends empty
        // message 0 to messageHandler and returns, and the task is never queued.
        if (!Environment.getExternalStorageState().equals(DownloadService.strings[19])) {
            ac.d();
            this.messageHandler.sendEmptyMessage(0);
            return;
        }
        // A task with x set returns here before it is queued or handed to b.
        if (this.currentTask.x) {
            ac.b();
            return;
        }
        if (this.currentTask.v) {
            cn.jpush.android.helpers.k.a(this.currentTask.c, 1012, this);
        }
        // Retried intents that deliver an equal task therefore do not add a second queue entry.
        if (!DownloadService.downloadQueue.contains(this.currentTask)) {
            DownloadService.downloadQueue.offer(this.currentTask);
        }
        final int notificationId = cn.jpush.android.api.n.a(this.currentTask, 1);
        final cn.jpush.android.data.c currentTask = this.currentTask;
        // silent stays true for e() tasks. For an a() task it is true only when helpers.h.a
        // returns true; when that returns false, a zero progress notification is posted and silent
        // becomes false unless b() also holds. For any other task, silent is b().
        boolean silent = true;
        if (!currentTask.e()) {
            boolean conditionMet = false;
            if (currentTask.a()) {
                final cn.jpush.android.data.i appDownloadTask = (cn.jpush.android.data.i)currentTask;
                conditionMet = true;
                if (!cn.jpush.android.helpers.h.a(appDownloadTask.G, appDownloadTask.H, this)) {
                    this.showProgressNotification(currentTask, notificationId, 0L, 0L);
                    conditionMet = false;
                }
            }
            silent = (conditionMet || currentTask.b());
        }
        // Lowers the priority of the IntentService worker thread for the rest of this intent.
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        // The new b is not kept; it gets the task, the shared bundle, a callback e carrying silent
        // and the progress notification id, and 3000.
        new b(this, this.currentTask, DownloadService.sharedBundle, new e(this, silent, notificationId), 3000);
    }
    
    // Decodes the obfuscated string table.
    static {
        final String[] array = {
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""
        };
        // Each character is XORed with one of five keys chosen by its position modulo 5, and the
        // result is interned; the strings field is assigned only after every entry has been
        // processed.
        for (int index = 0; index < array.length; index++) {
            final char[] charArray = array[index].toCharArray();
            for (int position = 0; position < charArray.length; position++) {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 9;
                        break;
                    case 1:
                        key = 49;
                        break;
                    case 2:
                        key = 116;
                        break;
                    case 3:
                        key = 41;
                        break;
                    default:
                        key = 83;
                        break;
                }
                charArray[position] = (char)(key ^ charArray[position]);
            }
            array[index] = new String(charArray).intern();
        }
        strings = array;
        // Creating the queue in the static initializer means it exists before any instance is
        // constructed or any static method reads it.
        DownloadService.downloadQueue = new ConcurrentLinkedQueue<cn.jpush.android.data.c>();
    }
}
