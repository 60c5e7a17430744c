/*
 * Drives the login screen. onCreate builds the form, wires saved-credential suggestions and
 * per-package visual tweaks, and, when prefs already mark the user as logged in, sends the stored
 * user name and password through LoginViewModel straight away. Every login request goes to
 * loginViewModel.login, and its result reaches the observer that observeLoginState registers at
 * the end of onCreate. That observer saves the token and login state, then opens the OTP screen,
 * the main screen, a terms dialog, or an update, block, alert or expiry dialog, chosen by the
 * status string and the response fields. A connection failure gets one automatic retry, counted in
 * connectRetryCount, before ErrorHandler takes over; change-server clears all local state and
 * returns to Activation.
 */
package com.taltator.flitrack.vts.main

import adapters.AutoCorrectAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import api.ApiCallback
import api.ApiPayload
import network.Resource
import base.BaseActivity
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import app.binding.ActivityLoginBinding
import com.taltator.flitrack.vts.models.AutoCorrectItem
import com.taltator.gpstrackindia.R
import credentials.CredentialStore
import dialog.DialogHelper
import error.ErrorHandler
import json.JsonData
import network.ApiClient
import api.ApiResponse
import schedulers.IoSchedulerProvider
import schedulers.MainThreadSchedulerProvider
import setup.FlitrackSetup
import app.prefs.KeyboardUtils
import app.prefs.LocaleHelper
import viewmodel.LoginViewModel
import java.net.ConnectException
import java.net.URI
import java.net.UnknownHostException

/**
 * Acts as its own click, suggestion-item and text listener, so onCreate registers this for the
 * login button, the change-server link and the user-name field.
 */
