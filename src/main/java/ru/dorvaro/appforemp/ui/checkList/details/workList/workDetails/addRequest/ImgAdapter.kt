/*
 * Backs a photo list for a request: entries of type 3 show as image tiles, and one trailing entry
 * of type 0 shows as an "add photo" tile that calls the listener. setItems loads the photos and
 * appends that tile. addItem inserts before the tile, removeItem drops a tile, and getItems hands
 * back the photos without it. Each image tile shows a spinner until Picasso finishes loading its
 * thumbnail.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ru.dorvaro.appforemp.activities.ActivityWebView
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkFeed
import ru.dorvaro.appforemp.databinding.ItemAddImageBinding
import ru.dorvaro.appforemp.databinding.ItemImageAdapterBinding
import ru.dorvaro.appforemp.utils.base.BaseViewHolder
import ru.dorvaro.appforemp.utils.extensions.getThumbnail
import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.extensions.setInvisible
import ru.dorvaro.appforemp.utils.extensions.setVisible

class ImgAdapter(private val listener: ImgAdapterListener) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Once setItems has run, the last element is the add tile, and addItem and getItems rely on
     * this, so setItems must be called before addItem.
     */
    private val listItems = arrayListOf<CLWorkFeed>()

    interface ImgAdapterListener {
        fun onAddPhotoClick()
    }

    /**
     * The viewType comes from CLWorkFeed.type through getItemViewType; any type other than 3 or 0
     * throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        when (viewType) {
            3 -> ImgViewHolder(
                ItemImageAdapterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            0 -> AddImgViewHolder(
                ItemAddImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> error("Unknown viewType == $viewType")
        }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ImgViewHolder -> (holder).bind(listItems[position])
            is AddImgViewHolder -> (holder).bind(listItems[position])
        }
    }

    override fun getItemCount() = listItems.size

    override fun getItemViewType(position: Int) = listItems[position].type

    inner class ImgViewHolder(private val binding: ItemImageAdapterBinding) :
        BaseViewHolder<CLWorkFeed>(binding.root) {

        /**
         * This is set in each bind and read by the click listener, which is registered once in
         * init, so a reused holder opens the current item's full image.
         */
        private var url: String = ""

        init {
            binding.run {
                ivRemovePhoto.setOnClickListener {
                    // layoutPosition is read at click time, so it reflects removals made since
                    // this holder was bound.
                    removeItem(layoutPosition)
                }

                ivPhoto.setOnClickListener {

                    itemView.context.apply {
                        startActivity(
                            Intent(this, ActivityWebView::class.java)
                                .putExtra("webType", ActivityWebView.WEB_TYPE_IMAGE)
                                .putExtra("url", url)
                        )
                    }
                }
            }
        }

        override fun bind(item: CLWorkFeed) {

            // Holders are reused, so visibility is reset here: the spinner shows, the photo is
            // invisible but keeps its space, and the remove button stays hidden until the load
            // succeeds.
            binding.run {
                progressLoadingPhoto.run {
                    setVisible()
                }
                containerIvPhoto.run {
                    setVisible()
                }
                ivRemovePhoto.run {
                    setGone()
                }
                ivPhoto.run {
                    setInvisible()
                }

                // The note holds "<thumbnail>|<full image url>"
                url = item.note.substringAfter("|")

                // For a note "a|b", the full url is "b" and the thumbnail is whatever getThumbnail
                // derives from the note.
                Picasso.get().load(item.note.getThumbnail()).noPlaceholder()
                    .into(ivPhoto, object : Callback {
                        // Only a successful load reveals the photo and its remove button and hides
                        // the spinner.
                        override fun onSuccess() {
                            ivRemovePhoto.run {
                                setVisible()
                            }
                            progressLoadingPhoto.run {
                                setGone()
                            }
                            ivPhoto.run {
                                setVisible()
                            }
                        }

                        // On failure, the spinner stays visible and the remove button stays gone.
                        override fun onError(e: Exception?) {
                        }
                    })
            }
        }
    }

    inner class AddImgViewHolder(binding: ItemAddImageBinding) :
        BaseViewHolder<CLWorkFeed>(binding.root) {
        override fun bind(item: CLWorkFeed) {
            itemView.setOnClickListener {
                listener.onAddPhotoClick()
            }
        }
    }

    internal fun removeItem(position: Int) {
        listItems.removeAt(position)
        notifyItemRemoved(position)
    }

    fun addItem(item: CLWorkFeed) {
        // For example, with [p1, add], lastIndex is 1, so the new item goes to index 1, giving
        // [p1, new, add].
        val end = listItems.lastIndex
        listItems.add(end, item)
        notifyItemInserted(end)
    }

    fun setItems(items: List<CLWorkFeed>) {
        listItems.run {
            clear()
            addAll(items.toMutableList().apply {
                // Only type 3 entries are kept, so any incoming type 0 or other entries are
                // dropped before the single add tile is appended.
                removeAll { it.type != 3 }
            })
            // Trailing "add photo" tile
            add(CLWorkFeed(0, ""))
        }
        notifyDataSetChanged()
    }

    /**
     * Returns a copy minus the trailing add tile, so changes by the caller do not touch the
     * adapter's list.
     */
    fun getItems() = listItems.toMutableList().apply { removeLast() }
}
