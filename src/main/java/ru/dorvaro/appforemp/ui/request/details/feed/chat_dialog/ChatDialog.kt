package ru.dorvaro.appforemp.ui.request.details.feed.chat_dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.adapters.ChatModalAdapter
import ru.dorvaro.appforemp.data.remote.chat.Msg
import ru.dorvaro.appforemp.databinding.DialogChatNewBinding

/**
 * Full-screen dialog that loads and shows the messages of one chat, identified by dialogId, from
 * the server at baseUrl. These come through the constructor, so a dialog recreated by the system
 * has none and closes at once.
 */
class ChatDialog(
    private var listener: ChatModalAdapter.ChatModalAdapterListener = ChatModalAdapter.ChatModalAdapterListener {},
    private val dialogId: Int = 0,
    private val baseUrl: String = ""
) : DialogFragment() {

    private var mAdapter: ChatModalAdapter? = null
    /**
     * The view model is built straight from the factory in onCreate, so the dialog keeps its own
     * instance and loading starts once per created dialog.
     */
    private lateinit var viewModel: ChatDialogViewModel
    private lateinit var binding: DialogChatNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Инициализируем viewModel напрямую через фабрику
        viewModel = ChatDialogViewModelFactory(requireActivity().application,dialogId,baseUrl)
            .create(ChatDialogViewModel::class.java)
        // A restored dialog closes without loading
        if (savedInstanceState != null) return dismiss()
        // В самом конце вызываем метод для получения списка сообщений от ViewModel
        viewModel.getChatDialog()
    }
    
    override fun onResume() {
        super.onResume()
        // The window exists by onResume, so the non-null assertion holds here. Setting
        // MATCH_PARENT in both directions stretches the dialog over the whole screen.
        val params = dialog!!.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets the layout's own container act as the visible
        // backdrop, which the click-to-close listener relies on.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = DialogChatNewBinding.inflate(inflater, container, false)
        // The binding needs the view model before the first layout pass so that bound values, such
        // as progress, are read from it.
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // если нажал на ту часть экрана, где нет AlertBox, то закрываю алерт
        binding.containerMain.setOnClickListener { dismiss() }
        binding.ivCloseAlert.setOnClickListener { dismiss() }
        initObservers()
    }

    private fun initObservers() {
        // Передаём данные в адаптер и показываем список

        // Отображаем список сообщений
        viewModel.msgList.observe(this) { list ->
            mAdapter = ChatModalAdapter(context, list, listener)
            binding.recyclerChatFragment.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()
        }
        // Системные оповещения
        viewModel.snackBarMsg.observeEvent(this) { showMessage(it) }
        // При ошибке загрузки данных показываем сообщение и выходим из диалога
        viewModel.onErrorLoad.observeEvent(this) {
            // The message is shown before dismissing, while requireView() still returns the
            // dialog's view.
            showMessage(it)
            dismiss()
        }
    }

    private fun showMessage(message: String)
    {
        // requireView() throws if the fragment has no view, so this is only called from observers
        // tied to this fragment.
        val snackbar=Snackbar.make(requireView(),message, Snackbar.LENGTH_LONG)
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
        snackbar.show()
    }
}
