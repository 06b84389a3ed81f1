/*
 * Receives chat WebSocket events from OkHttp and forwards them to one ActionListener. Text frames
 * are parsed as JSON of the form {controller: {command: payload}} and routed to the
 * ClientController or DialogController registered under "client" or "dialog". Those controllers
 * call back into the same listener, while open, close and failure events go to the listener
 * directly. Binary frames and the closing notice are ignored.
 */
package ru.dorvaro.appforemp.data.remote.chat;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatWebSocketListener extends WebSocketListener {

    private ActionListener actionListener;

    /**
     * Keyed by the outer JSON name. Both controllers share the listener given to the constructor.
     */
    private HashMap<String, Controller> controllers;

    public interface ActionListener {
        void onConnect();

        void onSignup(boolean isSuccess);

        void onSignin(boolean isSuccess);

        void onSignout();

        void onCreateDialog(String agentName);

        void onMessage(Msg msg);

        void onMsgList(List<Msg> msgList);

        void onCloseDialog();

        void onAgentTyping(boolean isTyping);

        void onClose();

        void onError(WebSocket webSocket, Throwable t, Response response);
    }

    public ChatWebSocketListener(ActionListener actionListener) {
        this.actionListener = actionListener;

        controllers = new HashMap<>();
        controllers.put("client", new ClientController(actionListener));
        controllers.put("dialog", new DialogController(actionListener));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        actionListener.onConnect();
    }

    @Override
    public void onMessage(WebSocket webSocket, String msg) {
        // Only the first key at each level is used. For {"dialog":{"msg":{...}}} the controller is
        // "dialog", the command is "msg" and the inner object is the payload; any further keys are
        // ignored, and an empty object does nothing.
        try {
            JSONObject jsonObject = new JSONObject(msg);
            Iterator<String> iterator = jsonObject.keys();
            if (iterator.hasNext()) {
                String controllerName = iterator.next();
                jsonObject = (JSONObject) jsonObject.get(controllerName);
                iterator = jsonObject.keys();
                if (iterator.hasNext()) {
                    String key = iterator.next();
                    // An unknown controller name makes get return null, and the frame is ignored.
                    Controller controller = controllers.get(controllerName);
                    if (controller != null) {
                        controller.runAction(key, jsonObject.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the listener is not told.
            Log.v("ds24_", "ChatWSListener failed with: " + e.getMessage());
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {

    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {

    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // OkHttp calls this only after the close handshake completes. Connection failures arrive
        // through onFailure instead.
        actionListener.onClose();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        actionListener.onError(webSocket, t, response);
    }
}
