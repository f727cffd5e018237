/*
 * Click handler for the chat screen's close, picture and location buttons, with the action chosen
 * by the type fixed at construction.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.map.MapSelectActivity;
import com.caltarel.remind.http.GlideLoader;
import picker.ImagePickerBuilder;

/**
 * Type 0 closes the chat; 2 opens the image picker (one picture, back as request 116); any other
 * value opens the map picker.
 */
public final class ChatNavClickListener implements View.OnClickListener {
    public final int type;
    public final ChatActivity chatActivity;

    public ChatNavClickListener(ChatActivity activity, int type) {
        this.type = type;
        this.chatActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                chatActivity.finish();
                return;
            case 2:
                // To receive the chosen picture, ChatActivity's result callback must handle code
                // 116. The title and GlideLoader only shape how the picker shows images.
                ImagePickerBuilder.getInstance().setTitle("全部图片").showImage()
                        .setImageLoader(new GlideLoader()).start(chatActivity, 116);
                return;
            default: {
                Intent intent = new Intent(chatActivity, MapSelectActivity.class);
                // The launch carries only the boolean extra isChat=true and uses no request code,
                // so nothing comes back through this listener.
                intent.putExtra("isChat", true);
                chatActivity.startActivity(intent);
                return;
            }
        }
    }
}
