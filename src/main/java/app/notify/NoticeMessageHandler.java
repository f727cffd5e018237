/*
 * Routes each incoming notice to the app's screens and event bus. The JSON payload becomes a
 * NoticeMessage, and its custom numeric type or, when custom is absent, its string type decides
 * which event codes to dispatch. In the background it raises a system notification; in the
 * foreground it shows a popup, a toast or an animation. Exceptions during routing are printed and
 * swallowed.
 */
package app.notify;

import io.socket.emitter.Emitter;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.friend.NewFriendActivity;
import com.caltarel.remind.activity.mine.NoticeActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.IconData;
import com.caltarel.remind.bean.event.NoticeMessage;
import com.caltarel.remind.bean.friend.FriendInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.common.AppContext;
import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.util.AppUtils;
import app.util.CacheStore;
import app.util.NotificationHelper;
import app.util.ToastUtils;

public final class NoticeMessageHandler implements Emitter.Listener {
    @Override
    public final void call(Object... data) {
        Objects.toString(data[0]);
        // Parsing sits outside the try, so a non-string argument or malformed JSON throws out of
        // call instead of being printed.
        NoticeMessage message = new Gson().fromJson((String) data[0], NoticeMessage.class);
        Intent intent = new Intent();
        try {
            if (message.getCustom() != null) {
                // Set by types that should show the in-app popup. The chat branch can clear it
                // again when the user is already looking at that content.
                boolean needNoFiy = false;
                switch (message.getCustom().getType().intValue()) {
                    // A system notice builds only an intent to the notice screen and requests the
                    // popup, with no bus event or notification.
                    case 5000:
                        intent.setClass(MyApplication.instance, NoticeActivity.class);
                        needNoFiy = true;
                        break;
                    // A friend request dispatches code 50. In the background it shows a
                    // notification that opens the new-friend screen and passes the type value as
                    // the fourth argument.
                    case 1000:
                        intent.setClass(MyApplication.instance, NewFriendActivity.class);
                        new EventBusHelper().dispatch(new EventData(50));
                        if (AppContext.inBackground) {
                            NotificationHelper.showNotification(MyApplication.instance, message.getTitle(), message.getContent(), message.getCustom().getType().intValue(), intent);
                        }
                        needNoFiy = true;
                        break;
                    // Targets the same screen, but dispatches code 49 and attaches no intent to
                    // the notification.
                    case 1001:
                        intent.setClass(MyApplication.instance, NewFriendActivity.class);
                        new EventBusHelper().dispatch(new EventData(49));
                        if (AppContext.inBackground) {
                            NotificationHelper.showNotification(MyApplication.instance, message.getTitle(), message.getContent(), message.getCustom().getType().intValue(), null);
                        }
                        needNoFiy = true;
                        break;
                    // Only dispatches bus code 48; no popup or notification.
                    case 1003:
                        new EventBusHelper().dispatch(new EventData(48));
                        break;
                    // The background notification carries only the title. Codes 38 and 42 both
                    // receive the message, in that order.
                    case 1004:
                        if (AppContext.inBackground) {
                            NotificationHelper.showNotification(MyApplication.instance, message.getTitle(), "", message.getCustom().getType().intValue(), null);
                        }
                        new EventBusHelper().dispatch(new EventData(38, message));
                        new EventBusHelper().dispatch(new EventData(42, message));
                        break;
                    // Types 4000 and 1002 share this branch. Both open the chat screen for the
                    // message's friend id and dispatch code 48.
                    case 4000:
                    case 1002:
                        intent.setClass(MyApplication.instance, ChatActivity.class);
                        intent.putExtra("friendId", message.getCustom().getData().getFriendId());
                        new EventBusHelper().dispatch(new EventData(48));
                        // Both notifications pass the friend id's hash code, so each friend gets a
                        // distinct value. Type 4000 shows the content, while 1002 shows an empty
                        // body.
                        if (AppContext.inBackground && message.getCustom().getType().intValue() == 4000) {
                            NotificationHelper.showNotification(MyApplication.instance, message.getTitle(), message.getContent(), message.getCustom().getData().getFriendId().hashCode(), intent);
                        }
                        if (AppContext.inBackground && message.getCustom().getType().intValue() == 1002) {
                            NotificationHelper.showNotification(MyApplication.instance, message.getTitle(), "", message.getCustom().getData().getFriendId().hashCode(), intent);
                        }
                        needNoFiy = true;
                        // The open chat with this friend shows the message itself
                        if (AppContext.getCurrentActivity() instanceof ChatActivity
                                && ((ChatActivity) AppContext.getCurrentActivity()).friendId.equals(message.getCustom().getData().getFriendId())) {
                            new EventBusHelper().dispatch(new EventData(42, message));
                            needNoFiy = false;
                        }
                        // The popup is also skipped while the main screen shows tab 0.
                        if (AppContext.getCurrentActivity() instanceof MainActivity
                                && ((MainActivity) AppContext.getCurrentActivity()).currentTab == 0) {
                            needNoFiy = false;
                        }
                        break;
                    default:
                        break;
                }
                // A popup appears only in the foreground and is built on the current activity's UI
                // thread through runOnUiThread.
                if (needNoFiy && !AppContext.inBackground) {
                    AppContext.getCurrentActivity().runOnUiThread(new NoticePopupTask(message, intent));
                }
            } else {
                // Without a custom block, the string type picks the action, and every case returns
                // straight away.
                switch (message.getType()) {
                    // Type 001 uses the content as the notification title and the share id as the
                    // fourth argument, then dispatches code 39.
                    case "001":
                        if (AppContext.inBackground) {
                            NotificationHelper.showNotification(MyApplication.instance, message.getContent(), "", message.getData().getShareId(), null);
                        }
                        new EventBusHelper().dispatch(new EventData(39, message));
                        return;
                    // Types 002 and 003 differ only in bus code, 37 versus 36. In the background
                    // each shows a notification built from msg; in the foreground each shows a
                    // toast.
                    case "002":
                        if (AppContext.inBackground) {
                            NotificationHelper.showNotification(MyApplication.instance, message.getMsg(), "", message.getData().getShareId(), null);
                        } else {
                            ToastUtils.showToast(message.getMsg());
                        }
                        new EventBusHelper().dispatch(new EventData(37, message));
                        return;
                    case "003":
                        if (AppContext.inBackground) {
                            NotificationHelper.showNotification(MyApplication.instance, message.getMsg(), "", message.getData().getShareId(), null);
                        } else {
                            ToastUtils.showToast(message.getMsg());
                        }
                        new EventBusHelper().dispatch(new EventData(36, message));
                        return;
                    // Types 005 and 007 simply forward the message on codes 52 and 53.
                    case "005":
                        new EventBusHelper().dispatch(new EventData(52, message));
                        return;
                    case "006":
                        // Only the first icon whose title equals the received emoji id is handled
                        // before returning; if no icon matches, nothing happens.
                        for (IconData iconBean : RemindUtils.iconList) {
                            if (iconBean.getTitle().equals(message.getData().getEmojiId())) {
                                if (AppContext.inBackground) {
                                    // In the background the icon is appended to a cached list
                                    // under the key made of the login id plus EmojiDataList,
                                    // starting from an empty list when nothing is cached. setCount
                                    // changes the shared entry in RemindUtils.iconList itself.
                                    CacheStore cacheStore = CacheStore.getInstance(MyApplication.instance);
                                    String key = RemindUtils.currentLogin.getId() + "EmojiDataList";
                                    String json = cacheStore.get(key);
                                    List<IconData> list = TextUtils.isEmpty(json) ? new ArrayList() : (List) new Gson().fromJson(json, new IconListTypeToken().getType());
                                    iconBean.setCount(message.getData().getNum());
                                    list.add(iconBean);
                                    cacheStore.put(key, new Gson().toJson(list));
                                    // The sender is then looked up among the friends, and a
                                    // notification is shown only when one matches.
                                    Iterator<FriendInfo> it = RemindUtils.instance.friends.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            return;
                                        }
                                        FriendInfo friend = it.next();
                                        if (friend.getFriendId().equals(message.getData().getUserId())) {
                                            // Tapping opens MainActivity if the activity stack is
                                            // empty, otherwise the current activity's class, with
                                            // the friend id passed as ClickEmojiOpen. The fourth
                                            // argument is the sender id's hash.
                                            Intent intenti = new Intent(MyApplication.instance, AppContext.activityStack.size() == 0 ? MainActivity.class : AppContext.getCurrentActivity().getClass());
                                            intenti.putExtra("ClickEmojiOpen", friend.getFriendId());
                                            NotificationHelper.showNotification(MyApplication.instance, AppUtils.valueOrDefault(friend.getNickName(), friend.getRemarks()), "对方给你发送了一个【动态表情】" + iconBean.getEmojiStr(), message.getData().getUserId().hashCode(), intenti);
                                            return;
                                        }
                                    }
                                } else {
                                    // In the foreground the animation plays at once with the
                                    // received number, and nothing is cached.
                                    RemindUtils.playEmojiAnimation(iconBean, message.getData().getNum());
                                    return;
                                }
                            }
                        }
                        return;
                    case "007":
                        new EventBusHelper().dispatch(new EventData(53, message));
                        return;
                    default:
                        return;
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }
}
