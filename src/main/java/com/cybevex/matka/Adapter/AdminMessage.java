/*
 * Opens a chat screen on the admin_msg layout and starts loading the conversation as soon as the
 * screen is created. onCreate stores two endpoint strings and finds the message list, profile
 * image, input and send button. It then shows a LoadingDialog and queues a ChatRequest for
 * getChatUrl on the queue from MyApplication. The response and error listeners both receive this
 * activity and code 1. The back button, profile image and send button each get their own click
 * listener.
 */
package com.cybevex.matka.Adapter;

import com.android.volley.DefaultRetryPolicy;

import com.cybevex.matka.Activity.MyApplication;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ToolbarClickListener;

import com.cybevex.matka.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.LoadingDialog;

import callbacks.ClickListener;

import adapters.ChatErrorListener;
import adapters.ChatRequest;
import adapters.ChatResponseListener;

import com.android.volley.RequestQueue;

public class AdminMessage extends AppCompatActivity {

    public LoadingDialog loadingDialog;
    public RecyclerView messageList;
    public EditText messageInput;
    public String getChatUrl, setChatUrl;
    public CircleImageView profileImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_msg);


        getChatUrl     = "https://admin.backend.example/application_api/getChat.php";
        setChatUrl     = "https://admin.backend.example/application_api/setChat.php";
        messageList    = findViewById(R.id.message_list);
        profileImage   = findViewById(R.id.profile_image);
        RelativeLayout sendButton    = findViewById(R.id.send_button);
        messageInput   = findViewById(R.id.message_input);

        // The dialog is shown before the request is queued, so it is already visible while the
        // fetch is pending.
        loadingDialog = new LoadingDialog(21, this);
        loadingDialog.show();

        RequestQueue queue = MyApplication.queue(getApplicationContext());
        ChatRequest request = new ChatRequest(AdminMessage.this, getChatUrl, new ChatResponseListener(this, 1), new ChatErrorListener(this, 1), 1);
        // The request's retry policy is replaced before queueing, since fields read
        // once it is queued must already be set.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

        // The back button is looked up inline because no field keeps it; its listener receives
        // code 27.
        findViewById(R.id.back_btn).setOnClickListener(new ClickListener(27, this));

        profileImage.setOnClickListener(new ToolbarClickListener(11, this));
        // The send button's listener gets code 28 and this activity, through which the
        // messageInput field can be reached.
        sendButton.setOnClickListener(new ClickListener(28, this));
    }




}
