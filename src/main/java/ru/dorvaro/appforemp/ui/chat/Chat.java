/*
 * Runs a support chat over one OkHttp WebSocket and shows its messages in a reversed RecyclerView.
 * The lifecycle methods open the socket in onStart, close it in onDestroy, and report on-screen
 * state to the server from onResume, onPause and onHiddenChanged. Socket events arrive through the
 * ActionListener callbacks and drive the protocol: onConnect signs in, a successful sign-in loads
 * the newest page, a failed one tries signup and then signs in again, and network errors schedule
 * a reconnect after two seconds. Callbacks run off the UI thread, so list changes are posted to
 * the main looper, and every change to the shared list goes through changeMsgList. Outgoing text,
 * uploaded photo URLs and typing state from TypingTextWatcher are all sent on the same socket, and
 * messages that arrive while the chat is hidden also raise a system notification.
 */
package ru.dorvaro.appforemp.ui.chat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import ru.dorvaro.appforemp.MainActivityNew;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.adapters.ChatRVAdapter;
import ru.dorvaro.appforemp.data.remote.async.SendPhoto;
import ru.dorvaro.appforemp.data.remote.chat.ChatWebSocketListener;
import ru.dorvaro.appforemp.data.remote.chat.Msg;
import ru.dorvaro.appforemp.ui.dialogs.CameraPhotoPickerV2;
import ru.dorvaro.appforemp.utils.helper.ImageHelperKt;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;
import ru.dorvaro.appforemp.utils.searcher.ChatSearchPagination;

public class Chat extends Fragment implements View.OnClickListener, ChatWebSocketListener.ActionListener, CameraPhotoPickerV2.OnImageUriResolveListener, SendPhoto.SendPhotoListener, TypingTextWatcher.OnTypingListener {
// OkHttp
    OkHttpClient client;
    WebSocket webSocket;
    Request request;
    ChatWebSocketListener mChatWebSocketListener;

    /**
     * Set true in onConnect and false in onClose and onError; it gates sending messages, scroll
     * paging, the title text and the visibility reports in onHiddenChanged.
     */
    boolean isConnect = false;
    /**
     * Holds the last result of onSignin and is cleared by onSignout; together with isConnect it
     * picks the action bar title.
     */
    boolean isSignin = false;
    /**
     * Starts true and is set false by onStart and onResume, true by onPause; onMessage reads it to
     * decide on a notification and onSignin to decide whether to report chatting.
     */
    boolean isHidden = true; // позволяет понять виден ли фрагмент для пользователя (не скрыт)
    /**
     * Read once in onCreate and sent with every signin request.
     */
    String fcmToken = "";

    /**
     * Only used by onError to schedule a reconnect; its tasks run on the Timer's own thread, so
     * connect() may then run off the UI thread.
     */
    Timer timer;// переустановки соединения
    private TypingTextWatcher mTypingWatcher;// печатает

    Gson gson;

    // Pagination
    ChatSearchPagination mSearchPagination;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;

    // Adapter
    private ChatRVAdapter mAdapter; // отображает mMsgList в RecyclerView
    /**
     * Index 0 holds the newest message and older pages are appended at the end; the adapter shares
     * this list object, so each change must be followed by a notify call.
     */
    private List<Msg> mMsgList; // хранит запрошенное количество сообщений

    /**
     * A single instance that is inserted and removed by onAgentTyping; it is looked up with
     * indexOf because newer messages push it away from index 0.
     */
    private Msg typingMsg;    // будет виден в ленте "Печатает.." пока агент печатает

    // BottomBar
    private ImageButton mSendBtn;
    private EditText mMsgTextEdit;
    private ImageButton mAttach;
    private View mProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.v("ds24_", "onCreate()");
        super.onCreate(savedInstanceState);
        setRetainInstance(true); // сохраняет фрагмент при смене конфигурации экрана - поворот и тд. Позволяет не открывать Websocket заного

