package ru.dorvaro.appforemp.ui.notifications.detail

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.dorvaro.appforemp.MainActivityNew
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc
import ru.dorvaro.appforemp.databinding.FragmentNotificationDetailBinding
import ru.dorvaro.appforemp.ui.notifications.NotificationFragment
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

class NotificationDetailFragment : BaseKotlinFragment<FragmentNotificationDetailBinding, NotificationDetailViewModel>() {
    private val args by navArgs<NotificationDetailFragmentArgs>()
    private val viewModel: NotificationDetailViewModel by viewModels()

    override fun getLayoutId() = R.layout.fragment_notification_detail
    override fun initViewModel(binding: FragmentNotificationDetailBinding) {
        binding.viewmodel = viewModel
        args.pushDesc?.let {  push ->
            viewModel.loadData(push.pushId, push.status != 2)
        } ?: run {
            if (args.pushId != -1){
                viewModel.loadData(args.pushId, true)
            }
        }
    }

    override fun initView() {
        initViews()
        initObservers()
    }


    private fun initViews() {
        args.pushDesc?.let { notifyData ->
            (requireActivity() as AppCompatActivity)
                    .supportActionBar?.title = NotificationFragment.getNotificationDateString(notifyData.createdAt, requireContext())

            binding.headerTv.text = notifyData.typeDescription
            binding.descTv.text = notifyData.message

            if (notifyData.objectType.isNullOrEmpty())
            {
                binding.actionBtn.setGone()
            }
        }
    }

    private fun initObservers(){
        viewModel.startNotifyListToUpdate.observeEvent(viewLifecycleOwner, Observer {
            val manager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(it.pushId)
            try
            {
                val backStackEntry = findNavController().getBackStackEntry(R.id.notificationFragment)
                backStackEntry.savedStateHandle?.set("UPDATE_PUSH_FROM_NOTIFICATION_DETAIL", it)

            }
            catch (e: Exception)
            {

            }
        })

        viewModel.startNavigateAction.observeEvent(viewLifecycleOwner, Observer {
            YandexMetrics.onNotificationDetailActionClick(viewModel.notifyLiveData.value?.objectType ?: "empty type")
            viewModel.notifyLiveData.value?.let {
                val intent = Intent(requireContext(), MainActivityNew::class.java)
                intent.putExtra("object", it.objectType) // пушится тип сущности
                intent.putExtra("object_id", it.objectId) // пушится внутр ид сущности
                intent.putExtra("msg_id", it.pushId) // пушится ид уведомления
                requireActivity().finish()
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.alpha_up, R.anim.alpha_down)
            }
        })

        viewModel.error.observeEvent(viewLifecycleOwner, Observer {
            showMessage(it)
        })

        viewModel.notifyLiveData.observe(viewLifecycleOwner, Observer { notifyData ->
            initViewFromLiveData(notifyData)
        })
    }
    private fun initViewFromLiveData(notifyData: PushDesc) {
        (requireActivity() as AppCompatActivity)
                .supportActionBar?.title = NotificationFragment.getNotificationDateString(notifyData.createdAt, requireContext())

        binding.headerTv.text = notifyData.typeDescription
        binding.descTv.text = notifyData.message

        if (notifyData.objectType.isNullOrEmpty())
        {
            binding.actionBtn.setGone()
        }
    }

    override fun onResume() {
        super.onResume()
        YandexMetrics.onNotificationDetailAppear()
    }
}
