/*
 * Handles commands under the "client" key. signin and signup pass the payload's ok flag to the
 * listener, signout notifies it without data, and unknown commands are logged.
 */
package ru.dorvaro.appforemp.data.remote.chat;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class ClientController extends Controller {

    public ClientController(ChatWebSocketListener.ActionListener chatActionListener) {
        actions = new HashMap<>();
        /**
         * {"signin":{"ok":true}}
         */
        actions.put("signin", new Action() {
            @Override
            public void run(Object params) {
                try {
                    chatActionListener.onSignin(((JSONObject) params).getBoolean("ok"));
                } catch (Exception e) {
                }
            }
        });
        /**
         * {"signup":{"ok":true}}
         */
        actions.put("signup", new Action() {
            @Override
            public void run(Object params) {
                try {
                    chatActionListener.onSignup(((JSONObject) params).getBoolean("ok"));
                } catch (Exception e) {
                }
            }
        });
        // The payload is not read, so any value under signout triggers the callback.
        actions.put("signout", new Action() {
            @Override
            public void run(Object params) {
                chatActionListener.onSignout();
            }
        });
    }

    HashMap<String, Action> actions;

    @Override
    public void runAction(String key, Object params) {
        if (actions.containsKey(key))
            actions.get(key).run(params);
        else {
            Log.v("ds24_", "ClientController::runAction(): not found action " + key);
        }
    }

}
