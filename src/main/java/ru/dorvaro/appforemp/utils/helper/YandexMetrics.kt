/*
 * Reports user-interface analytics events to the YandexMetrica library from one object that holds
 * no changing state. Each public on… method pairs one fixed event name with a new attribute map
 * from getMap, which already holds the current local time under EventTime, and passes both to
 * sendMetric. sendMetric writes a debug log line and then sends the event unless checkDebug
 * returns true, which in this code it never does. Only onNotificationDetailActionClick takes
 * input: it adds the caller's object type to the map before sending. Calls share no state and may
 * come in any order.
 */
package ru.dorvaro.appforemp.utils.helper

import android.util.Log
import com.yandex.metrica.YandexMetrica
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * Declared as a Kotlin object, so callers use the single instance directly, as in
 * YandexMetrics.onRequestListAppear(), and there is nothing to construct; it has no mutable
 * fields, so nothing carries over from one event to the next.
 */
object YandexMetrics {

    /**
     * Event names are passed unchanged to reportEvent, so the string value is the name that gets
     * reported. Changing a value changes the reported name for all later events, while renaming
     * only the Kotlin constant changes nothing sent. Each constant is private and used by exactly
     * one public method.
     */
    private const val EventRequestListAppear                        = "RequestListAppear"
    private const val EventRequestDetailAppear                      = "RequestDetailAppear"
    private const val EventRequestDetailFeedAppear                  = "RequestDetailFeedAppear"
    private const val EventRequestCreateAppear                      = "RequestCreateAppear"
    private const val EventRequestCreateClick                       = "RequestCreateClick"
    private const val EventRequestFilterAppear                      = "RequestFilterAppear"
    private const val EventRequestListApplyAppear                   = "RequestListApplyAppear"
    private const val EventRequestListApplyClick                    = "RequestListApplyClick"
    private const val EventRequestListContextMenuAppear             = "RequestListContextMenuAppear"
    private const val EventRequestListContextMenuApplyClick         = "RequestListContextMenuApplyClick"
    private const val EventRequestListContextMenuRefuseClick        = "RequestListContextMenuRefuseClick"
    private const val EventRequestListContextMenuAnotherClick       = "RequestListContextMenuAnotherClick"
    private const val EventRequestListContextMenuEmergResolvedClick = "RequestListContextMenuEmergResolvedClick"
    private const val EventRequestListLeftSwipeMenuAppear           = "RequestListLeftSwipeMenuAppear"
    private const val EventRequestListLeftSwipeMenuApplyClick       = "RequestListLeftSwipeMenuApplyClick"
    private const val EventRequestListLeftSwipeMenuReadyClick       = "RequestListLeftSwipeMenuReadyClick"
    private const val EventRequestDetailRegBlockAppear              = "RequestDetailRegBlockAppear"
    private const val EventRequestDetailRegBlockApplyClick          = "RequestDetailRegBlockApplyClick"
    private const val EventRequestDetailRegBlockRefuseClick         = "RequestDetailRegBlockRefuseClick"
    private const val EventRequestDetailPushApplyClick              = "RequestDetailPushApplyClick"
    private const val EventRequestDetailPushRefuseClick             = "RequestDetailPushRefuseClick"
    private const val EventRequestDetailPushEmergResolvedClick      = "RequestDetailPushEmergResolvedClick"
    private const val EventRequestDetailStatusChangeClick           = "RequestDetailStatusChangeClick"
    private const val EventRequestDetailLocalAtClick                = "RequestDetailLocalAtClick"
    private const val EventRequestLocalAtDialogAppear               = "RequestLocalAtDialogAppear"
    private const val EventRequestListRightSwipeMenuAppear          = "RequestListRightSwipeMenuAppear"
    private const val EventRequestListRightSwipeMenuDelayClick      = "RequestListRightSwipeMenuDelayClick"
    private const val EventRequestListRightSwipeMenuCancelClick     = "RequestListRightSwipeMenuCancelClick"
    private const val EventRequestListRightSwipeMenuImpossibleClick = "RequestListRightSwipeMenuImpossibleClick"
    private const val EventRequestDetailFastBtnCloseClick           = "RequestDetailFastBtnCloseClick"
    private const val EventRequestDetailFastBtnDeadlineClick        = "RequestDetailFastBtnDeadlineClick"
    private const val EventRequestDetailFastBtnDelayClick           = "RequestDetailFastBtnDelayClick"
    private const val EventRequestDetailFastBtnImpossibleClick      = "RequestDetailFastBtnImpossibleClick"
    private const val EventRequestDetailFastBtnEmergResolvedClick   = "RequestDetailFastBtnEmergResolvedClick"
    private const val EventRequestDetailFastBtnCallContactClick     = "RequestDetailFastBtnCallContactClick"
    private const val EventRequestDetailFastBtnCallOperatorClick    = "RequestDetailFastBtnCallOperatorClick"
    private const val EventRequestFinishWorkScreenAppear            = "RequestFinishWorkScreenAppear"
    private const val EventRequestFinishWorkApplyClick              = "RequestFinishWorkApplyClick"
    private const val EventRequestFinishEmergMoreWorkScreenAppear   = "RequestFinishEmergMoreWorkScreenAppear"
    private const val EventRequestFinishEmergNeedMoreWorkApply      = "RequestFinishEmergNeedMoreWorkApply"
    private const val EventRequestFinishEmergAllDoneApply           = "RequestFinishEmergAllDoneApply"
    private const val EventOiListAppear                             = "OiListAppear"
    private const val EventOiDetailAppear                           = "OiDetailAppear"
    private const val EventOiDetailFeedAppear                       = "OiDetailFeedAppear"
    private const val EventOiDetailHouseListAppear                  = "OiDetailHouseListAppear"
    private const val EventOiCreateAppear                           = "OiCreateAppear"
    private const val EventOiCreateClick                            = "OiCreateClick"
    private const val EventOiFilterAppear                           = "OiFilterAppear"
    private const val EventContactListAppear                        = "ContactListAppear"
    private const val EventContactPhoneCallClick                    = "ContactPhoneCallClick"
    private const val EventContactFilterAppear                      = "ContactFilterAppear"
    private const val EventNotificationListAppear                   = "NotificationListAppear"
    private const val EventNotificationDetailAppear                 = "NotificationDetailAppear"
    private const val EventNotificationDetailActionClick            = "NotificationDetailActionClick"

