package ru.dorvaro.appforemp.ui.request.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.adapters.TabPageViewAdapter
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.databinding.FragmentTabPageFormBinding
import ru.dorvaro.appforemp.ui.request.details.feed.FeedTabFragment
import ru.dorvaro.appforemp.ui.request.details.request.RequestDetailTabFragment
import ru.dorvaro.appforemp.ui.request.emergencySpecific.EmergencyTimePickerDialogArgs
import ru.dorvaro.appforemp.ui.request.emergencySpecific.EmergencyTimePickerType
import ru.dorvaro.appforemp.utils.extensions.isCurrentYear
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.helper.SnackBarHelper
import ru.dorvaro.appforemp.utils.helper.StringHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

/**
 * The key string differs from the constant's name; the finish screen and this screen must use the
 * same constant for the result to be seen.
 */
const val KEY_NEED_UPDATE_REQUEST_DETAIL_FROM_FINISH = "KEY_NEED_UPDATE_REQUEST_DETAIL"

class RequestDetailFragment : Fragment() {

    lateinit var binding: FragmentTabPageFormBinding
    var adapterPosition: Int = 0
    private var requestId: Int = 0
    private var createdAt: String = ""
    private var requestAction: String = ""

    private val args: RequestDetailFragmentArgs by navArgs()

    var feedTab: FeedTabFragment? = null
    var requestTab: RequestDetailTabFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps requestTab and feedTab across configuration changes, so
        // initViews reuses them instead of creating new tabs.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabPageFormBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Получаем позицию элнмента списка заявок, к которой имеет отношение текущая заявка
        adapterPosition = RequestDetailFragmentArgs.fromBundle(requireArguments()).adapterPosition
        // Получаем ID заявки
        requestId = RequestDetailFragmentArgs.fromBundle(requireArguments()).requestId
        // Получаем тип действия, которое пользователь хочет совершить с заявкой
        requestAction = RequestDetailFragmentArgs.fromBundle(requireArguments()).requestAction
        // Получаем строку создания заявки
        createdAt = RequestDetailFragmentArgs.fromBundle(requireArguments()).createdAt

