/*
 * A tab fragment created through newInstance, which puts the operational info id in its arguments.
 * The view model fetches that info's houses through the repository and publishes them as a list.
 * initViewModel stores the id and starts the first load only when no list is held yet. Each
 * published list gets a new RecyclerView adapter, and errors are shown as messages.
 */
package ru.dorvaro.appforemp.ui.oi.detail.tabs.house_list

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.adapters.OiHouseRecyclerViewAdapter
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.oi.ObjectList
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.databinding.FragmentRefreshableListBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.base.RefreshableViewModel
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

/**
 * The houses tab of an operational info: its streets with their houses.
 */
class OiHouseList : BaseKotlinFragment<FragmentRefreshableListBinding, OiHouseListViewModel>() {

    private val viewModel by viewModels<OiHouseListViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_refreshable_list

    override fun initViewModel(binding: FragmentRefreshableListBinding) {
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Loaded once; the houses stay in the view model while the view is recreated.
        if (viewModel.houses.value == null) {
            // infoId must be set before refreshData; otherwise the default of 0 would be
            // requested.
            viewModel.infoId = requireArguments().getInt(KEY_OI_ID)
            viewModel.refreshData(0)
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        viewModel.houses.observe(viewLifecycleOwner) {
            // Each emission gets a fresh adapter instead of an update to the existing one.
            binding.recyclerView.adapter = OiHouseRecyclerViewAdapter(it)
        }

        viewModel.error.observeEvent(viewLifecycleOwner) {
            showMessage(it)
        }
    }

    companion object {
        private const val KEY_OI_ID = "KEY_OI_ID"

        @JvmStatic
        fun newInstance(infoId: Int) = OiHouseList().apply {
            arguments = Bundle().apply {
                putInt(KEY_OI_ID, infoId)
            }
        }
    }
}

/**
 * Loads the houses of one operational info (`v2/oi/{id}/houses`).
 */
class OiHouseListViewModel(app: Application) : RefreshableViewModel(app) {

    private val repository: Repository = Repository.getInstance(app)

    /**
     * Set by the fragment before the first load; refreshData requests whatever value it holds.
     */
    var infoId: Int = 0
    val houses = MutableLiveData<List<ObjectList>>()
    val error = SingleLiveEvent<String>()

    override fun refreshData(loadType: Int) {
        // Type 0 only posts true to progressBarVisibility; any other type goes through
        // showProgress.
        if (loadType != 0) {
            showProgress()
        } else {
            progressBarVisibility.postValue(true)
        }

        repository.getOiHouses(infoId)
            .doAfterTerminate { hideProgress() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<List<ObjectList>>(disposables) {
                override fun onFinish(t: List<ObjectList>) {
                    // Each successful load replaces the whole list.
                    houses.value = t
                }

                override fun onError(errCode: Int) {
                    // On failure houses keeps its old value. If that is still null, the fragment's
                    // next view creation starts the load again.
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }
}