    /**
     * Attribute keys inside each event's map: getMap sets EventTime on every event, and only
     * onNotificationDetailActionClick sets ObjectType.
     */
    private const val PARAM_EVENT_TIME  = "EventTime"
    private const val PARAM_OBJECT_TYPE = "ObjectType"

    /**
     * Pattern for the EventTime value: year-month-day, then a zero-padded 24-hour clock, so
     * 3:07:09 PM appears as 15:07:09.
     */
    private const val METRIC_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"


    /**
     * Every event leaves through this method. The map is passed on as it is; each caller builds a
     * new one through getMap, so nothing here copies or clears it.
     */
    private fun sendMetric(event: String, params: Map<String, Any>) {
        // Logged before the guard so that an event would still show in logcat even if it were
        // skipped; checkDebug is called here and again on the next line, which only works as long
        // as it has no side effects.
        Log.d("metrics_tag", "event == $event, debug == ${checkDebug()}")

        // This early return is the only point that can stop an event from being sent; because
        // checkDebug returns false, every event goes on to reportEvent.
        if (checkDebug()) return
        // The name and attributes go to the library in one call, so every attribute must be in the
        // map before this point; that is why onNotificationDetailActionClick adds its key before
        // calling sendMetric.
        YandexMetrica.reportEvent(event, params)
    }

    /**
     * Builds the starting attribute map for every event. A new HashMap on each call keeps the
     * extra key added in onNotificationDetailActionClick out of all other events, and the time is
     * taken when the public method is called.
     */
    private fun getMap(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        map[PARAM_EVENT_TIME] = getDate()
        return map
    }

    /**
     * Formats the current moment in the device's default time zone and locale. A new
     * SimpleDateFormat is created on each call because that class keeps mutable state and is not
     * built for use from several threads at once, so one shared instance could mix values when
     * events come from different threads.
     */
    private fun getDate(): String {
        val formatter = SimpleDateFormat(METRIC_DATE_FORMAT, Locale.getDefault())
        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the Long from
        // currentTimeMillis needs no Date wrapper.
        return formatter.format(System.currentTimeMillis())
    }

