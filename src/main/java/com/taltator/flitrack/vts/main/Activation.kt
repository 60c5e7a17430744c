package com.taltator.flitrack.vts.main

import android.view.LayoutInflater
import app.binding.ActivityActivationBinding
import base.BaseActivity

/**
 * PLACEHOLDER (issue 3 makes the key check real): the screen where the activation key is typed.
 */
class Activation : BaseActivity<ActivityActivationBinding>(BindingInflater) {
    companion object BindingInflater : (LayoutInflater) -> ActivityActivationBinding {
        override fun invoke(p1: LayoutInflater) = ActivityActivationBinding.inflate(p1)
    }
}
