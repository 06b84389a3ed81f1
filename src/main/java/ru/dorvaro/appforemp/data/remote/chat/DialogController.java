/*
 * Handles commands under the "dialog" key and turns their payloads into listener calls. A created
 * dialog reports the agent's full name, and close and typing state pass straight through. Single
 * messages and message lists are mapped to Msg objects with Gson, and those whose text is a URL
 * get a type based on whether a thumbnail can be derived from it. Unknown commands are logged.
 */
package ru.dorvaro.appforemp.data.remote.chat;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.dorvaro.appforemp.utils.helper.StringHelper;
import ru.dorvaro.appforemp.utils.helper.UrlHelper;

public class DialogController extends Controller {

    public DialogController(ChatWebSocketListener.ActionListener actionListener) {

        // Expects {"agent":{"fullname":...}}. If either key is missing, the callback is skipped.
        actions.put("create", new Action() {
            @Override
            public void run(Object json) {
                try {
                    JSONObject agent = (JSONObject) ((JSONObject) json).get("agent");
                    actionListener.onCreateDialog(agent.getString("fullname"));
                } catch (JSONException e) {
                }
            }
        });

        actions.put("close", new Action() {
            @Override
            public void run(Object json) {
                actionListener.onCloseDialog();
            }
        });

        actions.put("msg", new Action() {
            @Override
            public void run(Object json) {
                // Gson maps the payload's JSON fields onto Msg. Text that is not a URL keeps the
                // type it was parsed with.
                Msg msg = gson.fromJson(json.toString(), Msg.class);
                // links with a thumbnail get type 1, other links type 0
                if (UrlHelper.verifyUrl(msg.getText())) {
                    if (StringHelper.getThumbnail(msg.getText()) != null)
                        msg.setType(1);
                    else
                        msg.setType(0);
                }
                actionListener.onMessage(msg);
            }
        });

        actions.put("msgList", new Action() {
            @Override
            public void run(Object json) {
                try {
                    List<Msg> msgList = new ArrayList<>();
                    Msg msg;
                    // The payload has to be a JSON array. A JSONException on any element drops the
                    // whole list, and onMsgList is not called.
                    JSONArray jsonArray = (JSONArray) json;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        msg = gson.fromJson(jsonArray.get(i).toString(), Msg.class);
                        if (UrlHelper.verifyUrl(msg.getText())) {
                            if (StringHelper.getThumbnail(msg.getText()) != null)
                                msg.setType(1);
                            else
                                msg.setType(0);
                        }
                        // The list keeps the order of the server's array.
                        msgList.add(msg);
                    }
                    actionListener.onMsgList(msgList);
                } catch (JSONException e) {
                }
            }
        });

        actions.put("user", new Action() {
            @Override
            public void run(Object params) {
                JSONObject jsonObject = (JSONObject) params;
                try {
                    // Expects {"isTyping":true|false}. Nothing is reported if the key is missing.
                    actionListener.onAgentTyping(jsonObject.getBoolean("isTyping"));
                } catch (JSONException e) {
                }
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so the constructor can already register
     * actions into this map and use gson inside them.
     */
    private HashMap<String, Action> actions = new HashMap<>();
    private Gson gson = new Gson();

    @Override
    public void runAction(String key, Object json) {
        if (actions.containsKey(key))
            actions.get(key).run(json);
        else {
            Log.v("ds24_", "DialogController::runAction(): not found action " + key);
        }
    }
}
