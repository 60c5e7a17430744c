package com.taltator.flitrack.vts.main

import android.view.LayoutInflater
import app.binding.OtpVerifyBinding
import base.BaseActivity

/**
 * PLACEHOLDER (issue 3 makes the OTP check real): the screen where the login's OTP is typed.
 */
class OtpActivity : BaseActivity<OtpVerifyBinding>(BindingInflater) {
    companion object BindingInflater : (LayoutInflater) -> OtpVerifyBinding {
        override fun invoke(p1: LayoutInflater) = OtpVerifyBinding.inflate(p1)
    }
}
