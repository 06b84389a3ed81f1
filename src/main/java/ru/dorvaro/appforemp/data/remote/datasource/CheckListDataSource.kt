/*
 * Declares the remote operations for check lists and their works. The lookups return a Single
 * carrying data. Starting a work, changing a work's status, finishing a check list and attaching a
 * comment or image return a Completable, which signals only success or failure. Operations on the
 * check list itself take a checkId, while operations on a single work take a checkWorkId.
 */
package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Completable
import io.reactivex.Single
import ru.dorvaro.appforemp.data.remote.model.checkList.CLAddress
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWork
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkCommentImg
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkDetails
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkFeed
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkStatus
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckList
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckListDetails
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckListSearch

interface CheckListDataSource {

    fun getCheckLists(checkListSearch: CheckListSearch): Single<List<CheckList>>

    fun getCheckListDetails(checkId: Int): Single<CheckListDetails>

    fun getCheckListAddresses(checkId: Int): Single<List<CLAddress>>

    fun getCheckListWorks(checkId: Int): Single<List<CLWork>>

    /**
     * Takes a checkId, not a checkWorkId, even though the name refers to a work.
     */
    fun startCheckListWork(checkId: Int): Completable

    fun getCheckListWorkDetails(checkWorkId: Int): Single<CLWorkDetails>

    fun getCheckListWorkFeed(checkWorkId: Int): Single<List<CLWorkFeed>>

    /**
     * The new status is passed as a CLWorkStatus value together with the id of the work it applies
     * to.
     */
    fun changeCheckListWorkStatus(checkWorkId: Int, status: CLWorkStatus): Completable

    fun finishCheckList(checkId: Int): Completable

    /**
     * The comment or image payload is a CLWorkCommentImg sent for one work, identified by
     * checkWorkId.
     */
    fun addCLWorkCommentImg(checkWorkId: Int, data: CLWorkCommentImg): Completable
}
