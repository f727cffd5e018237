/*
 * Runs a one-to-one chat screen with a friend. On creation it resolves the friend, wires the input
 * and panel controls, reads the stored conversation from Realm into `messages`, and requests the
 * friend's location. Outgoing text, picture and place messages are written to Realm and appended
 * to `messages`. Each one is also registered with the socket manager's resend registry under its
 * msgId. Event-bus events drive reloads, friend updates, picture uploads and remind-status edits.
 * Only a screen with a known friend subscribes to those events.
 */
package com.caltarel.remind.activity.friend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.ChatMessageAdapter;
import app.remind.listener2.BaseActivity;
import binding.ActivityChatBinding;
import app.friend2.AddFriendBackClickListener;
import app.friend2.ChatActionClickListener;
import app.friend2.ChatEditorActionListener;
import app.friend2.ChatNavClickListener;
import app.friend2.ChatScrollListener;
import app.friend2.ChatTouchListener;
import app.friend2.ContentLengthWatcher;
import app.friend2.FinishAndNotifyClick;
import app.friend2.FriendLocationObserver;
import app.friend2.MultiActionListener;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.chat.MsgLocation;
import com.caltarel.remind.bean.friend.CreateFriendRemindRQ;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.msg.ChatMessageBean;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.OSSWrapper;
import com.caltarel.remind.http.RxUtils;
import com.umeng.analytics.MobclickAgent;
import app.common.RemindUtils;

import remind.data.ChatMessage;
import data.ClearChatTransaction;
import remind.data.AppContextProvider;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.log.Logger;
import media.MediaItem;
import app.notify.ChatSocketManager;
import app.notify.ResendTimer;
import app.notify.ResendTimerRegistry;
import panel.PanelSwitchHelper;
import panellistener.PanelSwitchListener;
import panelview.ContainerPanel;
import panelview.PanelView;
import app.statusbar.StatusBarUtils;
import app.util.AppUtils;
import app.util.ToastUtils;
import app.view.finder.ViewFinder;

/**
 * The event subscription is added in onCreate only when a friend was resolved, and removed in
 * onDestroy.
 */
public class ChatActivity extends BaseActivity implements EventSubscriber {

    public ActivityChatBinding binding;
    public FriendInfo friendInfo;
    public String friendId;
    public PanelSwitchHelper panelSwitchHelper;

    /**
     * Backing list for the adapter: loadMessages clears and refills it in msgTime order, and
     * sendMessage appends to its end, so the last element is taken as the newest message.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public ChatMessageAdapter adapter;
    public String loginUserId;

    // Message whose remind status is being updated
    public ChatMessage pendingMessage;
    /**
     * Adapter row of pendingMessage; event 77 replaces and redraws exactly this row, so it must
     * point at the same message as pendingMessage when that event arrives.
     */
    public int listPosition;

    /** The picked picture waiting for its upload. */
    public PutObjectRequest uploadRequest;

    public int scrollDelayMs = 800;
    public int lastIndex = 0;

    // Pagination flags
    public boolean isLoadingMore = false;
    /**
     * When true, every reload of a non-empty conversation scrolls to the newest message; an empty
     * list or a load-more reload scrolls regardless.
     */
    public boolean scrollToBottomOnLoad = true;

