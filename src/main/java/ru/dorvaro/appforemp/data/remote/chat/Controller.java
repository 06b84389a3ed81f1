/*
 * Base for chat controllers, which dispatch a command key and its payload to registered actions.
 */
package ru.dorvaro.appforemp.data.remote.chat;

/**
 * JSON: `{"<ControllerName>": {"<Command>": json} }`
 */
abstract class Controller {

    abstract void runAction(String key, Object value);

    interface Action {
        void run(Object params);
    }

}
