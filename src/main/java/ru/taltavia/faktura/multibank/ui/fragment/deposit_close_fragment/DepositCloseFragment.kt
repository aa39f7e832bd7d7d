/*
 * Builds, fills and submits a form that closes a deposit and sends its money to accounts the user
 * picks. requestData takes the deposit from the arguments and sets up the calculator link and the
 * attention text. It restores the close form from saved state or requests it; FormRequestListener
 * stores the reply and calls checkForm. createForm adds one block of controls per account, keyed
 * by a prefix plus the currency code. getServiceForm later reads those same keys back into the
 * service form sent by createRequest. accountsLoaded calls checkForm only when the account check
 * returns 0.
 */
package ru.taltavia.faktura.multibank.ui.fragment.deposit_close_fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.InsteadOfContentRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.request.CloseDepositRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.DepositCloseFormRequest
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.datamanager.NoValidFormException
import ru.taltavia.faktura.multibank.model.Deposit
import ru.taltavia.faktura.multibank.model.DepositCloseForm
import ru.taltavia.faktura.multibank.model.DepositCloseFormAccount.Bank.BankKind
import ru.taltavia.faktura.multibank.model.DepositCloseServiceForm
import ru.taltavia.faktura.multibank.model.forms.AccountsRequestHelper
import ru.taltavia.faktura.multibank.model.forms.ComboboxControl
import ru.taltavia.faktura.multibank.model.forms.Field
import ru.taltavia.faktura.multibank.model.forms.SelectItem
import ru.taltavia.faktura.multibank.model.forms.ValidateControl
import ru.taltavia.faktura.multibank.ui.fragment.DepositCloseCalculatorFragment
import ru.taltavia.faktura.multibank.ui.fragment.FormFragment
import ru.taltavia.faktura.multibank.ui.fragment.NotificationsFragment
import ru.taltavia.faktura.multibank.ui.fragment.SearchItemFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.DepositDetailFragment
import ru.taltavia.faktura.multibank.ui.fragment.profile_fragment.ProfileViewModel
import ru.taltavia.faktura.multibank.ui.view.ViewStateWithBtn
import ru.taltavia.faktura.multibank.util.ValidatorUtils
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.network.request.Request

class DepositCloseFragment : FormFragment(), AccountsRequestHelper.Host, SearchItemFragment.Host {

    /**
     * Set only when the arguments carry a deposit; while it is null, createRequest returns no
     * request.
     */
    private var deposit: Deposit? = null
    /**
     * Comes either from saved state under "saved_bundle_data" or from FormRequestListener.
     * createForm throws while it is null, and getServiceForm dereferences it with !!.
     */
    private var closeForm: DepositCloseForm? = null
    override lateinit var accountsRequestHelper: AccountsRequestHelper

    /**
     * Assigned only when the close form has reasons. getServiceForm treats a non-null value as the
     * sign that a reason must be sent.
     */
    private var reason: ValidateControl? = null
    /**
     * Assigned together with reason, so it is non-null whenever reason is. The reason combobox
     * callable toggles its visibility.
     */
    private var reasonComment: ValidateControl? = null
    private var attentionText: TextView? = null
    private var calculator: View? = null

    override val layout get() = R.layout.fragment_deposit_close_form

    /**
     * Does nothing when the arguments hold no deposit. The helper, the views and the form request
     * are then never set up.
     */
    override fun requestData(savedInstanceState: Bundle?) {
        val deposit = DepositDetailFragment.getDeposit(arguments)
        if (deposit != null) {
            this.deposit = deposit
            calculator = viewState?.content?.findViewById(R.id.calculator)
            calculator?.setOnClickListener { innerClick(DepositCloseCalculatorFragment.newInstance(deposit.id)) }
            attentionText = viewState?.content?.findViewById(R.id.attention_text)
            (viewState as ViewStateWithBtn).setBtnText(R.string.close_the_deposit)
            accountsRequestHelper = AccountsRequestHelper(this, savedInstanceState)
            // After a configuration change, the parcelled form saved by onSaveInstanceState is
            // reused so the server is not asked again.
            closeForm = if (savedInstanceState == null) {
                null
            } else {
                savedInstanceState.getParcelable<DepositCloseForm>("saved_bundle_data")
            }
            if (closeForm == null) {
                sendRequest(
                    DepositCloseFormRequest(deposit.id)
                        .addListener(FormRequestListener(this))
                )
            }
            // Runs whether the form was restored or requested; its outcome arrives in
            // accountsLoaded.
            accountsRequestHelper.checkAccounts()
        }
    }