    @Override
    public final void onDestroy() {
        // Runs ClearChatTransaction for the current user and this friend only while someone is
        // logged in, since the user id comes from currentLogin.
        if (RemindUtils.currentLogin != null) {
            Realm realm = AppContextProvider.getRealm();
            realm.executeTransaction(new ClearChatTransaction(realm, RemindUtils.currentLogin.getId(), friendId));
        }
        // Unsubscribing before the activity goes away stops later events from calling loadMessages
        // or sendMessage on a destroyed screen.
        new EventBusHelper().removeListener(this);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // onStart can run many times per activity, so the panel helper is built only once and then
        // reused.
        if (panelSwitchHelper == null) {
            PanelSwitchHelper.Builder builder = new PanelSwitchHelper.Builder(this);

            PanelSwitchListener listener = new PanelSwitchListener() {
                @Override
                public final void onKeyboard() {
                    // The shadow layer shows while the keyboard is up and hides when neither
                    // keyboard nor panel is open.
                    binding.shadowLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public final void onNone() {
                    binding.shadowLayout.setVisibility(View.GONE);
                }

                @Override
                public final void onPanel(PanelView panelView) {
                }

                @Override
                public final void onPanelSizeChange(PanelView panelView, boolean z, int i, int i2, int i3, int i4) {
                    if (panelView instanceof ContainerPanel) {
                    }
                }
            };
            // The contains check keeps the same listener from being registered twice on the
            // builder.
            if (!builder.listeners.contains(listener)) {
                builder.listeners.add(listener);
            }

            // Building without a switch layout is refused with an exception rather than producing
            // a helper that cannot switch panels.
            if (builder.switchLayout == null) {
                throw new IllegalArgumentException("PanelSwitchHelper$Builder#build : not found PanelSwitchLayout!".toString());
            }
            panelSwitchHelper = new PanelSwitchHelper(builder);
        }
    }

    @Override
    public final void onBackPressed() {
        PanelSwitchHelper panelSwitchHelper = this.panelSwitchHelper;
        // The panel helper gets the first chance at the back key; only when it reports the key
        // unhandled does the activity perform its default back action.
        if ((panelSwitchHelper != null) && (panelSwitchHelper.onBackPressed())) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause so each visible period of this
        // screen is measured as one page view.
        MobclickAgent.onPageStart("聊天界面");
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("聊天界面");
        MobclickAgent.onPause(this);
    }

    public final void scrollToBottom() {
        // The 200 ms delay lets the adapter lay out the new list first; the size is read when the
        // task runs, so an empty list is skipped without an out-of-range position.
        getHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (messages.size() == 0) {
                    return;
                }
                binding.messageList.scrollToPosition(messages.size() - 1);
            }
        }, 200);
    }

    /**
     * Hides the soft keyboard that the given input opened.
     */
    public final void hideInput(android.widget.EditText editText) {
        ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
		// The status bar is made white with dark icons, and autoStatusBar is turned off so the
		// base activity keeps these settings.
		StatusBarUtils.setTransparent(this);
		StatusBarUtils.setLightStatusBar(getWindow(), true);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.WHITE);
		autoStatusBar = false;



        // 获取朋友信息
        friendInfo = (FriendInfo) this.getIntent().getSerializableExtra("FriendInfo");
        friendId = this.getIntent().getStringExtra("friendId");
        // A friendId extra wins over the serialized FriendInfo: the cached friend list is searched
        // and the last entry with that id is used; with no match, the serialized value (possibly
        // null) stays.
        if (friendId != null) {
            List<FriendInfo> friendInfos = (List<FriendInfo>) cacheManager.get("friendList");
            for (FriendInfo info : friendInfos) {
                if (info.getFriendId().equals(friendId)) {
                    friendInfo = info;
                }
            }
        }
        // friendId is rewritten from the resolved friend so both intent forms end up with the same
        // id for queries and events.
        if (friendInfo != null) {
            friendId = friendInfo.getFriendId();
            new EventBusHelper().addListener(this);
        }

        binding.profileBinding.infoLayout.setOnClickListener(new ChatNavClickListener(this, 0));

        adapter = new ChatMessageAdapter(friendInfo);

        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageList.setAdapter(adapter);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadMoreMessages());
        binding.messageList.addOnScrollListener(new ChatScrollListener(this));

        // Without a friend, only the label is set; no send, photo, emoji or input listeners are
        // attached, so the screen can only show stored history.
        if (friendInfo == null) {
            binding.profileBinding.labelText.setText("已注销");
        } else {
            binding.profileBinding.labelText.setText(AppUtils.valueOrDefault(friendInfo.getNickName(), friendInfo.getRemarks()));
            binding.profileBinding.wrapperRelative.setVisibility(View.VISIBLE);
            binding.profileBinding.baseImage.setImageResource(R.mipmap.add_friend_icon);
            binding.profileBinding.baseImage.getLayoutParams().width = ViewFinder.dpToPx(28);
            binding.profileBinding.baseImage.getLayoutParams().height = ViewFinder.dpToPx(28);
            binding.profileBinding.wrapperRelative.setOnClickListener(new ChatActionClickListener(this, 0));
            adapter.setOnItemChildClickListener(new MultiActionListener(this, 0));
            binding.emojiButton.setOnClickListener(new ChatNavClickListener(this, 1));
            findViewById(R.id.photo).setOnClickListener(new ChatNavClickListener(this, 2));
            binding.addButton.setOnClickListener(new AddFriendBackClickListener(this,1));
            binding.navButton.setOnClickListener(new ChatActionClickListener(this, 1));
            binding.backButton.setOnClickListener(new FinishAndNotifyClick(this));
            binding.inputEditText.addTextChangedListener(new ContentLengthWatcher(this));
            binding.inputEditText.setHorizontallyScrolling(false);
            // Unlimited lines with horizontal scrolling off let the input wrap and grow instead of
            // scrolling sideways.
            binding.inputEditText.setMaxLines(Integer.MAX_VALUE);
            binding.inputEditText.setOnEditorActionListener(new ChatEditorActionListener(this));
            binding.messageList.setOnTouchListener(new ChatTouchListener(this));
        }
        LoginInfo loginInfo = RemindUtils.currentLogin;
        if (loginInfo != null) {
            loginUserId = loginInfo.getId();
        }

        // loadMessages reads currentLogin directly, so a logged-in user is required here even
        // though loginUserId above tolerates a null login.
        loadMessages();

        // 获取朋友位置
        ListRQ listRQ = new ListRQ();
        // The location request is bound to the activity lifecycle so its observer is not called
        // after the screen is destroyed.
        listRQ.setFriendId(friendId);
        ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class))
                .getFriendLocation(listRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new FriendLocationObserver(this));
    }

    /**
     * 加载聊天记录
     *
     */
    public final void loadMessages() {
        // The query is limited to the logged-in user and this friend, in ascending msgTime order,
        // so index 0 is the oldest message.
        Realm realm = AppContextProvider.getRealm();
        RealmQuery<ChatMessage> query = realm.where(ChatMessage.class);
        query.equalTo("userId", RemindUtils.currentLogin.getId());
        query.equalTo("chatId", friendId);
        query.sort("msgTime", Sort.ASCENDING);
        // copyFromRealm returns detached copies, so status and showTime can be set below without a
        // write transaction and without changing stored rows.
        List<ChatMessage> chatMessages = realm.copyFromRealm(query.findAll());
        for (int i = 0; i < chatMessages.size(); i++) {
            // Any message not sent by the logged-in user gets status 2 for display.
            if (!chatMessages.get(i).getSenderId().equals(loginUserId)) {
                chatMessages.get(i).status = 2;
            }
            if (i == 0) {
                // Every load replaces the whole conversation, so the first message always gets a
                // time header.
                chatMessages.get(i).showTime = true;
            } else {
                // The gap is in whole seconds by integer division: send dates 10,000 ms and 75,000
                // ms give 65 > 60, so a header shows; a gap of 60,999 ms gives 60 and shows none.
                Long d = Long.valueOf(chatMessages.get(i).getSendDate() - chatMessages.get(i - 1).getSendDate()) / 1000;
                if (d > 60) {
                    chatMessages.get(i).showTime = true;
                }
            }
        }
        this.messages.clear();
        this.messages.addAll(chatMessages);
        adapter.setList(messages);
        // A load-more reload clears its flag here, so each pull triggers exactly one forced
        // scroll.
        if (messages.size() == 0 || isLoadingMore) {
            isLoadingMore = false;
            scrollToBottom();
        } else if (scrollToBottomOnLoad) {
            scrollToBottom();
        }
        // Ends the pull indicator after 500 ms, whether or not anything new was read.
        binding.refreshLayout.finishRefresh(500);
    }

    /**
     * 下拉加载更多
     */
    public final void loadMoreMessages() {
        // The flag makes the following loadMessages scroll to the bottom and then reset it; the
        // reload always rereads the full conversation.
        isLoadingMore = true;
        if (messages.size() > 0) {
            ChatMessage chatMessage = messages.get(messages.size() - 1);
            String msgId = chatMessage.getReceiverId();
            loadMessages();
        } else {
            loadMessages();
        }
    }

    public final void sendMessage(final int type, final String content) {
        ChatMessage chatMessage = null;
        // Type 1 is a text, 3 a picture's address and 4 a place (MsgLocation JSON).
        if (type == 1 || type == 3 || type == 4) {
            logEvent(RemindUtils.eventCode5, false);
            chatMessage = new ChatMessage();
            // A random UUID gives each message a unique msgId, which both the Realm write and the
            // resend registry key on.
            chatMessage.msgId = UUID.randomUUID().toString();
            chatMessage.sendState = 0;
            // The wire type is the text "100" followed by the number, so a picture (3) becomes
            // "1003".
            chatMessage.type = "100" + type;
            chatMessage.msg = content;
            if (type != 1) {
                // The picture or place travels as data; the text is what a notification shows.
                chatMessage.data = content;
                chatMessage.msg = type == 3 ? "[图片]" : "[位置]";
            }
            chatMessage.chatId = friendId;
            // The logged-in user is both owner and sender, matching the userId filter loadMessages
            // queries with, so the message appears on the next reload.
            chatMessage.userId = chatMessage.senderId = RemindUtils.currentLogin.getId();
            chatMessage.msgTime = System.currentTimeMillis();
            // 与上一条消息间隔超过一分钟时显示时间
            if (messages.size() > 0) {
                long msgTime = chatMessage.msgTime;
                // Same one-minute rule as loadMessages: a message 90 s after the newest one gives
                // 90 > 60 and gets a header; an empty conversation always gets one.
                if (Long.valueOf((msgTime - messages.get(messages.size() - 1).getSendDate()) / 1000L) > 60L) {
                    chatMessage.showTime = true;
                }
            } else {
                chatMessage.showTime = true;
            }
            Realm realm = AppContextProvider.getRealm();
            final ChatMessage storedMessage = chatMessage;
            // The message is stored before being shown, so a reload triggered by an event in
            // between still contains it.
            realm.executeTransaction(r -> r.insertOrUpdate(storedMessage));
            messages.add(chatMessage);
            adapter.setList(messages);
            hideInput(binding.inputEditText);
            scrollToBottom();
        }
        // The bean copies the stored message field by field; this copy, not the Realm object, is
        // what the resend timer holds.
        ChatMessageBean chatMessageBean = new ChatMessageBean();
        chatMessageBean.setType(chatMessage.getType());
        chatMessageBean.setMsgId(chatMessage.getMsgId());
        chatMessageBean.setSenderId(chatMessage.getSenderId());
        chatMessageBean.setReceiverId(chatMessage.getReceiverId());
        chatMessageBean.setSendDate(chatMessage.getSendDate());
        chatMessageBean.setMsg(chatMessage.getMsg());
        chatMessageBean.setData(chatMessage.getData());

        // 添加消息超发管理
        ChatSocketManager chatSocketManager = ChatSocketManager.getInstance();
        ResendTimerRegistry pendingMessageManager = chatSocketManager.pendingMessages;
        Objects.requireNonNull(pendingMessageManager);
        // A message without an id cannot be tracked, so no timer is added for it.
        if (chatMessageBean.getMsgId() == null || TextUtils.isEmpty(chatMessageBean.getMsgId())) {
            return;
        }
        String messageId = chatMessageBean.getMsgId();
        // One timer per msgId: sending the same id again keeps the existing timer instead of
        // replacing it.
        if (!pendingMessageManager.timers.containsKey(messageId)) {
            ResendTimer timer = new ResendTimer(pendingMessageManager.sender, chatMessageBean);
            pendingMessageManager.timers.put(messageId, timer);
        }
        Logger.log("添加消息超发送超时管理器，message=" + chatMessageBean.getMsgId() + "\t当前管理器消息数：" + pendingMessageManager.timers.size());
    }

    @Override
    public final void onEvent(EventData eventData) {
        // Events 39, 42 and 24 all reload through loadMoreMessages; event 101 reloads without the
        // load-more flag.
        if (eventData.getEventId() == 39) {
            loadMoreMessages();
        } else if (eventData.getEventId() == 21) {
        } else if (eventData.getEventId() == 16) {
            // Event 16 carries a MsgLocation, which is sent as JSON in a type 4 message.
            MsgLocation location = (MsgLocation) eventData.getData();
            Gson Gson = new Gson();
            String locationStr = Gson.toJson(location);
            sendMessage(4, locationStr);
        } else if (eventData.getEventId() == 49) {
            // Event 49 rereads this friend from the cached list and refreshes the title the same
            // way onCreate sets it.
            List<FriendInfo> friendInfos = (List<FriendInfo>) cacheManager.get("friendList");
            for (FriendInfo info : friendInfos) {
                if (info.getFriendId().equals(friendId)) {
                    friendInfo = info;
                    binding.profileBinding.labelText.setText(AppUtils.valueOrDefault(info.getNickName(), friendInfo.getRemarks()));
                }
            }
        } else if (eventData.getEventId() == 26 && uploadRequest != null) {
            uploadPicture();
        } else if (eventData.getEventId() == 23) {
            // Event 23 sends its payload's string form as a picture address.
            sendMessage(3, String.valueOf(eventData.getData()));
        } else if (eventData.getEventId() == 101) {
            // Reloads the conversation on the UI thread.
            runOnUiThread(() -> loadMessages());
        } else if (eventData.getEventId() == 42 || eventData.getEventId() == 24) {
            // 下来加载更多
            loadMoreMessages();
        }
        else if (eventData.getEventId() == 77) {
            // 更新提醒状态
            int remindStatus = (int) eventData.getData();
            if (pendingMessage != null) {
                // The message data is parsed as a CreateFriendRemindRQ, only its remind status is
                // replaced, and the JSON is written back, so other request fields are kept.
                CreateFriendRemindRQ acceptFriendInfoRQ = (CreateFriendRemindRQ) new Gson().fromJson(pendingMessage.getData(), (Type) CreateFriendRemindRQ.class);
                acceptFriendInfoRQ.setRemindStatus(remindStatus);
                pendingMessage.setData(new Gson().toJson(acceptFriendInfoRQ));
                // Writing to Realm keeps the new status after a reload, since loadMessages
                // rebuilds the list from stored rows.
                remind.data.RemindUtils.updateMsgData(AppContextProvider.getRealm(), pendingMessage.getMsgId(), pendingMessage.getData());
                // Only the changed row is redrawn, instead of resetting the whole list.
                adapter.getData().set(listPosition, pendingMessage);
                adapter.notifyItemChanged(listPosition);
            }
        }


    }

    public static final int DEFAULT_CODE=0;

    /**
     * Uploads the picked picture; once it is stored, this chat sends its address. Without an upload
     * client yet, getOssClient fetches one and event 26 calls this again.
     */
    public final void uploadPicture() {
        OSSClient client = getOssClient();
        if (client == null) {
            // The request is left in place here so a later call can still upload it.
            return;
        }
        client.asyncPutObject(uploadRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Upload callbacks are not assumed to run on the main thread, so the send is
                // posted there; the object key becomes the address sent as a type 3 message.
                runOnUiThread(() -> sendMessage(3, OSSWrapper.urlOf(request.getObjectKey())));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A service error is shown before a client error; when both are null, no message
                // is shown.
                if (serviceException != null) {
                    ToastUtils.showToast(serviceException.getMessage());
                } else if (clientException != null) {
                    ToastUtils.showToast(clientException.getMessage());
                }
            }
        });
        // Cleared right after the upload starts, so a later event 26 does not upload the same
        // picture again.
        uploadRequest = null;
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item of request 116 is used; its Intent data carries the list
        // under selectItems.
        if (requestCode == 116 && data != null) {
            ArrayList mediaItems = (ArrayList) data.getSerializableExtra("selectItems");
            if (mediaItems.size() > 0) {
                MediaItem mediaItem = (MediaItem) mediaItems.get(0);
                String localPath = mediaItem.path;
                // The key is a random UUID plus the file name, e.g. local path /sdcard/DCIM/a.jpg
                // gives image/chat/<uuid>_a.jpg, so pictures with the same name do not overwrite
                // each other.
                uploadRequest = new PutObjectRequest(OSSWrapper.BUCKET_NAME,
                        "image/chat/" + UUID.randomUUID().toString() + "_" + localPath.substring(localPath.lastIndexOf('/') + 1), localPath);
                uploadPicture();
            }
        }
    }
}
