package ru.dorvaro.appforemp.utils.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Activity whose content is the data-binding layout getLayoutId(); onCreate calls inject, then
 * initViewModel with the binding, initView and initObservers.
 */
abstract class BaseKotlinActivity<DB : ViewDataBinding> : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initViewModel(binding: DB)

    open fun inject() {}

    open fun initView() {}

    open fun initObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so injected members exist before any binding work.
        inject()
        val binding: DB = DataBindingUtil.setContentView(this, getLayoutId())
        // initView and initObservers come after, so they can use what initViewModel set up.
        initViewModel(binding)
        initView()
        initObservers()
    }
}