class LoginActivity :
    BaseActivity<ActivityLoginBinding>(BindingInflater),
    AdapterView.OnItemClickListener,
    TextWatcher,
    View.OnClickListener {
    /**
     * Together with password, holds the trimmed form values from the last login-button press, or
     * the stored values restored in onCreate; performLogin sends whatever is here, so an automatic
     * retry reuses the same pair.
     */
    private var userName: String = ""
    private var password: String = ""
    private var loginAnimation: Animation? = null
    /**
     * Epoch milliseconds of the last back press that only showed the exit toast; it starts at 0,
     * so the first press never exits.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Both rationale flags are set from shouldShowRequestPermissionRationale in
     * onRequestPermissionsResult and are read only within that same call.
     */
    private var showLocationRationale: Boolean = false
    private var showPhoneStateRationale: Boolean = false
    /**
     * Counts automatic retries after a connect or unknown-host failure; one retry is allowed, then
     * the count is reset to 0 when the failure is passed to ErrorHandler.
     */
    private var connectRetryCount: Int = 0
    private lateinit var autoCorrectAdapter: AutoCorrectAdapter
    /**
     * Holds the forgot-password dialog so that requestPasswordReset can dismiss it on success; it
     * is set each time showForgotPasswordDialog runs.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Supplies the remembered credentials for the suggestion list and receives saveCredential when
     * Remember me is checked after a successful login.
     */
    private lateinit var credentialStore: CredentialStore
    private lateinit var loginViewModel: LoginViewModel

    /**
     * The companion object also serves as the inflater function passed to BaseActivity, which
     * creates binding from it.
     */
    companion object BindingInflater : (LayoutInflater) -> ActivityLoginBinding {
        override fun invoke(p1: LayoutInflater) = ActivityLoginBinding.inflate(p1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same LoginViewModel and its loginResponse survive
        // configuration changes.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        if ("com.taltator.gpstrackindia".contains("sigvts") ||
            "com.taltator.gpstrackindia".contains("dsntracking")
        ) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        }
        val packageName = this.packageName
        // The runtime package name is saved in prefs and also selects the when and if branches
        // below that choose animations, logos and setup.
        prefs.setPackageName(packageName)
        // A user who is not logged in is treated as activating. Example: isLoggedIn false gives
        // isActivation true, which shows the login panel and records the default notification
        // tone.
        val isActivation = !prefs.isLoggedIn
        applyLayoutState(isActivation)

        if ("com.taltator.gpstrackindia" == "com.gpsdeskmycab.vts") {
            setStatusBarColor("#000000")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            val animation = AnimationUtils.loadAnimation(this, R.anim.animation_login)
            binding.layoutLoginCard.startAnimation(animation)
        }
        binding.btnLogin.setOnClickListener(this)
        binding.tvChangeServer.setOnClickListener(this)
        credentialStore = CredentialStore(this)
        val savedList = credentialStore.getSavedCredentials()
        // Both fields share the same InputFilter from appConfig, so each rejects the same input.
        binding.etUserName.filters = arrayOf<InputFilter>(appConfig.inputFilter)
        binding.etPassword.filters = arrayOf<InputFilter>(appConfig.inputFilter)
        // A threshold of 1 makes suggestions appear after the first typed character.
        binding.etUserName.threshold = 1
        autoCorrectAdapter = AutoCorrectAdapter(this)
        // Suggestions come from credentials saved earlier with Remember me; picking one fills both
        // fields through onItemClick.
        autoCorrectAdapter.setItems(savedList)
        binding.etUserName.setAdapter(autoCorrectAdapter)
        binding.etUserName.onItemClickListener = this
        binding.etUserName.addTextChangedListener(this)

        // Shows the stored unique id in a dialog whose Copy button places it on the clipboard.
        binding.btnUniqueId.setOnClickListener { v ->
            showCopyDialog(
                getString(R.string.unique_id),
                prefs.uniqueId
            )
        }
        binding.tvForgotPassword.setOnClickListener { v -> showForgotPasswordDialog() }

        // Each of these package names plays the same logo animation; any other package leaves
        // loginAnimation null.
        when (packageName) {
            "com.taltator.crystalgps.vts" -> {
                loginAnimation = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.layoutLogo.setAnimation(loginAnimation)
            }

            "com.taltator.gpsdraligner.vts" -> {
                loginAnimation = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.layoutLogo.setAnimation(loginAnimation)
            }

            "com.taltator.sahibgps.vts" -> {
                loginAnimation = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.layoutLogo.setAnimation(loginAnimation)
            }

            "com.taltator.gpsraja.vts" -> {
                loginAnimation = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.layoutLogo.setAnimation(loginAnimation)
            }
        }
        binding.etPassword.transformationMethod = PasswordTransformationMethod()
        // Auto-login: the stored user name and password fill the fields and are sent at once, with
        // the same arguments as performLogin but without its keyboard hiding and base-URL check.
        if (prefs.isLoggedIn) {
            userName = prefs.userName
            password = prefs.password
            binding.etUserName.setText(userName)
            binding.etPassword.setText(password)
            if (isNetworkAvailable()) {
                loginViewModel.login(
                    userName,
                    password,
                    KeyboardUtils(this),
                    true
                )
                showProgress(true)
            } else {
                // When offline, the activation layout is applied, so the login panel is shown for
                // manual entry even though the user is marked as logged in.
                showNoInternet()
                applyLayoutState(isActivation = true)
            }
        }
        // These packages bounce the detail panel in over five seconds, played once with no repeat.
        when (packageName) {
            "com.taltator.sglgps.vts" -> {
                YoYo.with(Techniques.BounceInDown)
                    .duration(5000)
                    .repeat(0)
                    .playOn(findViewById<View>(R.id.panel_detail))
            }

            "com.taltator.expresstraqr.vts" -> {
                YoYo.with(Techniques.BounceInDown)
                    .duration(5000)
                    .repeat(0)
                    .playOn(findViewById<View>(R.id.panel_detail))
            }

            "com.taltator.gpssuraksha.vts" -> {
                YoYo.with(Techniques.BounceInDown)
                    .duration(5000)
                    .repeat(0)
                    .playOn(findViewById<View>(R.id.panel_detail))
            }

            "com.taltator.transportagps.vts" -> {
                YoYo.with(Techniques.BounceInDown)
                    .duration(5000)
                    .repeat(0)
                    .playOn(findViewById<View>(R.id.panel_detail))
            }
        }
        // This package slides the detail panel up over 1.5 seconds.
        if (packageName == "com.taltator.gpsswastan.vts") {
            val slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_to_up)
            slideAnimation.duration = 1500
            findViewById<View>(R.id.panel_detail).startAnimation(slideAnimation)
        }
        if ("--".equals("--", ignoreCase = true)) {
            // The brand is the company name when this build condition holds and that name is
            // non-empty; in every other case it is the server name.
            val brand: String = if ("trackindiagps" == "vtechgps") {
                val value = prefs.companyName
                if (value == null || value.length == 0) {
                    prefs.serverName
                } else {
                    prefs.companyName.toString()
                }
            } else {
                prefs.serverName
            }
            // The connected-to line is built as the label, a space, then the brand coloured and
            // bolded across its full length.
            val connectedText = SpannableStringBuilder()
            connectedText.append(getString(R.string.connected_to))
            val end = brand.length
            val spannableStr = SpannableString(brand)
            val boldSpan = StyleSpan(Typeface.BOLD)
            val colorSpan = if ("com.taltator.gpstrackindia".contains("sunrisetrack")) {
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorLoginButton))
            } else {
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFlitrackBlue))
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the styling from spreading to text inserted at either
            // end. Example: a six-character brand gets both spans over the range 0 to 6.
            spannableStr.setSpan(colorSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStr.setSpan(boldSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            connectedText.append(" ")
            connectedText.append(spannableStr)
            binding.tvConnectedTo.setText(connectedText)
        } else {
            binding.layoutConnectedTo.visibility = View.GONE
        }
        if (packageName.equals("com.taltator.strax.vts", ignoreCase = true)) {
            // FIT_XY stretches the raw logo resource to fill the view and ignores its aspect
            // ratio.
            binding.ivLogo.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(this).load(R.raw.strax_logo).into(binding.ivLogo)
        }
        if (packageName == "com.taltator.flitrack.vts") {
            FlitrackSetup.setup(this)
        }

        // Registered last, so every login started above, the auto-login included, delivers its
        // result here; LiveData delivers the value once this activity is started.
        observeLoginState()
    }

    /**
     * Shared by the login button, the connection retry and the permission paths. It hides the
     * keyboard, checks the network and a non-empty base URL, then sends the current userName and
     * password fields.
     */
    private fun performLogin() {
        KeyboardUtils.hideKeyboard(this, binding.etPassword)
        if (isNetworkAvailable()) {
            if (prefs.baseUrl != "") {
                loginViewModel.login(
                    userName,
                    password,
                    KeyboardUtils(this),
                    true
                )
                showProgress(true)
            } else {
                // Without a base URL no request is sent, and this path does not touch the progress
                // indicator.
                showMessage("Please Contact support team")
            }
        } else {
            showNoInternet()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLogin -> {
                // The trim removes every character up to and including space from both ends, so
                // control characters go as well as blanks. Example: "  ab \t" becomes "ab".
                userName = binding.etUserName.text.toString().trim { it <= ' ' }
                password = binding.etPassword.text.toString().trim { it <= ' ' }
                when {
                    userName == "" -> showMessage(getString(R.string.enter_user_name))
                    password == "" -> showMessage(getString(R.string.enter_password))
                    else -> {
                        if (isNetworkAvailable()) {
                            // Progress is shown before the base-URL check and hidden again only on
                            // the no-URL branch; otherwise the observer hides it when a result
                            // arrives.
                            showProgress(true)
                            if (prefs.baseUrl != "") {
                                // Each press stores a new session key made from the unique id plus
                                // the current time in milliseconds, so no two presses share a key.
                                prefs.setSessionKey(prefs.uniqueId + System.currentTimeMillis())
                                performLogin()
                            } else {
                                showMessage("Please Contact support team")
                                showProgress(false)
                            }
                        } else {
                            showNoInternet()
                        }
                    }
                }
            }

            // Change server wipes local state before leaving: notifications are cancelled, all
            // prefs are cleared and ApiClient is reset, so Activation starts from nothing.
            R.id.tv_change_server -> {
                val manager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.cancelAll()
                prefs.clear()
                ApiClient.reset()
                try {
                    // The app locale is set to the device's system language; any exception is
                    // printed and the switch to Activation still goes ahead.
                    val language = Resources.getSystem().configuration.locale.language
                    LocaleHelper().setLocale(this, language)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Finishing here removes this screen, so back from Activation does not return to
                // it.
                finish()
                launchActivity(Activation::class.java)
            }
        }
    }

    private fun observeLoginState() {
        // Runs for every value that loginResponse emits, and the progress indicator is hidden
        // first whatever the outcome. A Success carries a pair of the response body and a status
        // string, and the status chooses the route.
        loginViewModel.loginResponse.observe(this) { result ->
            showProgress(false)
            when (result) {
                is Resource.Success -> {
                    onLoginResponse()
                    val data = result.data.first
                    val loginDetail = data.data?.firstOrNull()
                    // isTerms is false when the response carries no detail list or an empty one;
                    // loginDetail is only the first entry of that list.
                    val isTerms = loginDetail?.isAcceptTerms ?: false
                    when (result.data.second) {
                        "SUCCESS" -> {
                            // The token is saved and applied before saveLoginState and any
                            // navigation, and only when the response includes one.
                            data.token?.let { token ->
                                saveToken(token)
                                applyToken()
                            }
                            // Login state is saved on every SUCCESS, before Remember me and before
                            // any dialog or navigation.
                            saveLoginState()
                            if (binding.cbRememberMe.isChecked) {
                                // The saved name prefers the one the server returned, falling back
                                // to the typed one; the password comes straight from the field.
                                credentialStore.saveCredential(
                                    loginDetail?.userName ?: userName,
                                    binding.etPassword.text.toString()
                                )
                            }
                            // The direct route needs no server message and no expired vehicle in
                            // the first detail. Example: message null and isAnyVehicleExpire null
                            // counts as not expired, so the user goes straight on.
                            if (data.message == null && !(loginDetail?.isAnyVehicleExpire ?: false)) {
                                // When the terms are not accepted and this build condition holds,
                                // the terms dialog comes before any navigation.
                                if (!isTerms && ("trackindiagps" == "iactrackmatrics" || "trackindiagps" == "eeragpshouse")
                                ) {
                                    goToTearmsAndConditionActivity()
                                } else {
                                    if ("com.taltator.gpstrackindia" == "com.gpsdeskmycab.vts") {
                                        launchActivity(FindMyVehicle::class.java)
                                        prefs.setPendingAction("")
                                        finish()
                                    } else {
                                        // An OTP flag sends the user to the OTP screen; unlike
                                        // openMainActivity, this branch neither sets logged-in nor
                                        // finishes this activity here.
                                        if (loginDetail?.isOtp ?: false) {
                                            launchActivity(OtpActivity::class.java)
                                        } else {
                                            openMainActivity()
                                        }
                                        prefs.setPendingAction("")
                                    }
                                }
                            } else {
                                // A server message takes priority over the expiry notice; in both
                                // cases the user continues through a dialog instead of being
                                // navigated directly.
                                if (data.message != null) {
                                    val message = data.message ?: ""
                                    val onButtonActionPerform = getString(R.string.ok)
                                    showUpdateDialog(
                                        getString(R.string.licence_warning),
                                        message,
                                        onButtonActionPerform,
                                        "ALERT",
                                        isTerms
                                    )
                                } else {
                                    val buttonHead = getString(R.string.licence_warning)
                                    // Reached only when message is null and isAnyVehicleExpire is
                                    // true, and that flag can only be true when loginDetail is
                                    // non-null.
                                    val buttonText = loginDetail!!.vehicleExpireStatus
                                    val onNevBtn = getString(R.string.ok)
                                    val onPosBtn = getString(R.string.show_list)
                                    showExpiryDialog(
                                        buttonHead,
                                        buttonText,
                                        onNevBtn,
                                        onPosBtn,
                                        isTerms
                                    )
                                }
                            }
                        }

                        "UPDATE" -> {
                            hideProgress()
                            // A missing title, message or button text ends handling with no
                            // dialog, leaving the user on this screen.
                            val buttonHead = data.title ?: return@observe
                            val buttonText = data.message ?: return@observe
                            val onNevBtn = data.updateButtonText ?: return@observe
                            showUpdateDialog(buttonHead, buttonText, onNevBtn, "UPDATE", false)
                        }

                        "BLOCK" -> {
                            hideProgress()
                            val buttonHead = data.title ?: return@observe
                            val buttonText = data.message ?: return@observe
                            val onNevBtn = data.blockButtonText ?: return@observe
                            showUpdateDialog(buttonHead, buttonText, onNevBtn, "BLOCK", false)
                        }
                    }
                }

                is Resource.Failure -> {
                    hideProgress()
                    // Example: a first ConnectException sets the count to 1 and retries; a second
                    // failure of that kind finds the count at 1, so it is reset to 0 and the error
                    // is reported.
                    if (result.exception is ConnectException || result.exception is UnknownHostException) {
                        if (connectRetryCount < 1) {
                            connectRetryCount += 1
                            performLogin()
                            return@observe
                        }
                    }
                    // Any other failure also resets the count, so a later connection failure gets
                    // its own retry.
                    connectRetryCount = 0
                    ErrorHandler.handleError(result, this)
                }

                else -> {}
            }
        }
    }

    /**
     * Called only from the expiry dialog. Unlike openMainActivity, it passes isOpenExpiryLogReport
     * to MainActivity so the button chosen reaches that screen.
     */
    private fun openMainScreen(acceptTerms: Boolean, isOpenExpiryLogReport: Boolean) {
        if (!acceptTerms && "com.taltator.gpstrackindia".contains("iactrackmatrics")) {
            goToTearmsAndConditionActivity()
        } else {
            startActivity(
                Intent(
                    applicationContext,
                    MainActivity::class.java
                ).putExtra("isOpenExpiryLogReport", isOpenExpiryLogReport)
            )
            // Logged-in is set after the start request and before finish, so the next launch of
            // this screen will auto-login.
            prefs.setLoggedIn(true)
            finish()
        }
    }

    private fun showExpiryDialog(
        title: String,
        msg: String,
        onPosBtn: String,
        listBtn: String,
        isTermsAndCondition: Boolean
    ) {
        // onPositiveClick opens the main screen with the expiry-report flag set and
        // onNegativeClick opens it without; which label belongs to which callback is decided by
        // DialogHelper.
        DialogHelper.showChoiceDialog(
            this,
            title,
            msg,
            onPosBtn,
            listBtn,
            false,
            object : DialogHelper.ChoiceListener {
                override fun onPositiveClick() {
                    openMainScreen(isTermsAndCondition, true)
                }

                override fun onNegativeClick() {
                    openMainScreen(isTermsAndCondition, false)
                }
            }
        )
    }

    /**
     * The type string picked by the caller decides what the single button does: UPDATE opens the
     * store listing and finishes, BLOCK only finishes, and ALERT goes on to the terms dialog or
     * the main screen.
     */
    private fun showUpdateDialog(
        title: String,
        msg: String,
        onPosBtn: String,
        type: String,
        isTermsAndCondition: Boolean
    ) {
        DialogHelper.showAlertDialog(
            this,
            title,
            msg,
            onPosBtn,
            false,
            object : DialogHelper.DialogListener {
                override fun onPositiveClick() {
                    when (type) {
                        "UPDATE" -> {
                            // The market scheme is tried first; if no activity handles it, the
                            // store's web listing is opened instead.
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.taltator.gpstrackindia")
                                    )
                                )
                            } catch (e: ActivityNotFoundException) { // other app(Google play) isn't installed.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.taltator.gpstrackindia")
                                    )
                                )
                            }
                            finish()
                        }

                        "BLOCK" -> {
                            finish()
                        }

                        "ALERT" -> {
                            // ALERT reuses the terms check from openMainScreen, with the accepted
                            // flag passed in from the login response.
                            if (!isTermsAndCondition && "com.taltator.gpstrackindia".contains("iactrackmatrics")) {
                                goToTearmsAndConditionActivity()
                            } else {
                                openMainActivity()
                            }
                        }
                    }
                }
            }
        )
    }

    private fun goToTearmsAndConditionActivity() {
        // A full-screen, non-cancellable dialog showing appConfig.termsUrl; its button is the only
        // way out, and the user moves on only after the server accepts the terms.
        val dialogTermsAndCondition = Dialog(this, R.style.MyDialogStyle)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(
            R.layout.dialog_tearms_and_condition, null
        )
        dialogTermsAndCondition.setCancelable(false)
        val btn = view.findViewById<Button>(R.id.btn_tearms_condition)
        val webView = view.findViewById<WebView>(R.id.webView)
        webView.loadUrl(appConfig.termsUrl)
        dialogTermsAndCondition.setContentView(view)
        val window = dialogTermsAndCondition.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        btn.setOnClickListener { v ->
            if (isNetworkAvailable()) {
                showProgress(true)
                // The observer is attached before acceptTerms is called, so the result cannot
                // arrive unobserved.
                loginViewModel.acceptTermsResult().observe(this) { state ->
                    when (state) {
                        is Resource.Success -> {
                            dialogTermsAndCondition.dismiss()
                            openMainActivity()
                        }

                        is Resource.Failure -> showMessage(state.message)
                        else -> {}
                    }
                }
                loginViewModel.acceptTerms()
            } else {
                showNoInternet()
            }
        }
        dialogTermsAndCondition.setCancelable(false)
        dialogTermsAndCondition.show()
    }

    private fun showForgotPasswordDialog() {
        // Each call replaces alertDialog, and requestPasswordReset dismisses whichever dialog is
        // stored there at the time.
        alertDialog = AlertDialog.Builder(this, R.style.AlerDialogTheme).create()
        val dialogView = View.inflate(
            this,
            R.layout.dialgo_forgot_password,
            null
        )
        alertDialog?.setView(dialogView)
        alertDialog?.setCancelable(false)
        val userEt = dialogView.findViewById<EditText>(R.id.etUserName)
        val cdCancel = dialogView.findViewById<CardView>(R.id.cdCancel)
        val cdSubmit = dialogView.findViewById<CardView>(R.id.cdSubmit)
        cdCancel.setOnClickListener { v -> alertDialog?.dismiss() }
        cdSubmit.setOnClickListener { v ->
            if (userEt.text.toString().trim { it <= ' ' }.length == 0) {
                showMessage(getString(R.string.enter_user_name))
            } else {
                if (isNetworkAvailable()) {
                    requestPasswordReset(userEt.text.toString().trim { it <= ' ' })
                } else {
                    showNoInternet()
                }
            }
        }
        alertDialog?.show()
    }

    /**
     * Sends the user name with the project id. The call runs on the IO scheduler and its callback
     * on the main thread, where the progress indicator is hidden.
     */
    private fun requestPasswordReset(userName: String) {
        showProgress(true)
        apiService.forgotPassword(
            ApiPayload.of(
                Pair("user_name", userName),
                Pair("project_id", prefs.projectId)
            )
        )
            .subscribeOn(IoSchedulerProvider.get())
            .observeOn(MainThreadSchedulerProvider.get())
            .subscribe(
                object : ApiCallback<ApiResponse<JsonData>>(this) {
                    override fun onSuccess(model: ApiResponse<JsonData>) {
                        showProgress(false)
                        // The dialog stays open on failure so the name can be corrected; the
                        // server's message is shown in both cases.
                        if (model.isSuccess) {
                            alertDialog!!.dismiss()
                        }
                        showMessage(model.message)
                    }
                }
            )
    }

    /**
     * Any exception from startActivity, for example ActivityNotFoundException when no app can view
     * the URL, becomes a short message instead of a crash.
     */
    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            showMessage("Browser not found")
        }
    }

    private fun openMainActivity() {
        // Marks the user as logged in before launching, so the next onCreate of this screen
        // auto-logs in.
        prefs.setLoggedIn(true)
        launchActivity(MainActivity::class.java)
        finish()
    }

    /**
     * Used only for the unique-id permission explanation and dismissed by its single Close button.
     */
    private fun showMessageDialog(title: String, message: String) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)
        alertDialog.setNegativeButton(
            getString(R.string.close)
        ) { dialog, _ -> dialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Shows the login panel and stores the default notification tone when [isActivation] is true,
     * otherwise centres the content layout.
     */
    private fun applyLayoutState(isActivation: Boolean) {
        if (isActivation) {
            binding.layoutLogin.visibility = View.VISIBLE
            // Falls back to an empty URI when the system has no default notification tone; either
            // way toString gives the string stored in prefs.
            val uriString =
                RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION)
                    ?: URI("")
            prefs.setNotificationTone(uriString.toString())
            prefs.setToneChanged(false)
        } else {
            // Only the content layout's gravity changes when logged in; the login panel's
            // visibility is left as the layout defines it.
            binding.layoutContent.gravity = Gravity.CENTER_HORIZONTAL
            binding.layoutContent.requestLayout()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 checks two results: index 0 is treated as phone state and index 1 as fine
        // location, and the login is retried only when both are granted.
        when (requestCode) {
            1 -> if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    if (prefs.baseUrl != "") {
                        performLogin()
                    } else {
                        showMessage("Please Contact support team")
                        showProgress(false)
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPhoneStateRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    )
                    // When a rationale may be shown, the explanation dialog opens; otherwise, as
                    // after the user chose not to be asked again, the settings dialog opens.
                    if (showPhoneStateRationale) {
                        showPermissionDialog(
                            resources.getString(R.string.read_phone_state),
                            resources.getString(R.string.read_phone_description)
                        )
                    }
                    if (!showPhoneStateRationale) {
                        showPermissionSettingsDialog()
                    }
                } else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    showLocationRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    // A location denial without a rationale shows nothing further.
                    if (showLocationRationale) showPermissionDialog(
                        resources.getString(R.string.location),
                        resources.getString(R.string.access_fine_location_description)
                    )
                }
            }

            // Code 2 is the unique-id request. Granted shows the copy dialog; denied shows an
            // explanation only when a rationale may be shown.
            2 -> if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCopyDialog(
                        getString(R.string.unique_id),
                        prefs.uniqueId
                    )
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPhoneStateRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    )
                    if (showPhoneStateRationale) {
                        showMessageDialog(
                            getString(R.string.unique_id),
                            getString(R.string.please_allow_unique_id_permission)
                        )
                    }
                }
            }
        }
    }

    /**
     * Closing is matched by title: the phone-state dialog only shows a message, while any other
     * dialog, such as location, retries the login, which still needs the network and a base URL.
     */
    private fun showPermissionDialog(title: String, message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setNegativeButton(
            getString(R.string.close),
            DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int ->
                dialog?.dismiss()
                if (title == resources.getString(R.string.read_phone_state)) {
                    showMessage(getString(R.string.permission_application))
                } else {
                    performLogin()
                }
            })
        builder.show()
    }

    @SuppressLint("ServiceCast")
    fun showCopyDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(
            getString(R.string.copy)
        ) { dialog: DialogInterface?, id: Int ->
            val clipboard =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("imeiNo", prefs.uniqueId)
            clipboard.setPrimaryClip(clip)
            showMessage(
                getString(R.string.copied)
            )
        }
        builder.show()
    }

    override fun onBackPressed() {
        // Exit needs two presses within 3000 ms. Example: presses at 10,000 and 12,500 ms exit,
        // while presses at 10,000 and 13,500 ms show the toast again and restart the window.
        if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            showToast(getString(R.string.back_again_exit))
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    override fun onItemClick(
        adapterView: AdapterView<*>?, view: View, position: Int,
        id: Long
    ) {
        // The item at position supplies both values; the password is set first, then the user
        // name.
        val item = autoCorrectAdapter.getItem(position) as AutoCorrectItem
        binding.etPassword.setText(item.password)
        binding.etUserName.setText(item.userName)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }

    /**
     * Each of these link handlers passes its fixed address to openUrl, so a missing browser gives
     * one message instead of a crash.
     */
    fun onClickPaymentGetWay(view: View) {
        openUrl("https://pages.razorpay.com/exampletrackpayment")
    }

    fun onClickTwitter(view: View) {
        openUrl("https://twitter.com/ExampleTrack")
    }

    fun onClickFb(view: View) {
        openUrl("https://www.facebook.com/exampletrack")
    }

    fun onClickWhatsApp(view: View) {
        openUrl("https://wa.me/910000000000")
    }

    fun onClickYouTube(view: View) {
        openUrl("https://www.youtube.com/channel/UCexampletrackchannel")
    }
}
