/*
 * Checks two rules without opening any screen: how WorkListAdapter orders works into items, and
 * when WorkListViewModel offers to finish. It runs under AppTestRunner so that the view model gets
 * the app's Application.
 */
package ru.dorvaro.appforemp

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWork
import ru.dorvaro.appforemp.ui.checkList.details.workList.WorkListAdapter
import ru.dorvaro.appforemp.ui.checkList.details.workList.WorkListViewModel

/** The rules the checklist jobs rest on: the work list grouping and the finish rule. */
@RunWith(AppTestRunner::class)
class CheckListRulesTest {

    /**
     * A null group gives a null group name as well; status defaults to 0.
     */
    private fun work(id: Int, group: Int?, status: Int = 0) =
            CLWork(id, "Работа $id", group?.let { "Группа $it" }, group, 501, status)

    @Test
    fun worksAreGroupedByGroupInGroupOrderWithUngroupedLast() {
        val adapter = WorkListAdapter(object : WorkListAdapter.WorkListListener {
            override fun onWorkClick(work: CLWork) = Unit
        }, "Осмотр")
        // The input order is 2, null, 1, 2, null, yet the groups come out in the order 1, 2. Each
        // group is a single item of type 1, so works 1 and 4 do not get rows of their own.
        adapter.setItems(listOf(work(1, 2), work(2, null), work(3, 1), work(4, 2), work(5, null)))
        // title, group 1, group 2 (works 1 and 4 together), then the two ungrouped works
        assertEquals(listOf(0, 1, 1, 2, 2), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }

    @Test
    fun finishIsOfferedOnlyWhenNoWorkIsOpen() {
        // observeForever needs no lifecycle owner, and the counters record every emission.
        val model = WorkListViewModel(AppRunner.app)
        var undone = 0
        var confirm = 0
        model.showUndoneNotifierDialog.observeForever { undone++ }
        model.showFinishConfirmationDialog.observeForever { confirm++ }

        // While works is null, pressing the button counts as undone.
        model.onActionBtnClick() // works not loaded yet
        model.works.value = listOf(work(1, 1, 1), work(2, null, 0))
        // Work 2 has status 0, which counts as open, so this press is undone as well.
        model.onActionBtnClick()
        assertEquals(2 to 0, undone to confirm)

        // No work has status 0 (the statuses are 1, 2 and 3), so this press emits the finish
        // confirmation.
        model.works.value = listOf(work(1, 1, 1), work(2, null, 2), work(3, 1, 3))
        model.onActionBtnClick()
        assertEquals(2 to 1, undone to confirm)
    }
}