        initViews()
    }

    private fun initViews() {
        // Устанавливаем номер заявки
        binding.rId.text = "№ $requestId"
        // Устанавливаем дату заявки
        setupDateField()
        // Обрабатываем клик кнопки назад
        binding.backImg.setOnClickListener { findNavController().popBackStack() }

        // Подготавливаем Viewpager
        val adapter = TabPageViewAdapter(childFragmentManager)
        // Only page selection is reported to metrics: page 0 is the details tab and page 1 is the
        // feed, in the order the fragments are added below.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> YandexMetrics.onRequestDetailAppear() // метрика: открыли просмотр заявки
                    1 -> YandexMetrics.onRequestDetailFeedAppear() // метрика: открыли просмотр ленты коментариев заявки
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Создаем фрагмент с вкладкой детальной инфо по выбранной заявке, если он еще не создан
        if (requestTab == null) {
            requestTab = RequestDetailTabFragment.newInstance(requestId, requestAction)
            requestTab?.listener = object : RequestDetailTabFragment.RequestDetailListener {
                override fun onRequestUpdate(request: Request, needUpdateFeed: Boolean) {
                    // Changes are pushed to the previous screen so that the list row at
                    // adapterPosition can be refreshed when the user goes back.
                    saveCurrentRequestToBackStack(request)
                    if (needUpdateFeed) feedTab?.getRequestFeed()
                }

                override fun navigateToRequestFinish(
                    request: Request,
                    isEmerg: Boolean,
                    dialogType: EmergencyTimePickerType?
                ) {
                    // An emergency request with a null dialogType does not navigate at all.
                    if (isEmerg) // Если это аварийная заявка
                    // Выполняем переход на выбор времени (начало или конец)
                        dialogType?.let {
                            navigateSafe(R.id.to_emergencyTimePickerDialog,
                                EmergencyTimePickerDialogArgs.Builder(
                                    args.adapterPosition,
                                    request,
                                    dialogType
                                )
                                    .build()
                                    .toBundle()
                            )
                        }
                    else { // Переход на стандартный фрагмент закрытия работы
                        // The position comes from args here, while saveCurrentRequestToBackStack
                        // uses the copy read in onViewCreated; both hold the same argument.
                        val action = RequestDetailFragmentDirections.toFinishWork(
                            args.adapterPosition,
                            request
                        )
                        navigateSafe(action)
                    }
                }
            }
        }

        // Создаем фрагмент с вкладкой ленты коментариев, если он еще не создан
        if (feedTab == null) {
            feedTab = FeedTabFragment.newInstance(requestId, null)
        }
        // The listener is attached even to a reused feedTab, so its callbacks reach this
        // instance's navController.
        feedTab?.externalListener = object : FeedTabFragment.FeedTabListener {
            override fun onFeedUpdate(request: Request) {
                saveCurrentRequestToBackStack(request)
            }
        }

        // The order here fixes the tab indices: args.goToTab and onPageSelected both rely on 0
        // being info and 1 being feed.
        adapter.addFragment(requestTab, getString(R.string.tab_info))
        adapter.addFragment(feedTab, getString(R.string.tab_feed))

        binding.viewpager.adapter = adapter
        binding.viewpager.currentItem = args.goToTab
        // The tabs are attached after the adapter is set so that they take their titles from it.
        binding.tabs.setupWithViewPager(binding.viewpager)

        // Подключаем обсерверы слушателей
        initObservers()
    }

    private fun setupDateField() {
        // Получаем год из поля даты создания заявки
        val year = try {
            // Characters 6 to 10 must hold the year, so createdAt is expected to start with a
            // pattern like "dd.MM.yyyy". A shorter string throws here, and the date field is then
            // left empty.
            createdAt.substring(6, 10)
        } catch (ex: Exception) {
            ""
        }
        if (year.isNotEmpty()) {
            if (year.isCurrentYear) {
                // Если это текущий год, устанавливаем строку даты без года
                binding.rCreatedAt.text = StringHelper.getTransformDate(createdAt, 3)
            } else { // Устанавливаем строку даты целиком (включая год)
                binding.rCreatedAt.text = StringHelper.getTransformDate(createdAt, 4)
            }
        }
    }

    /**
     * This reads the result left on this entry's savedStateHandle by the finish flow. It runs on
     * every view creation, so returning from finishing triggers exactly one refresh.
     */
    private fun initObservers() {
        with(findNavController()) {
            // Получаем currentBackStackEntry
            currentBackStackEntry?.savedStateHandle?.let {
                // Проверяем результат, оставленный при успешном закрытии заявки
                if (it.get<Boolean>(KEY_NEED_UPDATE_REQUEST_DETAIL_FROM_FINISH) == true) {
                    // Обновляем ленту коментариев текущей заявки
                    feedTab?.getRequestFeed()
                    // Обновляем текущую заявку
                    requestTab?.updateCurrentRequest()
                    // Показываем snackBar об удачном выполнении заявки
                    SnackBarHelper.getSnackBar(binding.root, "Заявка выполнена", Snackbar.LENGTH_LONG).show()

                    // Очищаем значение после отработки
                    it.set(KEY_NEED_UPDATE_REQUEST_DETAIL_FROM_FINISH, false)
                }
            }
        }
    }

    // Сохраняем в previousBackStackEntry текущую заявку, которая изменилась, и ее адаптер поз
    fun saveCurrentRequestToBackStack(request: Request) {
        // A single-entry map pairs the changed request with its list position; the previous screen
        // reads it under the literal key below.
        val result = mapOf(request to adapterPosition)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "KEY_NEED_UPDATE_REQUEST_FROM_DETAILS", result
        )
    }
}
