package ru.dorvaro.appforemp.data.remote.model;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed form of a push message; request_action codes like REQUEST are compared as exact strings
 * from the server.
 */
public class Push {
    // Типы запросов в строковом значении. Данные получаем от сервера в таком виде
    public static final String REQUEST = "З"; // Аварийная заявка
    public static final String USER = "З_Н"; // Заявка на регистрацию
    public static final String UNHANDLED = "З_НП"; // Нет свободных УК
    /**
     * For this type the actions list is expected to stay empty.
     */
    public static final String NOTIFICATION = "О_С"; // Оповещение - Arraylist<Action> подразумевается пустым
    public static final String ACCEPTED = "З_СП"; // Заявка принята
    public static final String PHOTO = "З_Ф"; //Запрос на загрузку фотографий
    public static final String COMMENT = "З_К"; // Коментарий
    public static final String OI = "О"; // Уведомление о собрании
    public static final String URGENT = "З_СР"; // Срочная работа
    public static final String REOPENED = "З_СО"; // Заявка "Заведена наново"
    public static final String EMERGENCY = "З_КА"; // Завершение Аварии
    public static final String CHAT = "1"; // Чат

    public static final String KEY_TITLE="title";
    public static final String KEY_TEXT="text";
    public static final String KEY_REQUEST_ACTION="request_action"; //тот самый код нотификации
    public static final String KEY_OBJECT_ID="object_id";
    public static final String KEY_MSG_ID="msg_id";
    public static final String KEY_OBJECT="object";
    public static final String KEY_ACTION_TYPE="action_type";

    public enum Action {
        ACCEPT("accept_request","Принять в работу"),        // Подтвердить принятие работы в работу
        REJECT("reject_request","Отказаться"),       // Отказаться от заявки
        FINISH("finish_request","Завершить работу"),        // Завершить работу
        EXTEND("extend_deadline","Продлить срок"),        // Продлить срок
        EMERGENCY_RESOLVED("finish_incident","Авария устранена"),
        NO_ACTION("","");

        private final String action;
        private final String display;

        Action(String action, String display) {
            this.action = action;
            this.display = display;
        }

        public String getAction(){
            return action;
        }
        public String getDisplay(){
            return display;
        }
    };

    String title=null;
    String text=null;
    Integer object_id=null;
    Integer msg_id=null;
    String object=null;
    List<Action> actionsList=new ArrayList<>();

    /**
     * Конструктор для RemoteMessage
     */
    public Push(RemoteMessage remoteMessage) throws Exception {

        // Преобразуем в JSON для простоты
        JSONObject data=new JSONObject(remoteMessage.getData());

        // заголовок и текст - обязательные поля
        try {title=data.getString(KEY_TITLE);text=data.getString(KEY_TEXT);}catch(Exception e){throw new Exception("Error parse title or text");}

         /* Проверки выполение казалось-бы "вручную". Обрабатываю ошибки для каждого поля по очереди.
            В общем-то, JSON работает точно также. Просто обработка ошибки не сложная*/
        try{object_id=Integer.parseInt(data.getString(KEY_OBJECT_ID));}catch (Exception e){object_id=0;}

        // A missing or non-numeric id becomes 0, so 0 means "absent" for both object_id and
        // msg_id.
        try{msg_id=Integer.parseInt(data.getString(KEY_MSG_ID));}catch (Exception e){msg_id=0;}

        // Falls back to action_type when object is missing, then to an empty string, so object is
        // never null.
        try {object=data.getString(KEY_OBJECT);}catch (Exception e){try {object=data.getString(KEY_ACTION_TYPE);}catch (Exception e2){object="";}}

        /* Actions обработка команд. Для них может не быть parameter objects тогда это список пустой.
            * Ошибка обработки только в том случае, если:
                * buttons не в формате json
                * у каждого действия в json массиве нет параметра "action"
            * Если выкинула ошибка, можно так или иначе пытаться обработать*/
        JSONArray buttons=null;
        // Missing or malformed buttons are ignored and leave the list empty; only a bad entry
        // inside a valid array fails.
        try {buttons=new JSONArray(remoteMessage.getData().get("buttons"));}catch(Exception e){ }
        if(null!=buttons&&buttons.length()>0) {
            for (int i = 0, size = buttons.length(); i < size; i++) {
                JSONObject action;
                String commandType;
                try{action=buttons.getJSONObject(i);}catch(JSONException e){throw new Exception("Error parse actions");}
                // An entry without "action" aborts the whole push rather than skipping that
                // button.
                try {commandType = action.getString("action");} catch (JSONException e) {throw new Exception("Error parse actions");}
                // Сравниваем полученный тип команды с имеющимся
                for (Action value : Action.values())
                    if (commandType.equals(value.getAction())) actionsList.add(value);
            }
        }
    }

    public List<Action> getActionsList() {
        return actionsList;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Integer getObject_id() {
        return object_id;
    }

    public Integer getMsg_id() {
        return msg_id;
    }

    public String getObject() {
        return object;
    }
}
