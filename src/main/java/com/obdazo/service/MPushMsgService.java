/*
 * Runs one-shot network calls in the background. Static start helpers build an Intent that carries
 * an action string and its extras, then start this IntentService, as a foreground service on API
 * 26+. onHandleIntent picks a private method by action, and that method sends a MainService
 * request through RxJava on the io scheduler. onCreate must post the foreground notification
 * before any intent is handled, and it also creates the MainService and CompositeDisposable that
 * every request shares. Each request's Disposable stays in the composite only until that request
 * errors or completes, and every response body is ignored in onNext.
 */
package com.obdazo.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obdazo.R;
import com.obdazo.data.UploadMsgBean;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.main.MainService;
import com.obdazo.data.remote.main.NotReceivedMsgBean;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 调起接收更新的所有接口
 */
public class MPushMsgService extends IntentService {
    /**
     * 前台服务通知ID
     */
    private static final int GRAY_SERVICE_ID = 1001;
    /**
     * Obtained once in onCreate and used by all four request methods, so it is null until onCreate
     * has run.
     */
    private MainService mMainService;
    /**
     * Holds the Disposable of each request still in flight. Each observer adds its own in
     * onSubscribe and removes it on error or completion, and removal also disposes it, so the set
     * only ever holds unfinished calls.
     */
    private CompositeDisposable mCompositeDisposable;
    //服务名
    private static final String NAME_PUSHMSG = "PUSH_MSG_SERVICE_NAME";
    //获取未接收通知的标识
    private static final String ACTION_GET_ALIAS = "intentservice.action.alias";
    //获取未接收通知需要携带的值的参数名
    private static final String FLAG_ALIAS = "alias";
    //离线消息和本地消息保存并上传的标识
    private static final String ACTION_SAVE_AND_UPLOAD = "intentservice.action.upload";
    //离线消息和本地消息保存并上传需要携带的参数名
    private static final String FLAG_UPLOADMSG = "uploadMsgBean";

    /**
     * IntentService needs a name for its worker thread, and queued intents are handled one at a
     * time on that thread.
     */
    public MPushMsgService() {
        super(NAME_PUSHMSG);
    }