    /**
     * The missing-form message is shown through NoValidFormException instead of a form.
     */
    override fun createForm() {
        if (closeForm == null) {
            throw NoValidFormException(getStringFromRemote(R.string.to_close_deposit_contact_your_bank))
        }
        val selectedBankSettings = BanksHelper.getSelectedBankSettings()
        // True only when bank settings exist and account20only() returns true; null settings give
        // false.
        val hide20 = selectedBankSettings?.account20only() == true
        calculator?.visibility = if (closeForm?.isCalcAvailable == true) View.VISIBLE else View.GONE
        attentionText?.setText(if (closeForm?.isExpired == true) R.string.amount_at_closing_may_be_different_from_deposit else R.string.date_of_closure_has_not_come_yet)

        formLayout.run {
            addColorTitle(R.string.transfer_money)
            addDividerThin()

            val closeForm = this@DepositCloseFragment.closeForm
            if (closeForm != null) {
                // An earlier build's payee observers go, so each build adds one textbox per account.
                ViewModelProviders.of(requireActivity()).get(ProfileViewModel::class.java).userNameLiveData.removeObservers(this@DepositCloseFragment)
                // Each account gets a source control, a bank combobox and controls for every bank
                // kind it offers. Only the controls of the chosen kind stay visible.
                for (account in closeForm.accounts) {
                    val currencyCode = account.currencyCode
                    val fromField = Field.newCombobox(R.string.transfer_from_account, true)
                    addAccountsControl(fromField, this@DepositCloseFragment)
                        .setChosenProduct(account)
                        .hideErrorHard()
                        .setBigTitle()
                    // The bank combobox is keyed by the bare currency code, and getServiceForm
                    // looks it up by that key. For code "EUR", the other controls are "userEUR",
                    // "innerToEUR", "otherToEUR", "userBankEUR" and "userToEUR".
                    val bankField = Field.newCombobox(currencyCode, R.string.transfer_to_account, null, true, null)
                    val btnBank = addCombobox(bankField)
                    btnBank.setBigTitle()

                    // A payee textbox is added each time the user name is emitted. It may appear
                    // after the bank callable has run, and then it keeps its default visibility.
                    ViewModelProviders.of(requireActivity()).get(ProfileViewModel::class.java).userNameLiveData.observe(this@DepositCloseFragment) { userName: String ->
                        val payeeField = Field.newTextbox(USER + currencyCode, R.string.detail_payee, userName, true)
                        formLayout.addTextbox(payeeField)
                    }
                    // The capacity of 3 is only a starting size; the list grows if an account
                    // lists more banks.
                    val banks = ArrayList<SelectItem>(3)
                    for (bank in account.banks) {
                        // The item id is the kind's enum name. The callable and getServiceForm
                        // pass the selected value to BankKind.getKind to map it back.
                        banks.add(SelectItem(bank.kind.name, bank.getName(context)))
                        when (bank.kind) {
                            BankKind.OWN -> {
                                // Own-bank transfers choose from the bank's list of destination
                                // accounts.
                                val innerToField = Field.newCombobox(
                                    INNER_TO + currencyCode,
                                    R.string.choose_account,
                                    bank.toAccounts,
                                    true,
                                    null
                                )
                                addAccountsControl(innerToField, this@DepositCloseFragment)
                            }
                            BankKind.OTHER -> {
                                // Prefilled with bank.toAccount; the last argument is the inverse
                                // of isCanChangeAccount.
                                val otherToField = Field.newAccountTextboxField(
                                    context,
                                    OTHER_TO + currencyCode,
                                    R.string.account_recipient,
                                    bank.toAccount,
                                    hide20,
                                    true,
                                    !bank.isCanChangeAccount
                                )
                                addTextbox(otherToField)
                            }
                            // A free-entry bank needs two inputs: a bank name with autocomplete
                            // and an empty recipient account.
                            BankKind.USER_INPUT -> {
                                val userBankField = Field.newTextbox(
                                    USER_BANK + currencyCode,
                                    R.string.account_props_bank,
                                    R.string.bank_hint,
                                    null,
                                    false,
                                    false,
                                    true
                                )
                                addAutoComplete(userBankField, this@DepositCloseFragment)
                                val userToField = Field.newAccountTextboxField(
                                    context,
                                    USER_TO + currencyCode,
                                    R.string.account_recipient,
                                    null,
                                    hide20,
                                    true,
                                    false
                                )
                                addAccountTextbox(userToField, hide20)
                            }
                            else -> {
                            }
                        }
                    }
                    // Kinds absent from account.banks have no controls, so their lookups in the
                    // callable below return null.
                    btnBank.validateLoadedData(banks)
                    // Show only the controls that belong to the chosen bank kind
                    btnBank.setCallable(Runnable {
                        // Visibility table: OWN shows only innerTo. OTHER shows the payee and
                        // otherTo. USER_INPUT shows the payee, userBank and userTo. An
                        // unrecognised kind hides all five.
                        val kind = BankKind.getKind(btnBank.value)
                        var user: Int
                        var inner: Int
                        var other: Int
                        var userBank: Int
                        var userTo: Int
                        when (kind) {
                            BankKind.USER_INPUT -> {
                                user = View.VISIBLE
                                inner = View.GONE
                                other = View.GONE
                                userBank = View.VISIBLE
                                userTo = View.VISIBLE
                            }
                            BankKind.OWN -> {
                                user = View.GONE
                                inner = View.VISIBLE
                                other = View.GONE
                                userBank = View.GONE
                                userTo = View.GONE
                            }
                            BankKind.OTHER -> {
                                user = View.VISIBLE
                                inner = View.GONE
                                other = View.VISIBLE
                                userBank = View.GONE
                                userTo = View.GONE
                            }
                            else -> {
                                user = View.GONE
                                inner = View.GONE
                                other = View.GONE
                                userBank = View.GONE
                                userTo = View.GONE
                            }
                        }
                        // Lookups for controls that were never added return null, and
                        // setControlVisibility ignores them.
                        setControlVisibility(
                            formLayout.getValidateControl(USER + currencyCode),
                            user
                        )
                        setControlVisibility(
                            formLayout.getValidateControl(INNER_TO + currencyCode),
                            inner
                        )
                        setControlVisibility(
                            formLayout.getValidateControl(OTHER_TO + currencyCode),
                            other
                        )
                        setControlVisibility(
                            formLayout.getValidateControl(USER_BANK + currencyCode),
                            userBank
                        )
                        setControlVisibility(
                            formLayout.getValidateControl(USER_TO + currencyCode),
                            userTo
                        )
                    })
                    addDivider()
                }

                // With no reasons, no reason controls are added and the service form gets no
                // reason id.
                if (!closeForm.reasons.isNullOrEmpty()) {
                    val items = ArrayList<SelectItem>(closeForm.reasons.size)
                    for (item in closeForm.reasons) {
                        items.add(SelectItem(item.id, item.name))
                    }
                    // A null key; the control is kept in the reason field and not looked up by
                    // key.
                    val reasonsField = Field.newCombobox(
                        null,
                        R.string.the_reason_for_closing,
                        items,
                        true,
                        null
                    )
                    reason = addCombobox(reasonsField)

                    val commentField = Field.newTextbox(
                        null,
                        R.string.reason_comment,
                        R.string.empty,
                        null,
                        false,
                        false,
                        true
                    )
                    // The free-text comment must match the name pattern validator.
                    commentField.addValidator(ValidatorUtils.getNamePatternValidator(context))
                    reasonComment = addTextbox(commentField)

                    val reasonControl = reason as ComboboxControl?
                    if (reasonControl != null) {
                        // The comment field is visible only when the chosen reason has
                        // isNeedClarify true. An unknown id or a null item hides it.
                        reasonControl.setCallable(Runnable {
                            val item = closeForm.getReason(reason?.getValue())
                            setControlVisibility(
                                reasonComment,
                                if (item?.isNeedClarify == true) View.VISIBLE else View.GONE
                            )
                        })
                    }
                }
            }

            // The agreement HTML is added last, below all account blocks and reason controls.
            addHtmlText(this@DepositCloseFragment.closeForm?.agreement)
        }
    }

