/*
 * Resends one chat message on a fixed schedule until the message is removed. The constructor sends
 * once, and a task then repeats every five seconds. After three resends, the next tick gives up:
 * it records send state -1 through the sender's pending registry and asks the chat socket to
 * reconnect.
 */
package app.notify;

import com.google.gson.Gson;
import com.caltarel.remind.bean.msg.ChatMessageBean;

import java.util.Timer;
import java.util.TimerTask;

import app.log.Logger;

public final class ResendTimer extends Timer {
    public ChatMessageBean message;
    public ChatSocketManager sender;
    public int retryCount = 0;
    public int maxRetryCount = 3;
    public int retryIntervalMillis = 5000;
    public ResendTask task;

    public final void resend() {
        // Sends only when a sender was supplied, and then sends through the shared
        // ChatSocketManager instance.
        if (this.sender != null) {
            this.sender = ChatSocketManager.getInstance();
            this.sender.sendData(new Gson().toJson(message));
            Logger.log("正在重发消息，message=" + this.message + "   " + new Gson().toJson(this.message));
        }
    }

    public final class ResendTask extends TimerTask {
        @Override
        public final void run() {
            // Worked trace with the defaults: ticks at 5, 10 and 15 s raise the count to 1, 2 and
            // 3 and resend. At 20 s the count is 4, which exceeds 3, so the task gives up.
            retryCount++;
            if (retryCount > maxRetryCount) {
                try {
                    sender.pendingMessages.removeMessage(message.getMsgId(), -1);
                } finally {
                    // Placed in finally so the reconnect and the counter reset still happen if
                    // removal throws.
                    ChatSocketManager.getInstance().socket.retryCount = 0;
                    ChatSocketManager.getInstance().socket.scheduleReconnect();
                    retryCount = 0;
                }
            } else {
                resend();
            }
        }
    }

    public ResendTimer(ChatSocketManager sender, ChatMessageBean message) {
        this.sender = sender;
        this.message = message;
        resend();
        task = new ResendTask();
        // Field initializers run before this body, so 5000 ms is used both as the first delay and
        // as the period.
        this.schedule(task, retryIntervalMillis, (long) retryIntervalMillis);
    }

    @Override
    public final void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        super.cancel();
    }
}
