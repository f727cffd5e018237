/*
 * Holds one process-wide chat WebSocket session: getInstance hands out a lazily built singleton,
 * and the callback field receives the connection events from the RetryingConnection kept in
 * socket. Incoming frames go through onMessage. There, acknowledgements clear entries from
 * pendingMessages, and chat frames are stored through remind.data.RemindUtils.sendOfflineMsg. A
 * chat frame may also raise a system notification in the background or an in-app popup through
 * NoticeShowTask. connectState, reconnecting and loginInfo are shared between the callbacks:
 * onReconnecting sets reconnecting and starts ReconnectTask, which retries every 5 seconds until
 * onConnected or onDisconnect stops it. The next onConnected with a login then resends every
 * pending timer. sendData writes only while the connection reports state 1; otherwise it asks the
 * connection to connect.
 */
package app.notify;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.bean.event.NoticeMessage;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.msg.MsgResult;
import com.caltarel.remind.bean.msg.OfflineMsg;

import java.util.ArrayList;
import java.util.Map;

import app.common.AppContext;
import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.log.Logger;
import app.util.AppUtils;
import app.util.NotificationHelper;
import com.caltarel.remind.bean.EventData;
import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class ChatSocketManager {

    /**
     * Written once under the class lock in getInstance; volatile so the unlocked first read there
     * sees a fully built object.
     */
    public static volatile ChatSocketManager instance;

    public final String tag = getClass().getSimpleName();

    /**
     * Prepended to the sendData log lines.
     */
    public String logPrefix;

    /**
     * Its state field is read by sendData and onClose: 1 is the only state in which a send is
     * tried, and -1 marks a connection already closed by onClose.
     */
    public RetryingConnection socket;
    public String url;
    /**
     * Started by onReconnecting, stopped by onConnected and onDisconnect.
     */
    public ReconnectTask reconnectTask;

    /**
     * Resend timers that acknowledgement frames remove; after a reconnect, onConnected calls
     * resend on every timer still held.
     */
    public ResendTimerRegistry pendingMessages;

    /**
     * Set by onReconnecting and cleared only by an onConnected that finds a login, so a reconnect
     * without a login keeps it true until a later connect.
     */
    public boolean reconnecting = false;

    /**
     * Refreshed from RemindUtils.currentLogin on each onConnected; onMessage stores received
     * messages under its id.
     */
    public LoginInfo loginInfo;

    // 1: connected, 2: reconnecting, 3: disconnected
    public int connectState = 3;

    /**
     * Double-checked locking: the outer check keeps the common path free of the lock, and the
     * inner check stops two threads that both saw null from building two managers.
     */
    public static ChatSocketManager getInstance() {
        if (instance == null) {
            synchronized (ChatSocketManager.class) {
                if (instance == null) {
                    instance = new ChatSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the socket events do work here; the query hooks inherited from SocketCallback return
     * null or do nothing.
     */
    public SocketCallback callback = new SocketCallback() {
        @Override
        public void beforeQuery() {
        }

        @Override
        public String[] projection() {
            return null;
        }

        @Override
        public Uri contentUri() {
            return null;
        }

        @Override
        public String selection() {
            return null;
        }

        @Override
        public String[] selectionArgs() {
            return null;
        }

        @Override
        public Object mapRow(Cursor cursor) {
            return null;
        }

        // Opening needs no work; connectState changes only in onConnected.
        @Override
        public void onOpen() {

        }

        // Dispatches one JSON frame by its type string. Types "10" and "12" are acknowledgements
        // that drop the pending resend for msgId, with kind 1 or 3. Types "1001", "3001", "4003",
        // "4004" and "20" are stored as a one-item OfflineMsg. Any other type does nothing.
        // Pictures ("1003") and places ("1004") are stored like texts.
        @Override
        public void onMessage(String text) {
            Logger.debug("返回的数据 " + text);

            // Becomes true only when show survives to the end and the user is not on tab 0 of
            // MainActivity.
            boolean popup = false;
            // Parsed with a fresh Gson instance on every frame.
            MsgResult msgResult = new Gson().fromJson(text, MsgResult.class);
            // These holders are filled only on the chat-frame branch; for acknowledgements and
            // unknown types list stays empty, so nothing is stored.
            OfflineMsg offlineMsg = new OfflineMsg();
            ArrayList<OfflineMsg.ListDTO> list = new ArrayList<>();
            OfflineMsg.ListDTO listDTO = new OfflineMsg.ListDTO();
            NoticeMessage data = new NoticeMessage();
            Intent intent = new Intent();

            boolean show = false;
            if (msgResult.getType().equals("10")) {
                pendingMessages.removeMessage(msgResult.getMsgId(), 1);
            } else if (msgResult.getType().equals("12")) {
                pendingMessages.removeMessage(msgResult.getMsgId(), 3);
            } else if (msgResult.getType().equals("1001") || msgResult.getType().equals("1003") || msgResult.getType().equals("1004") || msgResult.getType().equals("3001") || msgResult.getType().equals("4003") || msgResult.getType().equals("4004") || msgResult.getType().equals("20")) {
                // Each field of the frame is copied into one list entry so the frame can travel
                // the offline-message storage path as a batch of total 1.
                listDTO.setData(msgResult.getData());
                listDTO.setMsg(msgResult.getMsg());
                listDTO.setSendDate(msgResult.getSendDate());
                listDTO.setReceiverId(msgResult.getReceiverId());
                listDTO.setSenderId(msgResult.getSenderId());
                listDTO.setType(msgResult.getType());
                listDTO.setMsgId(msgResult.getMsgId());

                list.add(listDTO);
                offlineMsg.setTotal(1);
                offlineMsg.setList(list);


                // Types 4004 and 20 are stored but raise no notification or popup: type 1001 gives
                // show true, type 20 gives show false.
                show = !(msgResult.getType().equals("4004") || msgResult.getType().equals("20"));
                FriendInfo info = null;
                // Linear scan of the cached friends; if two entries share the sender id the last
                // one wins, and no match leaves info null.
                for (FriendInfo friendInfo : (ArrayList<FriendInfo>) RemindUtils.instance.friends) {
                    if (friendInfo.getFriendId().equals(listDTO.getSenderId())) {
                        info = friendInfo;
                    }
                }
                if (show) {
                    // An unknown sender's raw id becomes the title; for a friend, valueOrDefault
                    // chooses between nickname and remarks.
                    data.setTitle(info != null ? AppUtils.valueOrDefault(info.getNickName(), info.getRemarks()) : listDTO.getSenderId());
                    data.setContent(listDTO.getMsg());
                }
                // The same intent, opening the chat with this sender, is handed to both the
                // notification and the popup.
                intent.setClass(MyApplication.instance, ChatActivity.class);
                intent.putExtra("friendId", listDTO.getSenderId());
                // Event 48 is posted for every chat frame, including types that show nothing.
                new EventBusHelper().dispatch(new EventData(48));
                if (AppContext.inBackground) {
                    if (show) {
                        // The notification id is the sender id's hash, so all messages from one
                        // sender share one id.
                        NotificationHelper.showNotification(MyApplication.instance, data.getTitle(), data.getContent(), listDTO.getSenderId().hashCode(), intent);
                    }
                }
                // When the open chat is with this sender, event 42 is posted and the popup is
                // suppressed; the background notification has already been decided above.
                if (AppContext.getCurrentActivity() instanceof ChatActivity) {
                    if (((ChatActivity) AppContext.getCurrentActivity()).friendId.equals(listDTO.getSenderId())) {
                        new EventBusHelper().dispatch(new EventData(42));
                        show = false;
                    }
                }
                // On tab 0 of MainActivity popup stays false; on any other screen it takes the
                // value of show.
                if (!(AppContext.getCurrentActivity() instanceof MainActivity) || ((MainActivity) AppContext.getCurrentActivity()).currentTab != 0) {
                    popup = show;
                }
            }
            // Only chat frames reach this, since every other branch leaves the list empty.
            if (list.size() > 0) {
                remind.data.RemindUtils.sendOfflineMsg(loginInfo.getId(), offlineMsg);
            }
            // Popups are shown only in the foreground, the background case being covered by the
            // notification; runOnUiThread moves the popup onto the activity's UI thread.
            if (popup && !AppContext.inBackground) {
                AppContext.getCurrentActivity().runOnUiThread(new NoticeShowTask(data, intent));
            }
        }

        @Override
        public void onDisconnect() {
            // Marks the state as disconnected and halts the reconnect loop, so a disconnect ends
            // the automatic retries.
            connectState = 3;
            if (reconnectTask != null) {
                reconnectTask.stop();
            }
        }

        @Override
        public void onClose() {
            // Carries out the teardown inline on the live connection, then reconnects that same
            // connection object.
            RetryingConnection connection = socket;
            if (connection != null) {
                // Close the current connection, then connect again
                connection.manualClose = true;
                // State -1 means the connection is already closed, so the teardown is skipped and
                // only the reconnect runs.
                if (connection.state != -1) {
                    // Drops the connection's own scheduled retry so it does not fire after this
                    // close, and restarts its retry count at 0.
                    connection.handler.removeCallbacks(connection.reconnectTask);
                    connection.retryCount = 0;
                    OkHttpClient client = connection.httpClient;
                    if (client != null) {
                        // Cancels every queued and running call on the client's dispatcher.
                        client.dispatcher().cancelAll();
                    }
                    WebSocket webSocket = connection.webSocket;
                    // WebSocket.close returns false when the socket is already closing or closed,
                    // so no close event will follow; onDisconnect is then called directly instead.
                    if (webSocket != null && !webSocket.close(1000, "normal close")) {
                        SocketCallback listener = connection.listener;
                        if (listener != null) {
                            listener.onDisconnect();
                        }
                    }
                    connection.setState(-1);
                }
                RetryingConnection current = socket;
                // manualClose is true only during the teardown and is cleared before connect.
                current.manualClose = false;
                current.connect();
            }

        }

        @Override
        public void onError(Throwable e) {
            // Only records the disconnected state; no reconnect is started here.
            e.printStackTrace();
            connectState = 3;
        }

        // Marks state 1, stops the reconnect loop and refreshes loginInfo (it posts no login event:
        // MainActivity answers event 1 by connecting again, which looped). Without a login,
        // nothing is resent.
        @Override
        public void onConnected() {
            connectState = 1;
            if (reconnectTask != null) {
                reconnectTask.stop();
            }
            loginInfo = RemindUtils.currentLogin;
            if (loginInfo == null) {
                return;
            }
            // The resend runs only after a reconnect, never on the first connect, and the loop
            // holds the registry's monitor while it walks the timers map.
            if (reconnecting) {
                reconnecting = false;
                ResendTimerRegistry registry = pendingMessages;
                synchronized (registry) {
                    for (Object entry : registry.timers.entrySet()) {
                        ((ResendTimer) ((Map.Entry) entry).getValue()).resend();
                    }
                }
            }
        }

        @Override
        public void onReconnecting() {
            reconnecting = true;
            connectState = 2;
            ReconnectTask task = reconnectTask;
            // Locks the task, as ReconnectTask.stop does, so running is checked and set together;
            // repeated reconnecting events do not post a second 5 second chain.
            synchronized (task) {
                if (!task.running) {
                    task.running = true;
                    task.handler.postDelayed(task, 5000L);
                    Logger.debug("[重连任务]开启");
                } else {
                    Logger.debug("[重连任务]已经开启");
                }
            }

        }
    };

    /**
     * Returns true only when the WebSocket accepted the frame. Null or empty data returns false
     * and leaves the connection alone. A connection not in state 1 is asked to connect and the
     * failure is logged. A refused send also calls connect.
     */
    public boolean sendData(String data) {
        boolean sent = false;
        if (!(data == null || TextUtils.isEmpty(data))) {
            RetryingConnection connection = socket;
            if (connection != null) {
                boolean connected;
                synchronized (connection) {
                    connected = connection.state == 1;
                }
                if (connected) {
                    Logger.debug(logPrefix + " sendData : " + data);
                    RetryingConnection current = socket;
                    WebSocket webSocket = current.webSocket;
                    if (webSocket != null && current.state == 1) {
                        sent = webSocket.send(data);
                        // OkHttp's send returns false when the socket is closing or closed or its
                        // outgoing buffer is full; connect is called to recover.
                        if (!sent) {
                            current.connect();
                            return sent;
                        }
                    }
                    // Still false here if webSocket was null or the state left 1 after the check
                    // above.
                    return sent;
                }
            }
            if (connection != null) {
                connection.connect();
            }
            Logger.error(logPrefix + "发送失败,请先连接服务器" + " " + data);
        }
        return sent;
    }

}