    /**
     * Accepts null so callers can pass a getValidateControl lookup without checking it.
     */
    private fun setControlVisibility(control: ValidateControl?, visibility: Int) {
        control?.setVisibility(visibility)
    }

    /**
     * Builds the close request from the deposit id and the service form filled from the current
     * control values.
     */
    override fun createRequest(): Request? {
        val deposit = this.deposit
        return if (deposit == null) null else CloseDepositRequest(deposit.id, getServiceForm())
    }

    /**
     * Requires closeForm to be loaded. It fills the object from closeForm.serviceForm with the
     * chosen reason and destinations, then returns it.
     */
    private fun getServiceForm(): DepositCloseServiceForm {
        val serviceForm = closeForm!!.serviceForm
        if (reason != null) {
            val reasonId = reason?.getValue()
            // A hidden comment is sent as null even if text was typed before the reason changed.
            val comment = if (reasonComment!!.isVisible) reasonComment!!.getValue() else null
            serviceForm.setReasonId(reasonId, comment)
        }

        val accounts = serviceForm.accounts
        if (!accounts.isNullOrEmpty()) {
            for (item in accounts) {
                val currencyCode = item.getCurrencyCode()
                // The !! throws if a service-form account has no bank combobox, that is, no
                // close-form account with the same currency code.
                val bankControl = formLayout.getValidateControl(currencyCode)!!
                // The kind is recorded on the item before the destination is read, so an unknown
                // kind is still set, just with no account.
                val kind = BankKind.getKind(bankControl.getValue())
                item.setBankKind(kind)
                when (kind) {
                    BankKind.OWN -> {
                        val toAccounts = formLayout.getValidateControl(INNER_TO + currencyCode)
                        // If a kind's control is missing, the item's account is left as it was.
                        if (toAccounts != null) {
                            item.setAccount(toAccounts.getValue())
                        }
                    }
                    BankKind.OTHER -> {
                        val toAccount = formLayout.getValidateControl(OTHER_TO + currencyCode)
                        if (toAccount != null) {
                            item.setAccount(toAccount.getValue())
                        }
                    }
                    BankKind.USER_INPUT -> {
                        val userBank = formLayout.getValidateControl(USER_BANK + currencyCode)
                        val userTo = formLayout.getValidateControl(USER_TO + currencyCode)
                        // Both the bank name and the account must exist before setUserAccount is
                        // called with the pair.
                        if (userBank != null && userTo != null) {
                            item.setUserAccount(userBank.getValue(), userTo.getValue())
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        return serviceForm
    }

    /**
     * 0 lets the form be checked and built. Any other value is passed to setEmptyShow, and the
     * submit button is hidden.
     */
    override fun accountsLoaded(resultAccountsLoaded: Int) {
        if (resultAccountsLoaded == 0) {
            checkForm()
        } else {
            with(viewState as ViewStateWithBtn) {
                setEmptyShow(resultAccountsLoaded)
                setEmptyImage(R.drawable.empty_payments)
                setBtnHide()
            }
        }
    }

    /**
     * Embeds the "go to" phrase in the completion message.
     */
    override fun getConfirmMessage() =
        getStringFromRemote(R.string.application_complete, getString(R.string.application_complete_go_to))

    /**
     * The clickable part is offered only when the selected bank's settings have isShowDocsSection
     * true.
     */
    override fun getClickableSpanText(): String? {
        if (needShowClickableSpan()) {
            return getStringFromRemote(R.string.application_complete_go_to)
        }
        return null
    }

    /**
     * Opens notifications through the drawer; nothing happens when drawerMenu is null.
     */
    override fun onSpanClick() {
        drawerMenu?.onDrawerItemClick(NotificationsFragment(), false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the key requestData reads. A null form is stored as null, so the form is requested
        // again on restore.
        outState.putParcelable("saved_bundle_data", closeForm)
    }

    override fun onScreenView() {
        Analytics.onScreenView("screen_close_deposit", null)
    }

    private fun needShowClickableSpan() = BanksHelper.getSelectedBankSettings()?.isShowDocsSection == true

    /**
     * Handles the form request result.
     */
    private class FormRequestListener(fragment: DepositCloseFragment) :
        InsteadOfContentRequestListener<DepositCloseFragment>(fragment, null) {
        public override fun setBundle(resultData: Bundle) {
            with(fragment) {
                // The form is read under "json/depositCloseForm", then checkForm runs with it in
                // place.
                closeForm = resultData.getParcelable("json/depositCloseForm")
                checkForm()
            }
        }
    }

    /**
     * Prefixes joined to an account's currency code to key that account's controls.
     */
    companion object {
        private const val USER_BANK = "userBank"
        private const val USER_TO = "userTo"

        private const val INNER_TO = "innerTo"
        private const val USER = "user"

        private const val OTHER_TO = "otherTo"

        /**
         * Creates the fragment with no arguments; requestData looks for the deposit in the
         * arguments.
         */
        fun newInstance(): Fragment {
            return DepositCloseFragment()
        }
    }
}