    /** Заявки */
    fun onRequestListAppear() {
        // Like every parameterless method in this object, this sends one event whose only
        // attribute is EventTime; each method name is its event constant without the Event prefix.
        sendMetric(EventRequestListAppear, getMap())
    }

    fun onRequestDetailAppear() {
        sendMetric(EventRequestDetailAppear, getMap())
    }

    fun onRequestDetailFeedAppear() {
        sendMetric(EventRequestDetailFeedAppear, getMap())
    }

    fun onRequestCreateAppear() {
        sendMetric(EventRequestCreateAppear, getMap())
    }

    fun onRequestCreateClick() {
        sendMetric(EventRequestCreateClick, getMap())
    }

    fun onRequestFilterAppear() {
        sendMetric(EventRequestFilterAppear, getMap())
    }

    fun onRequestListApplyAppear() {
        sendMetric(EventRequestListApplyAppear, getMap())
    }

    fun onRequestListApplyClick() {
        sendMetric(EventRequestListApplyClick, getMap())
    }

    fun onRequestListContextMenuAppear() {
        sendMetric(EventRequestListContextMenuAppear, getMap())
    }

    fun onRequestListContextMenuApplyClick() {
        sendMetric(EventRequestListContextMenuApplyClick, getMap())
    }

    fun onRequestListContextMenuRefuseClick() {
        sendMetric(EventRequestListContextMenuRefuseClick, getMap())
    }

    fun onRequestListContextMenuAnotherClick() {
        sendMetric(EventRequestListContextMenuAnotherClick, getMap())
    }

    fun onRequestListContextMenuEmergResolvedClick() {
        sendMetric(EventRequestListContextMenuEmergResolvedClick, getMap())
    }

    fun onRequestListLeftSwipeMenuAppear() {
        sendMetric(EventRequestListLeftSwipeMenuAppear, getMap())
    }

    fun onRequestListLeftSwipeMenuApplyClick() {
        sendMetric(EventRequestListLeftSwipeMenuApplyClick, getMap())
    }

    fun onRequestListLeftSwipeMenuReadyClick() {
        sendMetric(EventRequestListLeftSwipeMenuReadyClick, getMap())
    }

    fun onRequestDetailRegBlockAppear() {
        sendMetric(EventRequestDetailRegBlockAppear, getMap())
    }

    fun onRequestDetailRegBlockApplyClick() {
        sendMetric(EventRequestDetailRegBlockApplyClick, getMap())
    }

    fun onRequestDetailRegBlockRefuseClick() {
        sendMetric(EventRequestDetailRegBlockRefuseClick, getMap())
    }

    fun onRequestDetailPushApplyClick() {
        sendMetric(EventRequestDetailPushApplyClick, getMap())
    }

    fun onRequestDetailPushRefuseClick() {
        sendMetric(EventRequestDetailPushRefuseClick, getMap())
    }

    fun onRequestDetailPushEmergResolvedClick() {
        sendMetric(EventRequestDetailPushEmergResolvedClick, getMap())
    }

    fun onRequestDetailStatusChangeClick() {
        sendMetric(EventRequestDetailStatusChangeClick, getMap())
    }

    fun onRequestDetailLocalAtClick() {
        sendMetric(EventRequestDetailLocalAtClick, getMap())
    }

    fun onRequestLocalAtDialogAppear() {
        sendMetric(EventRequestLocalAtDialogAppear, getMap())
    }

    fun onRequestListRightSwipeMenuAppear() {
        sendMetric(EventRequestListRightSwipeMenuAppear, getMap())
    }

    fun onRequestListRightSwipeMenuDelayClick() {
        sendMetric(EventRequestListRightSwipeMenuDelayClick, getMap())
    }

    fun onRequestListRightSwipeMenuCancelClick() {
        sendMetric(EventRequestListRightSwipeMenuCancelClick, getMap())
    }

    fun onRequestListRightSwipeMenuImpossibleClick() {
        sendMetric(EventRequestListRightSwipeMenuImpossibleClick, getMap())
    }

