/*
 * Backs a RecyclerView that mixes three kinds of rows: an optional filter strip, an optional card
 * counting unhandled requests, and the request cards themselves, all kept in one listItems list.
 * The list is changed only through helpers that insert or remove by view type and send the
 * matching notify call. Requests are never edited here: every action (take to work, finish,
 * refuse, pass on, resolve emergency, reschedule, change status) builds a small Request holding
 * only the id and changed fields and hands it to OnRequestListListener. Swipe actions and their
 * dialogs share mSwipedAdapterPosition, so onSwipe must record the row before any dialog callback
 * reads it.
 */
package ru.dorvaro.appforemp.ui.request

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.adapters.ImageRecyclerViewAdapter
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatusReason
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.model.request.Tag
import ru.dorvaro.appforemp.databinding.ItemFilterListBinding
import ru.dorvaro.appforemp.databinding.ItemRequestBinding
import ru.dorvaro.appforemp.databinding.ItemRequestUnhandledBinding
import ru.dorvaro.appforemp.ui.dialogs.RequestCommentAdd
import ru.dorvaro.appforemp.ui.dialogs.RequestSwipeLeftMenu
import ru.dorvaro.appforemp.utils.base.BaseViewHolder
import ru.dorvaro.appforemp.utils.extensions.isCurrentYear
import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.extensions.setTopMargin
import ru.dorvaro.appforemp.utils.extensions.setVisible
import ru.dorvaro.appforemp.utils.helper.StringHelper
import ru.dorvaro.appforemp.utils.helper.SwipeHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

/**
 * Takes the backing list, the host callbacks, the FragmentManager used to show the swipe and
 * comment dialogs, and the current user's employee id, which decides whether the refuse option
 * appears in a card's popup menu.
 */
