/*
 * Builds a menu list where the row at position 0 is a profile header and every later row is a
 * plain menu entry drawn from menuList. Row taps are forwarded to an OnAdditionalClickListener
 * supplied by the host: the header offers logout and profile settings, and other rows route by
 * their itemId. The view type is decided by position alone, so menuList's first element still
 * counts toward the item total but is shown as the header, not as its own title and icon.
 */
package ru.dorvaro.appforemp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.profile.Profile

class AdditionalRecyclerViewAdapterNew(
    private val menuList: List<MenuItem>,
    private val onAdditionalClickListener : OnAdditionalClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks the host implements; the adapter only calls them and does no navigation itself.
     */
    interface OnAdditionalClickListener {
        fun navigateToProfileSettings()
        fun navigateToMeters()
        fun navigateToChat()
        fun navigateToCallToOperator()
        fun logOut()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType comes from getItemViewType, so PROFILE_VH inflates the header layout and any
        // other value falls to the normal row layout.
        return when (viewType) {
            PROFILE_VH -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_profile_list, parent, false)
                ProfileViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_list, parent, false)
                NormalViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType) {
            PROFILE_VH -> {
                val profileViewHolder = holder as ProfileViewHolder
                // The header text is read from Profile through the item view's context on each
                // bind, not from menuList.
                profileViewHolder.userName.text = Profile.getUserName(holder.itemView.context)
                profileViewHolder.logout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onAdditionalClickListener.logOut()
                    }
                })
                profileViewHolder.profileSettings.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onAdditionalClickListener.navigateToProfileSettings()
                    }
                })
            }
            NORMAL_VH -> {
                val normViewHolder = holder as NormalViewHolder
                // The index is the adapter position itself; entry 0 of menuList is never read here
                // because position 0 is always the header.
                menuList[position]?.let {
                    normViewHolder.value.text = it.title
                    normViewHolder.img.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            it.drawableId
                        )
                    )
                    normViewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // Only itemId values 1, 2 and 3 trigger a callback; any other id
                            // leaves the tap with no effect, e.g. a MenuItem with itemId 4 is
                            // shown but does nothing when tapped.
                            when(it.itemId) {
                                1 -> {
                                    onAdditionalClickListener.navigateToMeters()
                                }
                                2 -> {
                                    onAdditionalClickListener.navigateToChat()
                                }
                                3 -> {
                                    onAdditionalClickListener.navigateToCallToOperator()
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * One plain row: label text, an id matched in the click handler, and a drawable resource id.
     */
    class MenuItem(
        val title : String,
        val itemId : Int,
        val drawableId : Int
    )

    override fun getItemViewType(position: Int): Int {
        /**
         * Compares the position against PROFILE_VH (0) as a number, so only position 0 gets the
         * header type and all others get NORMAL_VH.
         */
        return when(position) {
            PROFILE_VH -> PROFILE_VH
            else -> NORMAL_VH
        }
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    class ProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName : TextView = itemView.findViewById(R.id.user_name)
        val logout : View = itemView.findViewById(R.id.logout)
        val profileSettings : View = itemView.findViewById(R.id.profile_settings)
    }

    class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img : ImageView = itemView.findViewById(R.id.additional_img)
        val value : TextView = itemView.findViewById(R.id.additional_value)
    }

}

const val PROFILE_VH = 0

const val NORMAL_VH = 1