    fun onRequestDetailFastBtnCloseClick() {
        sendMetric(EventRequestDetailFastBtnCloseClick, getMap())
    }

    fun onRequestDetailFastBtnDeadlineClick() {
        sendMetric(EventRequestDetailFastBtnDeadlineClick, getMap())
    }

    fun onRequestDetailFastBtnDelayClick() {
        sendMetric(EventRequestDetailFastBtnDelayClick, getMap())
    }

    fun onRequestDetailFastBtnImpossibleClick() {
        sendMetric(EventRequestDetailFastBtnImpossibleClick, getMap())
    }

    fun onRequestDetailFastBtnEmergResolvedClick() {
        sendMetric(EventRequestDetailFastBtnEmergResolvedClick, getMap())
    }

    fun onRequestDetailFastBtnCallContactClick() {
        sendMetric(EventRequestDetailFastBtnCallContactClick, getMap())
    }

    fun onRequestDetailFastBtnCallOperatorClick() {
        sendMetric(EventRequestDetailFastBtnCallOperatorClick, getMap())
    }

    /**
     * The finish-work events cover opening a screen and confirming it, with separate emergency
     * variants. Each call stands alone, so the code does not require the screen event to come
     * before the apply event.
     */
    fun onRequestFinishWorkScreenAppear() {
        sendMetric(EventRequestFinishWorkScreenAppear, getMap())
    }

    fun onRequestFinishWorkApplyClick() {
        sendMetric(EventRequestFinishWorkApplyClick, getMap())
    }

    fun onRequestFinishEmergMoreWorkScreenAppear() {
        sendMetric(EventRequestFinishEmergMoreWorkScreenAppear, getMap())
    }

    fun onRequestFinishEmergNeedMoreWorkApply() {
        sendMetric(EventRequestFinishEmergNeedMoreWorkApply, getMap())
    }

    fun onRequestFinishEmergAllDoneApply() {
        sendMetric(EventRequestFinishEmergAllDoneApply, getMap())
    }


    /**
     * The Oi events follow the same pattern as the request events, and each carries only
     * EventTime.
     */
    fun onOiListAppear() {
        sendMetric(EventOiListAppear, getMap())
    }

    fun onOiDetailAppear() {
        sendMetric(EventOiDetailAppear, getMap())
    }

    fun onOiDetailFeedAppear() {
        sendMetric(EventOiDetailFeedAppear, getMap())
    }

    fun onOiDetailHouseListAppear() {
        sendMetric(EventOiDetailHouseListAppear, getMap())
    }

    fun onOiCreateAppear() {
        sendMetric(EventOiCreateAppear, getMap())
    }

    fun onOiCreateClick() {
        sendMetric(EventOiCreateClick, getMap())
    }

    fun onOiFilterAppear() {
        sendMetric(EventOiFilterAppear, getMap())
    }


    /** Контакты */
    fun onContactListAppear() {
        sendMetric(EventContactListAppear, getMap())
    }

    /**
     * Records only that a call was tapped; no phone number or contact identifier is added to the
     * map.
     */
    fun onContactPhoneCallClick() {
        sendMetric(EventContactPhoneCallClick, getMap())
    }

    fun onContactFilterAppear() {
        sendMetric(EventContactFilterAppear, getMap())
    }


    /** Уведомления */
    fun onNotificationListAppear() {
        sendMetric(EventNotificationListAppear, getMap())
    }

    fun onNotificationDetailAppear() {
        sendMetric(EventNotificationDetailAppear, getMap())
    }

    /**
     * This is the only event with an attribute from the caller. The map ends with two keys,
     * EventTime and ObjectType: for objectType "X" it holds the formatted time under EventTime and
     * "X" under ObjectType. The string is sent without any checks.
     */
    fun onNotificationDetailActionClick(objectType: String) {
        val map = getMap()
        // Added after getMap so both keys are present; its key differs from PARAM_EVENT_TIME, so
        // the time is not overwritten.
        map[PARAM_OBJECT_TYPE] = objectType
        sendMetric(EventNotificationDetailActionClick, map)
    }



    /**
     * Returns false every time, so sendMetric always reaches reportEvent and the log line always
     * prints debug == false; this function alone decides whether sendMetric skips sending.
     */
    private fun checkDebug() = false

}