class RequestListAdapter(
    var listItems: MutableList<ListItem<*>>,
    var listener: OnRequestListListener,
    private val fragmentManager: FragmentManager,
    private val userEmpId: Int
) : RecyclerView.Adapter<BaseViewHolder<*>>(),
    SwipeHelper.OnSwipeListener, RequestSwipeLeftMenu.OnSwipeLeftMenuSubmitListener {

    /**
     * Item ids for the popup menu built in showMenu; the click handler tells the actions apart by
     * these four distinct values.
     */
    companion object {
        const val GET_TO_WORK_MENU = 0
        const val REFUSE_MENU = 1
        const val PASS_TO_ANOTHER_MENU = 2
        const val EMERGENCY_RESOLVED_MENU = 3
    }

    /**
     * Counts view holders created so far; it appears only in the debug log line in
     * onCreateViewHolder.
     */
    var indexOfViewHolder = 0
    /**
     * Adapter position of the row last swiped, set in onSwipe and read later by the dialog
     * callbacks; it stays null until the first swipe, and those callbacks then do nothing.
     */
    var mSwipedAdapterPosition: Int? = null

    /**
     * Picks the holder class from the numeric view type that getItemViewType returned for the row;
     * a number that matches none of the three types throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        Log.d("adapter_tag", "onCreateViewHolder RequestListAdapter $indexOfViewHolder")
        indexOfViewHolder++
        return when (viewType) {
            RequestListViewType.FILTER_LIST_VIEW_TYPE.type -> {
                val binding = ItemFilterListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FilterListViewHolder(binding)
            }
            RequestListViewType.UNHANDLED_CARD_VIEW_TYPE.type -> {
                val binding = ItemRequestUnhandledBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UnhandledCardViewHolder(binding)
            }
            RequestListViewType.REQUEST_ITEM_VIEW_TYPE.type -> {
                val binding = ItemRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RequestViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType == $viewType in RequestListAdapter's onCreateViewHolder()")
        }
    }

    /**
     * Casts each row's data to the type its holder expects: a RequestFilterAdapter, an Int count
     * or a Request. This holds only while each ListItem's viewType matches its data.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is FilterListViewHolder -> holder.bind(listItems[position].data as RequestFilterAdapter)
            is UnhandledCardViewHolder -> holder.bind(listItems[position].data as Int)
            is RequestViewHolder -> holder.bind(listItems[position].data as Request)
        }
    }

    /**
     * The numeric code of the row's RequestListViewType is what onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int = listItems[position].viewType.type

    override fun getItemCount(): Int = listItems.size

    // Helper functions
    //replace request
    fun updateRequest(r: Request, p: Int) {
        //update the tags field
        try {
            // Tags on the incoming request are converted before the merge, so the tag data copied
            // into the stored Request is already in converted form.
            r.convertTags()
            (listItems[p].data as Request).mergeWith(r)
            // Only the merged row is rebound. A bad index or a row that holds no Request throws
            // inside the try and is only logged, so the list stays as it was.
            notifyItemChanged(p)
        } catch (e: Exception) {
            Log.v("ds24_", "index of ArrayList does not exist")
        }
    }

    /**
     * These three helpers drop every row of one view type, for example all request cards before a
     * reload, and leave the other rows in place.
     */
    fun clearRequests() = removeByViewType(RequestListViewType.REQUEST_ITEM_VIEW_TYPE)

    fun removeFilterList() = removeByViewType(RequestListViewType.FILTER_LIST_VIEW_TYPE)

    fun removeUnhandledCard() = removeByViewType(RequestListViewType.UNHANDLED_CARD_VIEW_TYPE)

    /**
     * Appends after all current rows. The inserted count is items.size because makeListToAdd wraps
     * each request in exactly one ListItem.
     */
    fun addRequests(items: List<Request>) {
        val last = itemCount
        listItems.addAll(makeListToAdd(items))
        notifyItemRangeInserted(last, items.size )
    }

    /**
     * Replaces every row of the same view type as the first item with the new items. An empty list
     * changes nothing, so old rows stay.
     */
    fun setRequests(items: List<Request>) {
        if (items.isNotEmpty()) {
            // The view type comes from items[0] alone, so the whole list is treated as that one
            // type.
            val itemsListViewType = RequestListViewType.getViewType(items[0])
            removeByViewType(itemsListViewType)
            // Because the old rows of this type were removed first, the new ones go to the current
            // end. With a filter row and a card left over (size 2), they are inserted from index
            // 2.
            val startedIndex = if (listItems.isNotEmpty()) listItems.size else 0
            val listToInsert = makeListToAdd(items)
            listItems.addAll(startedIndex, listToInsert)
            notifyItemRangeInserted(startedIndex, listToInsert.size)
        }
    }

    /**
     * Keeps at most one row of the item's view type, for example the filter strip or the unhandled
     * card, by removing any existing one first.
     */
    fun <T: Any> setItem(item: T) {
        val viewType = RequestListViewType.getViewType(item)
        removeByViewType(viewType)
        // The type's numeric code doubles as the insert position, so listItems must already hold
        // at least that many rows or add throws.
        val insertIndex = viewType.type
        listItems.add(insertIndex, ListItem(item))
        notifyItemInserted(insertIndex)
    }

    /**
     * Wraps each element in its own ListItem in input order; an empty input gives an empty list.
     */
    private fun <T : Any> makeListToAdd(items: List<T>): List<ListItem<T>> {
        val list: MutableList<ListItem<T>> = mutableListOf()
        for (i in items)
            list.add(ListItem(i))
        return list
    }

    /**
     * Removes one row and tells the RecyclerView about that single position so the removal
     * animates.
     */
    fun removeItem(index: Int) {
        listItems.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Loops over a copy so that removals do not disturb the iteration. Each match is looked up
     * again with indexOf, because the earlier removals have already shifted the indexes in
     * listItems.
     */
    private fun removeByViewType(viewType: RequestListViewType) {
        listItems.toList().forEach { item ->
            if (item.viewType == viewType)
                removeItem(listItems.indexOf(item))
        }
    }

    //apply the request
    fun getRequestsToWork(position: Int) {
        // The row must hold a Request. Menu and swipe callers pass the position the row had when
        // it was tapped.
        val request = listItems[position].data as Request
        //exclude unnecessary fields
        val updRequest = Request()
        // Only the id, the new in-work status with its display text, a cleared reason and the tags
        // go into the update, so other fields are left for the listener to handle.
        updRequest.requestId = request.requestId
		// 2 == ACCEPTED
        updRequest.statusId = RequestStatus.STATUS_IN_WORK
        updRequest.status = "Принята в работу"
        updRequest.reason = null
        updRequest.reasonId = 0
        // Both tag forms are copied from the current request, so the update carries the existing
        // tags along with the status change.
        updRequest.tags = request.tags
        updRequest.tagList = request.tagList
        //make update
        listener.getToWork(position, updRequest)
    }

    //refuse request
    fun refuseRequest(position: Int) {
        // Refuse, pass-on and resolve-emergency pass the full stored Request straight to the
        // listener and build no reduced copy.
        listener.refuseRequest(position, listItems[position].data as Request)
    }

    //pass request to another
    fun passRequestToSmbElse(position: Int) {
        listener.passToSmbElse(position, listItems[position].data as Request)
    }

    //resolve emergency
    fun resolveEmergency(position: Int) {
        listener.resolveEmergency(position, listItems[position].data as Request)
    }

    /**
     * Builds the swipe helper whose underlay buttons show behind a swiped card. The third argument
     * is half of halfOfScreen, so 540 becomes 270.
     */
    fun getSwipeHelper(context: Context, rv: RecyclerView, halfOfScreen: Int): SwipeHelper {
        // instantiateUnderlayButton runs for the swiped holder and fills underlayButtons; this
        // adapter always adds the finish button first and adds the second button only when the
        // card is not already in work.
        return object : SwipeHelper(context, rv, halfOfScreen / 2) {
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton>
            ) {
                //Finish the request
                underlayButtons.add(UnderlayButton(
                    context.getString(R.string.action_finish),
                    R.drawable.ic_check_circle_white_24dp,
                    ContextCompat.getColor(context, R.color.swipeFinish),
                    object : UnderlayButtonClickListener {
                        // pos is the position reported when the button is tapped; the Request
                        // found there is what the comment dialog opens with.
                        override fun onClick(pos: Int) {
                            val item = listItems[pos].data as Request
                            val dialog = RequestCommentAdd.newInstance(item)
                            dialog.setOnRequestCommentAddListener(object : RequestCommentAdd.OnRequestCommentAddListener {
                                override fun onComment(
                                    mRequest: Request,
                                    newComment: String,
                                    bindImageList: List<ImageRecyclerViewAdapter.BindImage>
                                ) {
                                    // The finish update carries the entered text as both the
                                    // comment and the description of the work done, together with
                                    // the finished status and a cleared reason.
                                    val updRequest = Request()
                                    updRequest.comment = newComment
                                    updRequest.whatWasDone = newComment
                                    //exclude unnecessary fields
                                    updRequest.requestId = mRequest.requestId
                                    //3 == COMPLETED
                                    updRequest.statusId = RequestStatus.STATUS_FINISH
                                    updRequest.status = "Выполнена"
                                    updRequest.reason = null
                                    updRequest.reasonId = 0
                                    // The status change is posted first; images go in a second
                                    // call with the same reduced request and position, and only
                                    // when the dialog returned at least one.
                                    listener.postRequestChanges(pos, updRequest)
                                    if (bindImageList.isNotEmpty())
                                        listener.requestUploadImage(updRequest, pos, bindImageList)
                                }

                                // Cancelling rebinds the swiped row so the card is drawn back in
                                // place over its buttons.
                                override fun onCommentCancel() {
                                    if (mSwipedAdapterPosition != null) {
                                        notifyItemChanged(mSwipedAdapterPosition!!)
                                    }
                                }
                            })
                            // The tag is the dialog class's own string name.
                            dialog.show(fragmentManager, RequestCommentAdd::class.java.toString())
                            YandexMetrics.onRequestListLeftSwipeMenuReadyClick()
                        }
                    }
                ))
                // Reads the swiped holder's current adapter position to decide whether the
                // get-to-work button is needed.
                val item = listItems[viewHolder.adapterPosition].data as Request
                //Get to work
                if (item.statusId != RequestStatus.STATUS_IN_WORK) {
                    underlayButtons.add(
                        UnderlayButton(
                            context.getString(R.string.action_todo),
                            R.drawable.ic_play_circle_outline_white_24dp,
                            ContextCompat.getColor(context, R.color.swipeApply),
                            object : UnderlayButtonClickListener {
                                // i is the position given at tap time; getRequestsToWork builds
                                // the in-work update for that row.
                                override fun onClick(i: Int) {
                                    getRequestsToWork(i)
                                    YandexMetrics.onRequestListLeftSwipeMenuApplyClick()
                                }
                            }
                        )
                    )
                }
            }
        }
    }


    /**
     * Records the position for every direction, but only a RIGHT swipe opens the
     * RequestSwipeLeftMenu dialog; its results return through onStatusChange, onDatePickerChange
     * or onLeftMenuCancel, because the adapter registers itself as the listener.
     */
    override fun onSwipe(direction: Int, position: Int) {
        //Get the adapter position of the swiped element
        mSwipedAdapterPosition = position
        if (direction == ItemTouchHelper.RIGHT) {
            val dialog = RequestSwipeLeftMenu.newInstance(listItems[position].data as Request)
            dialog.setOnSwipeLeftMenuSubmitListener(this)
            dialog.show(fragmentManager, RequestSwipeLeftMenu::class.java.toString())
            YandexMetrics.onRequestListRightSwipeMenuAppear()
        }
    }

    /**
     * Answers whether the row at pos counts as open: a non-request row gives false, and so does an
     * out-of-range position, which also redraws the whole list.
     */
    override fun isOpen(pos: Int): Boolean {
        try {
            return if (listItems[pos].data is Request) {
                (listItems[pos].data as Request).isOpen
            } else false
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            //refresh the list after an index out of bounds error
            notifyDataSetChanged()
        }
        return false
    }

    /**
     * Callbacks the host implements. The adapter hands each action a position and a Request, and
     * the host sends the change and refreshes the rows.
     */
    interface OnRequestListListener {
        fun updateRequestList(loadType: Int)
        fun onRequestClick(item: Request, itemPosition: Int, goToTab: Int? = null)
        fun postRequestChanges(position: Int, request: Request)
        fun requestUploadImage(
            updateRequest: Request,
            adapterPosition: Int,
            bindImageList: List<ImageRecyclerViewAdapter.BindImage>)
        fun applyAllUnhandledRequests()
        fun closeUnhandledCard()
        fun getToWork(position: Int, request: Request)
        fun refuseRequest(position: Int, request: Request)
        fun passToSmbElse(position: Int, request: Request)
        fun resolveEmergency(position: Int, request: Request)
    }

    /**
     * A null reason or no recorded swipe does nothing. Otherwise the update holds the swiped
     * request's id, the chosen status and reason, and the status name looked up from its id.
     */
    override fun onStatusChange(requestStatusReason: RequestStatusReason?) {
        //Update the status
        if (requestStatusReason != null && mSwipedAdapterPosition != null) {
            val updRequest = Request()
            updRequest.requestId = (listItems[mSwipedAdapterPosition!!].data as Request).requestId
            updRequest.statusId = requestStatusReason.statusId
            // statusId is unwrapped with !!, so a reason without a status id throws here.
            updRequest.status = RequestStatus.getStatusNameById(requestStatusReason.statusId!!)
            updRequest.reason = requestStatusReason.reason
            updRequest.reasonId = requestStatusReason.reasonId
            listener.postRequestChanges(mSwipedAdapterPosition!!, updRequest)
        }
    }

    /**
     * Scheduling a date also moves the request to the in-work status. The same date string fills
     * both appointed fields, and a null dateStr is passed through unchanged.
     */
    override fun onDatePickerChange(dateStr: String?) {
        try {
            //Appointed to the date
            if (mSwipedAdapterPosition != null) {
                val updRequest = Request()
                updRequest.requestId = (listItems[mSwipedAdapterPosition!!].data as Request).requestId
                updRequest.appointedAt = dateStr
                updRequest.appointedStr = dateStr
                //Autochange status on "ACCEPTED"
                // 2 == ACCEPTED
                updRequest.statusId = RequestStatus.STATUS_IN_WORK
                updRequest.status = "Принята в работу"
                updRequest.reason = null
                updRequest.reasonId = 0
                listener.postRequestChanges(mSwipedAdapterPosition!!, updRequest)
            }
        } catch (e: IndexOutOfBoundsException) {
            // An out-of-range stored position is caught here and the whole list is redrawn; no
            // update is posted.
            e.printStackTrace()
            //refresh the list after an index out of bounds error
            notifyDataSetChanged()
        }
    }

    /**
     * Rebinding the swiped row returns the card to its resting place after the dialog is dismissed
     * without a choice.
     */
    override fun onLeftMenuCancel() {
        //The swipe menu was cancelled (need to scroll item back)
        if (mSwipedAdapterPosition != null) {
            notifyItemChanged(mSwipedAdapterPosition!!)
        }
    }

    /**
     * The bound item is itself an adapter, so this row only attaches it to a horizontal inner
     * RecyclerView.
     */
    private inner class FilterListViewHolder(private val binding: ItemFilterListBinding): BaseViewHolder<RequestFilterAdapter>(binding.root) {
        override fun bind(item: RequestFilterAdapter) {
            val manager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.filterRv.layoutManager = manager
            binding.filterRv.adapter = item
        }
    }

    /**
     * Declared over Any so that the generic bind can forward to the Int overload, which takes the
     * count of unhandled requests.
     */
    inner class UnhandledCardViewHolder(private val binding: ItemRequestUnhandledBinding): BaseViewHolder<Any>(binding.root) {
        override fun bind(o: Any) {
            bind(o as Int)
        }

        fun bind(item: Int) {
            // Reported each time the card is bound, not just the first time it appears.
            YandexMetrics.onRequestListApplyAppear()
            binding.apply {
                // The count fills the title together with word endings that StringHelper derives
                // from the same number, so the wording agrees with the count.
                cardUnhandledTitle.text = itemView.resources.getString(
                    R.string.unhandled_card_title,
                    item,
                    StringHelper.getFemaleAdjectiveEndingForNum(item),
                    StringHelper.getFemaleNounEndingFromNum(item)
                )
                cardUnhandledDescription.text = itemView.resources.getString(
                    R.string.unhandled_card_description,
                    StringHelper.getPronounEndingForNum(item)
                )
                // The card removes its own row by its current layout position before telling the
                // host, so the list already lacks the card when closeUnhandledCard runs.
                cardUnhandledCloseBtn.setOnClickListener {
                    removeItem(layoutPosition)
                    listener.closeUnhandledCard()
                }
                cardUnhandledApplyBtn.setOnClickListener {
                    YandexMetrics.onRequestListApplyClick()
                    listener.applyAllUnhandledRequests()
                }
            }
        }
    }

    /**
     * Lays out one request card: its tags, number and date, deadline or emergency banner, popup
     * menu, attachment link and text fields.
     */
    inner class RequestViewHolder(private val binding: ItemRequestBinding) : BaseViewHolder<Request>(binding.root) {
        //Touch start coordinates for the tag list
        var dx = 0f
        var dy = 0f
        /**
         * One tag adapter per holder, reused on every bind; its constructor color is read from the
         * holder's context.
         */
        private val tagListAdapter: TagListAdapter =
            TagListAdapter(ContextCompat.getColor(itemView.context, R.color.grayLight))

        override fun bind(item: Request) {
            itemView.setOnClickListener {
                listener.onRequestClick(item, layoutPosition)
            }

            // A card counts as an emergency only when flagEmergency equals the string "Д" exactly;
            // null or any other value counts as an ordinary card.
            val isEmergency = item.flagEmergency == "Д"

            initTagList(item)
            initDateAndNumber(item)
            initDeadline(item, isEmergency)
            initPopupMenu(item, isEmergency)

            //If request contains images
            if (item.uploadsCount != null && item.uploadsCount!! > 0) {
                binding.attachmentTv.visibility = View.VISIBLE
                binding.attachmentTv.setOnClickListener {
                    listener.onRequestClick(item, layoutPosition, goToTab = 1)
                }
            } else binding.attachmentTv.visibility = View.GONE

            binding.nameTv.text = item.emp ?: itemView.context.getString(R.string.no_emp_text)
            binding.descriptionTv.text = item.note
            // A null price shows an empty string; otherwise the formatted amount gets " р"
            // appended.
            binding.sumTv.text = if (item.price != null) (StringHelper.getAmountFormat(item.price) + " р") else ""
            binding.addressTv.text = item.fullAddress
        }

        private fun initTagList(item: Request) {
            val manager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.tagRv.layoutManager = manager
            binding.tagRv.adapter = tagListAdapter
            binding.tagRv.addOnItemTouchListener(object: RecyclerView.SimpleOnItemTouchListener() {
                // On a move that is more horizontal than vertical, for example 40 px across and 10
                // px down, the parent is told not to intercept, so the drag scrolls the tags
                // rather than the outer list. Returning false leaves the event with the tag list.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_MOVE -> if (Math.abs(e.rawX - dx) > Math.abs(e.rawY - dy))
                            binding.tagRv.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_DOWN -> {
                            dx = e.rawX
                            dy = e.rawY
                        }
                    }
                    return false
                }
            })
            binding.tagRv.setVisible()
            if (item.tags != null) {
                // Converts the raw tags, then inserts the status as the first tag in the request's
                // own tagList. Its color is the status drawable color written as eight hex digits
                // with alpha first, so 0xFFFF0000 becomes "#FFFF0000".
                item.convertTags()
                //Add item.status as first tag
                tagListAdapter.setItems(
                    item.tagList.apply {
                        add(
                            0,
                            Tag(
                                item.status,
                                "#%08X".format(ContextCompat.getColor(itemView.context, item.drawableId))
                            )
                        )
                    }, ContextCompat.getColor(itemView.context, item.drawableId)
                )
            } else if (item.status != null) {
                //Add item.status
                tagListAdapter.setItems(
                    listOf(
                        Tag(
                            item.status,
                            "#%08X".format(ContextCompat.getColor(itemView.context, item.drawableId))
                        )
                    ), ContextCompat.getColor(itemView.context, item.drawableId)
                )
            } else binding.tagRv.setGone()
        }

        private fun initDateAndNumber(item: Request) {
            var year = ""
            //Request number
            binding.numberTv.text = try {
                item.requestId?.let { "№ $it" } ?: ""
            }catch (e: Exception) { "" }
            //Request date
            try {
                // Takes the four characters at offsets 6 to 9 as the year. A null or shorter
                // createdAt throws, the year stays empty and dateTv is left unchanged.
                year = item.createdAt!!.substring(6, 10)
            } catch (e: Exception) {}
            if (year.isNotEmpty()) {
                // The date format passed to StringHelper depends on whether that year is the
                // current one: 5 for the current year, 1 otherwise.
                if (year.isCurrentYear) binding.dateTv.text = StringHelper.getTransformDate(item.createdAt, 5)
                else binding.dateTv.text = StringHelper.getTransformDate(item.createdAt, 1)
            }

        }

        private fun initDeadline(item: Request, reqIsEmergency: Boolean) {
            // An emergency card shows the emergency title and icon in place of the deadline.
            // Finished, closed, impossible or cancelled statuses get a transparent banner with
            // grey text and icons; any other status gets a red banner with white text.
            if (reqIsEmergency) {
                binding.emergencyLayout.setTopMargin(10)
                binding.daysLeftTv.text = itemView.resources.getString(R.string.emergency_title)
                binding.daysLeftTv.setVisible()
                binding.bulbIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_emergency
                    )
                )
                binding.bulbIv.setVisible()
                //Change background colors depending on emergency status
                when {
                    //2 == active, 3 == finished, 25 == canceled, 47 == passed, 21 == unfinished
                    item.statusId == RequestStatus.STATUS_FINISH || item.statusId == RequestStatus.STATUS_CLOSED || item.statusId == RequestStatus.STATUS_IMPOSSIBLE || item.statusId == RequestStatus.STATUS_CANCEL -> {
                        binding.emergencyLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorTransparent
                            )
                        )
                        binding.daysLeftTv.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.ds24ColorSchemeGray
                            )
                        )
                        binding.bulbIv.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.ds24ColorSchemeGray
                            )
                        )
                        binding.moreBtn.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.ds24ColorSchemeGray
                            )
                        )
                    }
                    else -> {
                        binding.emergencyLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.ds24ColorSchemeRed
                            )
                        )
                        binding.daysLeftTv.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.ds24ColorSchemeWhite
                            )
                        )
                        binding.bulbIv.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorTransparent
                            )
                        )
                        binding.moreBtn.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.ds24ColorSchemeWhite
                            )
                        )
                    }
                }
            } else {
                // Ordinary cards reset every color and drawable the emergency branch may have set,
                // because holders are reused across both kinds of card.
                binding.emergencyLayout.setTopMargin(0)
                binding.emergencyLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorTransparent
                    )
                )
                binding.daysLeftTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.ds24ColorSchemeGray
                    )
                )
                binding.bulbIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.shape_bulb
                    )
                )
                binding.moreBtn.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                //If deadline exists
                if (item.deadlineStr != null) {
                    binding.bulbIv.setVisible()
                    binding.daysLeftTv.setVisible()
                    //If request is late
                    if (item.deadlineStr!! < 0) {
                        binding.daysLeftTv.text = itemView.context.getString(
                            R.string.deadline_late_text,
                            item.deadlineStr!! * -1,
                            StringHelper.getPluralDays(item.deadlineStr!!)
                        )
                        binding.bulbIv.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.ds24ColorSchemeRed
                            )
                        )
                    } else if (item.deadlineStr!! <= 3) {
                        binding.daysLeftTv.text = itemView.context.getString(
                            R.string.deadline_text,
                            StringHelper.getLeftFromNum(item.deadlineStr),
                            item.deadlineStr,
                            StringHelper.getPluralDays(item.deadlineStr!!)
                        )
                        binding.bulbIv.setColorFilter(ContextCompat.getColor(itemView.context, R.color.orangeLight))
                    } else {
                        binding.daysLeftTv.text = itemView.context.getString(
                            R.string.deadline_text,
                            StringHelper.getLeftFromNum(item.deadlineStr),
                            item.deadlineStr,
                            StringHelper.getPluralDays(item.deadlineStr!!)
                        )
                        binding.bulbIv.setColorFilter(ContextCompat.getColor(itemView.context, R.color.greenLight))
                    }
                } else {
                    binding.bulbIv.setGone()
                    binding.daysLeftTv.setGone()
                    binding.daysLeftTv.text = ""
                }
            }
        }

        private fun initPopupMenu(item: Request, reqIsEmergency: Boolean) {
            //Change appearing and behaviour depending on emergency status
            if (reqIsEmergency) {
                // 2 == ACTIVE
                if (item.statusId == RequestStatus.STATUS_IN_WORK) binding.moreBtn.setVisible()
                else binding.moreBtn.setGone()
            } else {
                if (item.statusId == RequestStatus.STATUS_REGISTERED || item.statusId == RequestStatus.STATUS_REOPENED) binding.moreBtn.setVisible()
                else if (item.statusId == RequestStatus.STATUS_HOLD) binding.moreBtn.setVisible()
                else binding.moreBtn.setGone()
            }
            // The click passes the request's employee id and emergency flag, which showMenu uses
            // to pick its options.
            binding.moreBtn.setOnClickListener { v -> showMenu(v, item.empId, reqIsEmergency) }
        }

        /**
         * Helper method to show OverflowMenu
         *
         * @param v anchored view
         */
        fun showMenu(v: View, itemEmpId: Int?, reqIsEmergency: Boolean) {
            val menu = PopupMenu(itemView.context, v)
            if (!reqIsEmergency) {
                menu.menu.add(0, GET_TO_WORK_MENU, 0, itemView.context.getString(R.string.action_get_to_work))
                if (userEmpId == itemEmpId) menu.menu.add(0, REFUSE_MENU, 0, itemView.context.getString(R.string.action_refuse))
                menu.menu.add(0, PASS_TO_ANOTHER_MENU, 0, itemView.context.getString(R.string.action_pass_to_another))
            } else {
                // This add overload takes the title as a string resource id.
                menu.menu.add(
                    0,
                    EMERGENCY_RESOLVED_MENU,
                    0,
                    R.string.action_emergency_resolved
                )
            }
            // Each action reads layoutPosition when it is clicked, so the row's current position
            // is used even if rows shifted after the menu opened. Unknown ids return false.
            menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        GET_TO_WORK_MENU -> {
                            getRequestsToWork(this@RequestViewHolder.layoutPosition)
                            YandexMetrics.onRequestListContextMenuApplyClick()
                        }
                        REFUSE_MENU -> {
                            refuseRequest(this@RequestViewHolder.layoutPosition)
                            YandexMetrics.onRequestListContextMenuRefuseClick()
                        }
                        PASS_TO_ANOTHER_MENU -> {
                            passRequestToSmbElse(this@RequestViewHolder.layoutPosition)
                            YandexMetrics.onRequestListContextMenuAnotherClick()
                        }
                        EMERGENCY_RESOLVED_MENU -> {
                            resolveEmergency(this@RequestViewHolder.layoutPosition)
                            YandexMetrics.onRequestListContextMenuEmergResolvedClick()
                        }
                        else -> return false
                    }
                    return true
                }
            })
            menu.show()
            YandexMetrics.onRequestListContextMenuAppear()
        }

    }
}
