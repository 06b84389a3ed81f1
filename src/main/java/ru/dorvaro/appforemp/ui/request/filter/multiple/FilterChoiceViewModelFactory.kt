/*
 * Builds FilterChoiceViewModel from the application, RequestSearch and ChoiceType given to the
 * constructor, so ViewModelProvider can create a view model that needs arguments; asking for any
 * other class throws IllegalArgumentException.
 */
package ru.dorvaro.appforemp.ui.request.filter.multiple

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch

class FilterChoiceViewModelFactory(val app: Application,
                              private val mSearch: RequestSearch,
                              private val choiceType: ChoiceType) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel?> create(modelClass: Class<T>): T {
    return if (modelClass.isAssignableFrom(FilterChoiceViewModel::class.java)) {
      FilterChoiceViewModel(app, mSearch, choiceType) as T
    } else {
      throw IllegalArgumentException("ViewModel not found")
    }
  }
}
