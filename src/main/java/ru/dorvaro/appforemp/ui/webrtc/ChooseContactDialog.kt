/*
 * Bottom sheet that lists the SIP contacts from its navigation arguments. A tap on a contact
 * either opens the system dialer or navigates to the call screen. When the sheet is created, it
 * records whether the request detail screen opened it. That flag hides the action bar and adds a
 * metrics event on each tap. ContactsAdapter reports taps back through ContactsAdapterListener,
 * which this dialog implements.
 */
package ru.dorvaro.appforemp.ui.webrtc

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.dorvaro.appforemp.MainActivityNew
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip
import ru.dorvaro.appforemp.databinding.DialogChooseContactBinding
import ru.dorvaro.appforemp.utils.base.BaseBottomSheetDialogFragment
import ru.dorvaro.appforemp.utils.helper.StringHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

class ChooseContactDialog : BaseBottomSheetDialogFragment(), ContactsAdapter.ContactsAdapterListener {

    var adapter: ContactsAdapter? = null
    private var binding: DialogChooseContactBinding? = null
    val args: ChooseContactDialogArgs by navArgs()
    private var fromRequestDetailDestination: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is checked before the dialog navigates anywhere, so the previous back stack entry
        // is still the screen that opened the sheet.
        fromRequestDetailDestination =
            findNavController().previousBackStackEntry?.destination?.id == R.id.request_detail_fragment
        if (fromRequestDetailDestination) {
            (requireActivity() as MainActivityNew).supportActionBar?.apply {
                try {
                    setShowHideAnimationEnabled(false)
                    hide()
                } catch (e: Exception) {
                }
            }
        }
        binding = DialogChooseContactBinding.inflate(inflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.ivCloseAlert?.setOnClickListener { dismiss() }

        setupAdapter()
    }

    private fun setupAdapter() {
        // An existing adapter is kept when the view is recreated and is attached to the new
        // RecyclerView.
        if (adapter == null)
            adapter = ContactsAdapter(args.data, this)
        binding?.contactsRecyclerView?.adapter = adapter
    }

    override fun onContactClick(contact: ContactSip) {

        if (fromRequestDetailDestination)
            YandexMetrics.onRequestDetailFastBtnCallOperatorClick()

        // The sheet is dismissed first, then it either dials or navigates.
        dismiss()
        if (contact.isRegularNumber) {
            // Regular numbers use queue_num in the dialer. Any other contact goes to the call
            // activity as "TYPE_OUTGOING".
            startDial(contact.queue_num)
        } else {
            val action =
                ChooseContactDialogDirections.globalActionCallActivity(
                    contact,
                    "TYPE_OUTGOING"
                )

            findNavController().navigate(action)
        }
    }

    fun startDial(phone: String) {
        try {
            // ACTION_DIAL only fills in the dialer and does not place the call. Any failure to
            // start it, such as having no dialer app, is silently ignored.
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + StringHelper.getCountryCodePhone(phone))
            )
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

}
