/*
 * Implements CheckListDataSource by passing each call directly to the Ds24Api method of the same
 * name, with the constructor token added as the first argument. Search criteria are converted to a
 * map through CheckListSearch.buildRequestMap. Every other argument is forwarded unchanged. No
 * result is transformed here, so any failure reported by the API reaches the caller as the error
 * of the returned Single or Completable.
 */
package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Completable
import io.reactivex.Single
import ru.dorvaro.appforemp.data.remote.datasource.api.Ds24Api
import ru.dorvaro.appforemp.data.remote.model.checkList.CLAddress
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWork
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkCommentImg
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkDetails
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkFeed
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkStatus
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckList
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckListDetails
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckListSearch

/**
 * The token is fixed for the instance, so every request made through it carries the same token.
 */
class CheckListDataSourceImpl(
    private val api: Ds24Api,
    private val token: String
) : CheckListDataSource {

    /**
     * Only the map produced by buildRequestMap reaches the API, so a search field that map leaves
     * out is not sent.
     */
    override fun getCheckLists(checkListSearch: CheckListSearch): Single<List<CheckList>> =
        api.getCheckLists(token, checkListSearch.buildRequestMap())

    override fun getCheckListDetails(checkId: Int): Single<CheckListDetails> =
        api.getCheckListDetails(token, checkId)

    override fun getCheckListAddresses(checkId: Int): Single<List<CLAddress>> =
        api.getCheckListAddresses(token, checkId)

    override fun getCheckListWorks(checkId: Int): Single<List<CLWork>> =
        api.getCheckListWorks(token, checkId)

    /**
     * A Completable carries no body, so the caller learns only whether the request succeeded.
     */
    override fun startCheckListWork(checkId: Int): Completable =
        api.startCheckListWork(token, checkId)

    override fun getCheckListWorkDetails(checkWorkId: Int): Single<CLWorkDetails> =
        api.getCheckListWorkDetails(token, checkWorkId)

    override fun getCheckListWorkFeed(checkWorkId: Int): Single<List<CLWorkFeed>> =
        api.getCheckListWorkFeed(token, checkWorkId)

    /**
     * The work id and status are forwarded in the same order that the interface declares them.
     */
    override fun changeCheckListWorkStatus(checkWorkId: Int, status: CLWorkStatus): Completable =
        api.changeCheckListWorkStatus(token, checkWorkId, status)

    override fun finishCheckList(checkId: Int): Completable =
        api.finishCheckList(token, checkId)

    /**
     * The payload is forwarded as it was received, with no encoding or size handling here.
     */
    override fun addCLWorkCommentImg(checkWorkId: Int, data: CLWorkCommentImg): Completable =
        api.addCLWorkCommentImg(token, checkWorkId, data)
}