        // init
        mMsgList = new ArrayList<>();
        typingMsg = new Msg("Печатает..", 2, 0);        // вывод в чат при onAgentTyping();
        // The adapter is built over the same list object, so later edits in changeMsgList become
        // visible only through its notify calls.
        mAdapter = new ChatRVAdapter(getContext(), mMsgList);
        mSearchPagination = new ChatSearchPagination();
        gson = new Gson();
        timer = new Timer();
        mChatWebSocketListener = new ChatWebSocketListener(this);

        client = new OkHttpClient.Builder().build();
        // Every connect() reuses this request, so each reconnect opens the same address.
        request = new Request.Builder().url("wss://chat.example/prod/").build();// запрос к веб-сокету для подключения к серверу

        mTypingWatcher = new TypingTextWatcher();
        mTypingWatcher.setOnTypingListener(this);
        fcmToken = FirebaseInstanceId.getInstance().getToken();       // токен для FCM
    }

    // Interface ================================================= Interface ================================================= Interface //
    // View
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v("ds24_", "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_chat, container, false);

        // RecyclerView
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        // With reverse layout, position 0 is drawn at the bottom, so the newest message sits at
        // the bottom and older pages appended to the list appear above it.
        mLinearLayoutManager.setReverseLayout(true);
        mRecyclerView = view.findViewById(R.id.chat_recycler_view);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() { // инициализация событий пересолистывании сообщений, запрос дополнительных сообщений с сервера
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more when fewer than 10 items lie beyond the last visible one; for
                // example, 30 items with position 22 visible gives 30 < 32, so a page is
                // requested. isAvailable blocks a second request while one is pending, and the
                // size check waits for the first page.
                if (isConnect && mSearchPagination.isAvailable() && ((mAdapter.getItemCount() < (mLinearLayoutManager.findLastVisibleItemPosition() + 10) && mMsgList.size() != 0))) {
                    // Any loadType other than 0 makes getMsgList set the offset from the current
                    // list size, so the next older page is fetched.
                    Chat.this.getMsgList(2);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // BottomBar
        mSendBtn = view.findViewById(R.id.send);
        mSendBtn.setOnClickListener(this);

        mAttach = view.findViewById(R.id.attach);
        mAttach.setOnClickListener(this);

        mMsgTextEdit = view.findViewById(R.id.message);
        mMsgTextEdit.addTextChangedListener(mTypingWatcher);

        mProgressBar = view.findViewById(R.id.progress_bar);
        return view;
    }

    // Lifecycle
    @Override
    public void onStart() {
        Log.v("ds24_", "onStart()");
        super.onStart();
        isHidden = false;

        // Because the instance is retained and onDestroy nulls the socket, a rotation keeps the
        // open socket and only a new fragment reconnects.
        if (webSocket == null) {
            connect();
        }
    }

    @Override
    public void onResume() {
    // when fragment open
        Log.v("ds24_", "onResume()");
        super.onResume();
        isHidden = false;

        setActionBarTitle();
        if (webSocket != null) {
            // Reports that the chat is on screen; onPause sends the false counterpart.
            webSocket.send(gson.toJson(WssOut.clientChatting(true)));
        }
    }

    @Override
    public void onPause() {
    // when fragment closed
        Log.v("ds24_", "onPause()");
        super.onPause();
        isHidden = true;

        if (webSocket != null) {
            webSocket.send(gson.toJson(WssOut.clientChatting(false)));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    // allows to understand that the fragment is hidden for the user
        Log.v("ds24_", "onHiddenChanged()");
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Nothing is sent while disconnected; when connected but not signed in, becoming visible
        // retries the sign-in instead of reporting state.
        if (isConnect) {
            if (isSignin) {
                webSocket.send(gson.toJson(WssOut.clientChatting(!hidden)));
            } else {
                if (!hidden) {
                    signin();
                }
            }
        }
        setActionBarTitle();
    }

    @Override
    public void onDestroy() {
        Log.v("ds24_", "onDestroy()");
        super.onDestroy();
        if (webSocket != null) {
            // Code 1000 is the normal closure code of the WebSocket standard; nulling the field
            // also stops a pending reconnect task, which checks webSocket != null.
            webSocket.close(1000, "onDestroy close");
            webSocket = null;
        }
    }

    // OkHttp
    private void connect(){
        Log.v("ds24_", "//////////////////////////////");
        Log.v("ds24_", "connect()");
        // Callbacks from the listener arrive on OkHttp's thread, not the UI thread, which is why
        // they post UI work to the main thread.
        webSocket = client.newWebSocket(request, mChatWebSocketListener);
        try {
            // The title can only be set on the UI thread, and getActivity() may be null when the
            // fragment is detached, which the empty catch swallows.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setActionBarTitle();                                 // обновляем текст надписи "Подключение..."
                }
            });
        } catch (Exception ignored) {

        }
    }

    // BottomBar
