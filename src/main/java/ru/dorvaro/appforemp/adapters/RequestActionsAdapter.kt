/*
 * Builds the list of actions offered on a request detail screen, choosing the rows once at
 * construction from the constructor flags. Each row is a Triple of label, icon resource and
 * description string resource, and a tap passes the label string to ActionClickListener. The list
 * stays fixed after init because data has a private setter and nothing else reassigns it.
 */
package ru.dorvaro.appforemp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.dorvaro.appforemp.R

class RequestActionsAdapter(
    isAdmin : Boolean = false,
    isEmergency : Boolean,
    hasContPhone : Boolean,
    hasCallbackPhone: Boolean,
    canCallToOperator : Boolean,
    private val listener : ActionClickListener
) : RecyclerView.Adapter<RequestActionsAdapter.ViewHolder>(){

    /**
     * Receives the visible label text, so the host must identify the action by that exact string.
     */
    interface ActionClickListener {
        fun onActionClick(action : String)
    }

    var data : List<Triple<String, Int, Int>> = mutableListOf()
        private set

    /**
     * Three standard actions, plus a fourth when isAdmin is true.
     */
    private val defaultDataSet = mutableListOf(
        Triple("Завершить работу", R.drawable.ic_done, R.string.request_detail_action_finish_description),
        Triple("Продлить срок", R.drawable.ic_timer, R.string.request_detail_action_extend_period_description),
        Triple("Отложить заявку", R.drawable.ic_frame_844, R.string.request_detail_action_pause_description)
    ).apply {
        if (isAdmin)
            add(Triple("Невозможно выполнить", R.drawable.ic_no_way, R.string.request_detail_action_impossible_description))
    }


    /**
     * One resolved action, plus the call-the-requester action only when hasContPhone is true.
     */
    private val emergencyDataSet = mutableListOf(
        Triple("Авария устранена", R.drawable.ic_done, R.string.request_detail_action_emerg_resolved_description)
    ).apply {
        if (hasContPhone)
            add(Triple("Позвонить заявителю", R.drawable.ic_call_requestman, R.string.request_detail_action_call_requestman_description))
    }

    private val callToOperatorDataSet = mutableListOf(
        Triple("Звонок оператору", R.drawable.ic_call_to_operator, R.string.request_detail_action_call_operator_description)
    )

    /**
     * The operator-call row always comes first when canCallToOperator is set, followed by the
     * emergency or default rows; e.g. canCallToOperator with isEmergency and hasContPhone gives
     * three rows: operator call, resolved, call requester.
     */
    init {
        if (canCallToOperator) {
            if (isEmergency) {
                callToOperatorDataSet.addAll(emergencyDataSet)
            } else {
                callToOperatorDataSet.addAll(defaultDataSet)
            }
            data = callToOperatorDataSet
        } else if (isEmergency){
            data = emergencyDataSet
        } else {
            data = defaultDataSet
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view : View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_request_action, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The description id in the third slot is not bound here; only the label and icon are
        // shown.
        viewHolder.textView?.text = data[position].first
        viewHolder.image?.setImageResource(data[position].second)
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The when has only an else branch, so every position reports its label; the
                // position used is the one captured at bind time.
                when(position) {
                    else -> {
                        val clickedName : String = data[position].first
                        listener.onActionClick(clickedName)
                    }
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var textView : TextView? = null
        var image : ImageView? = null
        init {
            textView = view.findViewById(R.id.tv_request_action)
            image = view.findViewById(R.id.iv_request_action)
        }
    }
}