    @Override
    public void onCreate() {
        LogUtils.e("onCreate");
        super.onCreate();
        mMainService = NetWorkApi.getMainService();
        mCompositeDisposable = new CompositeDisposable();
        // API 19–25 accept a bare Notification here. On API 26+ a channel-backed notification is
        // built, because callers there use startForegroundService, which expects startForeground
        // to follow soon after the start.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT <= 25) {
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else if (Build.VERSION.SDK_INT >= 26) {
            // The package name serves as the channel id, and MapService builds its channel from
            // the same id.
            String CHANNEL_ONE_ID = AppUtils.getAppPackageName();
            String CHANNEL_ONE_NAME = "共信推送服务";
            // IMPORTANCE_NONE here and PRIORITY_MIN below keep the required foreground
            // notification low-key.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_NONE);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("共信平台正在运行中")
                    .setPriority(Notification.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            startForeground(GRAY_SERVICE_ID, notification);
        }
    }

    /**
     * Only logs. The base class still queues the intent for onHandleIntent and returns its usual
     * restart mode.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        LogUtils.e("onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        LogUtils.e("onStart");
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        LogUtils.e("onDestroy");
        super.onDestroy();
    }

    /**
     * 获取未接收通知
     */
    public static void startGetNotReceivedMsgService(Context context, String alias) {
        // The alias travels as a String extra under FLAG_ALIAS and is read back with
        // getStringExtra, so a null alias reaches getNotReceivedMsg as null.
        Intent intent = new Intent(context, MPushMsgService.class);
        intent.setAction(ACTION_GET_ALIAS);
        intent.putExtra(FLAG_ALIAS, alias);
        // On API 26+ the service is started as a foreground service, and this is why onCreate
        // calls startForeground on those versions.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 离线消息和本地消息保存并上传
     */
    public static void startSaveAndUploadMsgService(Context context, UploadMsgBean uploadMsgBean) {
        Intent intent = new Intent(context, MPushMsgService.class);
        intent.setAction(ACTION_SAVE_AND_UPLOAD);
        // onHandleIntent reads this extra with getParcelableExtra, so the bean must stay
        // Parcelable for the round trip.
        intent.putExtra(FLAG_UPLOADMSG, uploadMsgBean);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 上传在线状态
     */
    private static final String ACTION_ONLINE_STATE = "intentservice.action.online";
    /**
     * MapService writes its user id extra under this same key text when it sends ACTION_DISTANCE,
     * so both classes must keep the string identical.
     */
    private static final String USER_ID = "usedId";
    /**
     * The handler reads the id with getIntExtra and a default of 0, so a missing extra posts user
     * 0.
     */
    public static void startOnlineService(Context context, Integer userId) {
        Intent intent = new Intent(context, MPushMsgService.class);
        intent.setAction(ACTION_ONLINE_STATE);
        intent.putExtra(USER_ID, userId);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 计算移动距离
     */
    public static final String ACTION_DISTANCE = "intentservice.action.distance";
    /**
     * ORDER_ID and DISTANCE must match the keys MapService writes. MapService is what builds
     * ACTION_DISTANCE intents, since no helper in this class does.
     */
    private static final String ORDER_ID = "orderId";
    private static final String DISTANCE = "distance";
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Intents are handled one by one on the worker thread, and a null intent is skipped.
        if (intent != null) {
            String action = intent.getAction();
            // An unknown action matches no case and does nothing. Example: ACTION_DISTANCE with
            // usedId 7, orderId 42 and distance 120.5f calls postDistance(7, 42, 120.5f). A
            // missing int extra becomes 0 and a missing distance becomes 0f.
            switch (action) {
                case ACTION_GET_ALIAS:
                    getNotReceivedMsg(intent.getStringExtra(FLAG_ALIAS));
                    break;
                case ACTION_SAVE_AND_UPLOAD:
                    saveAndUploadMsg((UploadMsgBean) intent.getParcelableExtra(FLAG_UPLOADMSG));
                    break;
                case ACTION_ONLINE_STATE:
                    postOnlineState(intent.getIntExtra(USER_ID, 0));
                    break;
                case ACTION_DISTANCE:
                    postDistance(intent.getIntExtra(USER_ID, 0),intent.getIntExtra(ORDER_ID, 0), intent.getFloatExtra(DISTANCE, 0f));
                    break;
            }
        }
    }

    private void postDistance(Integer userId, Integer orderId, float distance) {
        // The float is widened to double for the API. subscribeOn starts the request on an io
        // thread, so onHandleIntent returns before any reply arrives, and observeOn keeps the
        // callbacks on io threads too.
        mMainService.uploadMovingDistance(userId, orderId, (double) distance)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<UsualBean>() {
                    // Kept so that onError and onComplete can remove exactly this request from the
                    // shared composite.
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        // Registering the request in the composite lets unSubscribe cancel it
                        // together with any other request still running.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UsualBean value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, with no retry, and the disposable is removed
                        // just as it is on completion.
                        LogUtils.e(e);
                        //intentservice手动关闭
                        mCompositeDisposable.remove(mDisposable);
                    }

                    @Override
                    public void onComplete() {
                        mCompositeDisposable.remove(mDisposable);
                    }
                });
    }

    private void postOnlineState(Integer userId) {
        // The timestamp is taken when the intent is handled, not when startOnlineService was
        // called, using TimeUtils' default format.
        mMainService.uploadOnlineState(userId, TimeUtils.getNowString())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<UsualBean>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UsualBean value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        //intentservice手动关闭
                        mCompositeDisposable.remove(mDisposable);
                    }

                    @Override
                    public void onComplete() {
                        mCompositeDisposable.remove(mDisposable);
                    }
                });

    }

    /**
     * 获取未接收通知
     */
    private void getNotReceivedMsg(String alias) {
        // The NotReceivedMsgBean reply is received and discarded in onNext; only the request
        // itself is made.
        mMainService.getNotReceivedMsg(alias)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<NotReceivedMsgBean>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(NotReceivedMsgBean value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        //intentservice手动关闭
                        mCompositeDisposable.remove(mDisposable);
                    }

                    @Override
                    public void onComplete() {
                        mCompositeDisposable.remove(mDisposable);
                    }
                });
    }

    /**
     * 离线消息和本地消息保存并上传
     */
    private void saveAndUploadMsg(UploadMsgBean msg) {
        // Builds the form fields from the bean. Example: a bean with user "u1", ticket "t9", type
        // "2" and receive time "r" gives four entries: login_userID=u1, gdId=t9, type=2 and
        // msg_receiveTime=r.
        Map<String, String> map = new HashMap<>();
        map.put("login_userID", msg.getLocalUserId());
        map.put("gdId", msg.getTicketId());
        map.put("type", msg.getMsgType());
        map.put("msg_receiveTime", msg.getMsgReceiveTime());
        mMainService.uploadMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<UsualBean>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UsualBean value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        //intentservice手动关闭
                        mCompositeDisposable.remove(mDisposable);
                    }

                    @Override
                    public void onComplete() {
                        mCompositeDisposable.remove(mDisposable);
                    }
                });
    }

    /**
     * 关闭请求
     *
     * @param disposable 所有的请求
     */
    private static void unSubscribe(CompositeDisposable disposable) {
        // Disposes the whole composite, which cancels every request still registered. After that,
        // RxJava disposes any Disposable added to the composite at once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