// View button click.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send: {
                // Attention: dont sending empty msg
                if (mMsgTextEdit.getText().length() > 0) {
                    // Goes through addMessage, which drops the text and leaves it in the field
                    // when the socket is not connected.
                    addMessage(Msg.clientMsg(mMsgTextEdit.getText().toString(), 0));
                }
                break;
            }
            case R.id.attach: {
                CameraPhotoPickerV2 v2 = new CameraPhotoPickerV2();
                v2.setOnImageUriResolveListener(this);
                // The dialog calls onImageUriResolve on this fragment once an image is chosen.
                v2.show(requireActivity().getSupportFragmentManager(), CameraPhotoPickerV2.class.toString());
                break;
            }
        }
    }

// WssOut wss list ========================//
    private void signin() {
        //need fcm token
        webSocket.send(gson.toJson(WssOut.clientSignin(new WssOut.Signin(SharedPreferencesHelper.getBase64Token(getContext()), fcmToken, 1000))));
    }

    private void signup() {
        // нужен номер телефона без первого символа
        webSocket.send(gson.toJson(WssOut.clientSignup(new WssOut.Signup(SharedPreferencesHelper.getBase64Token(getContext()), null, SharedPreferencesHelper.getString(getContext(), "phone").substring(1)))));
    }

    /**
     * Synchronized because the scroll listener and onSignin both call it. Type 0 keeps the
     * pagination's offset for the first page; other types set it from the list size, e.g. 40
     * loaded messages give offset 41. The reply arrives in onMsgList.
     */
    private synchronized void getMsgList(int loadType) {
        Log.v("ds24_", "getMsgList()");
        mSearchPagination.startLoad(loadType);
        if (loadType != 0) {
            mSearchPagination.setOffset(mMsgList.size() + 1);// позволяет понимать с какого сообщения в порядке убывания писать, стартовая 0 смешение
        }
        webSocket.send(gson.toJson(WssOut.getMsgList(mSearchPagination)));
    }

    private void addMessage(Msg msg) {
        if (isConnect) {
            addOneMsg(msg);
            // The message is inserted locally before sending so it shows at once; clearing the
            // field then makes TypingTextWatcher see empty text and report typing stopped.
            webSocket.send(gson.toJson(WssOut.clientMsg(msg)));
            mMsgTextEdit.setText(null);
        }
    }


    // ChatWebSocketListener ===================================================== ChatWebSocketListener===================================================== ChatWebSocketListener//
    @Override
    public void onConnect() {
        Log.v("ds24_", "onConnect()");
        // isConnect is set before signin so later sends and paging are allowed.
        isConnect = true;
        signin();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Clearing the list on every connect makes a reconnect reload history from the
                // first page instead of appending duplicates.
                mMsgList.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSignin(final boolean isSignin) {
        Log.v("ds24_", "onSignin() " + String.valueOf(isSignin));
        this.isSignin = isSignin;

        if (isSignin) {
            // Loads the newest page into the list emptied by onConnect.
            getMsgList(0);

            // Пересообщаем, что мы снова в приложении
            if (webSocket != null && !isHidden) {
                webSocket.send(gson.toJson(WssOut.clientChatting(true)));
            }
        } else {
            // A failed sign-in is followed by signup; onSignup then signs in again on success.
            signup();
        }
    }

    @Override
    public void onSignout() {
        Log.v("ds24_", "onSignout()");
        isSignin = false;
    }

    @Override
    public void onSignup(boolean isSignup) {
        Log.v("ds24_", "onSignup: " + String.valueOf(isSignup));
        // On failure isConnect stays true and isSignin false, so the posted title update shows the
        // authorization error.
        if (isSignup) {
            signin();
        } else {
            // вывод ошибки сервера, в ActionBar

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    setActionBarTitle();
                }
            });
        }
    }

    @Override
    public void onClose() {
        Log.v("ds24_", "onClose()");
        // Only clears the flag; a reconnect is scheduled by onError, not here.
        isConnect = false;
    }

    @Override
    public void onMessage(final Msg msg) {
        Log.v("ds24_", "onMessage()");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                addOneMsg(msg);
            }
        });
        // Checked on the listener thread right away, while the list insert itself is posted to the
        // main thread.
        if (isHidden) {
            sendNotification(msg);// уведомление, если чат скрыт от пользователя
        }
    }

    @Override
    public void onCreateDialog(final String agentName) {
        Log.v("ds24_", "onCreateDialog()");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Msg msgNew = new Msg("Создан новый диалог с " + agentName, 2, 0);
                addOneMsg(msgNew);
            }
        });
    }

    @Override
    public void onCloseDialog() {
        Log.v("ds24_", "onCloseDialog()");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Msg msgNew = new Msg("Диалог закрыт", 2, 0);
                addOneMsg(msgNew);


            }
        });
    }

    @Override
    public void onMsgList(final List<Msg> msgList) {
        Log.v("ds24_", "onMsgList()");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setActionBarTitle();       //активируем заголовок
                addManyMsg(msgList);          // добаввляем сообщения

                // A page shorter than DEFAULT_COUNT means no older messages remain, so paging
                // stops for good; a full page leaves further loads open.
                if (msgList.size() < ChatSearchPagination.DEFAULT_COUNT) {
                    mSearchPagination.stopLoad(ChatSearchPagination.STOP_LAST_PAGE);
                } else {
                    mSearchPagination.stopLoad(ChatSearchPagination.STOP_LOADED);
                }
            }
        });
    }

    @Override
    public void onAgentTyping(final boolean isTyping) {
        Log.v("ds24_", "onAgentTyping(): " + String.valueOf(isTyping));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public synchronized void run() {
                // Adding only when absent keeps a single placeholder in the list, and removing by
                // its current index works wherever newer messages have moved it.
                int index = mMsgList.indexOf(typingMsg);
                if (isTyping) {
                    if (index == -1) addOneMsg(typingMsg);

                } else {
                    if (index != -1) rmOneMsg(index);
                }
            }
        });
    }

    // При сетевых ошибках переподключаемся через 2 секунды
    @Override
    public void onError(WebSocket _webSocket, Throwable t, Response response) {
        Log.v("ds24_", "ws error: " + t.getClass() + " " + t.getMessage());

        // Only these network-level failures schedule a reconnect; any other error is just logged.
        if (t instanceof EOFException
                || t instanceof ConnectException
                || t instanceof SocketException
                || t instanceof SSLException
                || t instanceof UnknownHostException
                || t instanceof SocketTimeoutException
        ) {
            isConnect = false;
            // A page load still pending when the connection dropped is closed with STOP_FAILED.
            if (!mSearchPagination.isAvailable())
                mSearchPagination.stopLoad(ChatSearchPagination.STOP_FAILED);
            // Runs on the Timer thread after 2000 ms; the check skips reconnecting if a connection
            // came back meanwhile or onDestroy already nulled the socket.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isConnect && webSocket != null) connect();
                }
            }, 2000);
        }
    }


    // Методы класса =========================================== Методы класса ========================================== //

    public String getCurrentActionBarTitle() {
        // Not connected gives "Connecting...", connected but not signed in gives an authorization
        // error, and both flags give "Online".
        if (isConnect) {
            if (isSignin) {
                return "В сети";
            } else {
                return "Ошибка авторизации";
            }
        } else {
            return "Подключение...";
        }

    }

    private void setActionBarTitle() {
        // Only a visible, unhidden chat sets the title, so it does not overwrite another screen's
        // title; a host that is not MainActivityNew makes the cast throw, which is swallowed.
        if (isVisible() && !isHidden) {
            try {
                ((MainActivityNew) getActivity()).getSupportActionBar().setTitle(getCurrentActionBarTitle());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onImageUriResolve(Uri imageUri) {
        // The bitmap is compressed on the calling thread; SendPhoto then reports through
        // onPreSendPhoto and onPostSendPhoto.
        Bitmap bitmap = ImageHelperKt.getCompressedBitmapFromUri(requireActivity().getContentResolver(),imageUri);
        SendPhoto sendPhoto = new SendPhoto();
        sendPhoto.setSendPhotoListener(Chat.this);
        sendPhoto.execute(bitmap);
    }

    @Override
    public void onPreSendPhoto(String imageName) {
        // The progress bar takes the attach button's place during the upload, so no second photo
        // can be picked until it finishes.
        mProgressBar.setVisibility(View.VISIBLE);
        mAttach.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPostSendPhoto(String imageName, String cloudImageUrl) {
        mProgressBar.setVisibility(View.INVISIBLE);
        mAttach.setVisibility(View.VISIBLE);

        // A null URL means the upload failed and only a toast is shown; otherwise the URL is sent
        // as a chat message with 1 where typed text passes 0.
        if (cloudImageUrl != null) {
            addMessage(Msg.clientMsg(cloudImageUrl, 1));
        } else {
            Toast.makeText(getContext(),"Произошла ошибка при обработке",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTyping(final boolean isTyping) {
        Log.v("ds24_", "onTyping() " + String.valueOf(isTyping));
        // May be called from the watcher's Timer thread as well as the UI thread; nothing is sent
        // before the first socket exists.
        if (webSocket != null) {
            webSocket.send(gson.toJson(WssOut.clientTyping(isTyping)));
        }
    }

    private void addManyMsg(List<Msg> msgList) {
        changeMsgList(0, null, msgList);
    }

    private void addOneMsg(Msg msg) {
        changeMsgList(0, msg, null);
    }

    private void rmOneMsg(int index) {
        changeMsgList(index, null, null);
    }

    /**
     * The arguments choose the operation: a non-null list is appended at the end (older messages),
     * a non-null msg is inserted at index 0 (newest), and both null remove the item at index.
     */
    private synchronized void changeMsgList(int index, Msg msg, List<Msg> msgList) {
        if (msgList != null) {
            mMsgList.addAll(msgList);
            // Uses the size before addAll as start, so the range notified covers the inserted
            // items; e.g. 10 items plus 5 notifies from 10.
            mAdapter.notifyItemRangeInserted(mMsgList.size() - msgList.size(), msgList.size());
        }

        if (msg != null) {
            mMsgList.add(0, msg);
            mAdapter.notifyItemInserted(0);
        }

        if (msg == null && msgList == null) {
            mMsgList.remove(index);
            mAdapter.notifyItemRemoved(index);
        }

        // Follows new messages only when the user is already at the newest items; someone reading
        // at position 15 is not pulled back.
        if (mLinearLayoutManager.findFirstVisibleItemPosition() <= 1) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    // Push notifications
    private synchronized void sendNotification(Msg msg) {
        try {
            Bundle notificationData = new Bundle();
            notificationData.putString("object", "1");

            Intent resultIntent = new Intent(getActivity(), MainActivityNew.class);
            resultIntent.putExtras(notificationData);
            // CLEAR_TOP closes activities above an existing MainActivityNew in its task instead of
            // stacking a new copy on top.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras each time.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getActivity(), "DS24_CHANNEL_ID")
                    .setSmallIcon(android.R.drawable.ic_dialog_email)
                    .setContentTitle("Новое сообщение в чате: ")
                    .setContentText(msg.getText())
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O; creating a channel with an existing id changes
            // nothing, so this can run for every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    NotificationChannel notificationChannel = new NotificationChannel("DS24_CHANNEL_ID", "DS24_CHANNEL_ID", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);
                    notificationBuilder.setChannelId("DS24_CHANNEL_ID");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The fixed id 0 makes each new message replace the previous chat notification instead
            // of adding another.
            notificationManager.notify(0, notificationBuilder.build());
        } catch (Exception exception) {
            // Exceptions such as a null activity when the fragment is detached end here and only
            // get logged.
            Log.v("ds24_", exception.getMessage());
            Log.v("ds24_", "crash?");
        }
    }

}
