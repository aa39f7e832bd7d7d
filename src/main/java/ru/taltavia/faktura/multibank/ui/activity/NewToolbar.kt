/*
 * Holds one read-only list of screen names, kept in the companion of an otherwise empty class,
 * that picks out the fragments and dialogs on which the new toolbar is shown. Every entry is an
 * unqualified class name stored as a String. Some entries are written as string literals and
 * others are taken from imported classes through ::class.java.simpleName, and both forms produce
 * the same kind of value. So GroupPaymentFragment::class.java.simpleName yields
 * "GroupPaymentFragment", just as a literal would. Any membership test against this list therefore
 * has to use a screen's simple class name, not its qualified name or its Class object.
 */
package ru.taltavia.faktura.multibank.ui.activity

import ru.taltavia.faktura.multibank.map.DiscountMapFragment
import ru.taltavia.faktura.multibank.ui.fragment.AccountDocFragment
import ru.taltavia.faktura.multibank.ui.fragment.AdmitadCashbackFragment
import ru.taltavia.faktura.multibank.ui.fragment.CardChangePinFragment
import ru.taltavia.faktura.multibank.ui.fragment.CardIssueDocFragment
import ru.taltavia.faktura.multibank.ui.fragment.CardLimitsFragment
import ru.taltavia.faktura.multibank.ui.fragment.CardLockDocFragment
import ru.taltavia.faktura.multibank.ui.fragment.CardReissueDocFragment
import ru.taltavia.faktura.multibank.ui.fragment.ChangePasswordFragment
import ru.taltavia.faktura.multibank.ui.fragment.ConfirmExchangeTransferFragment
import ru.taltavia.faktura.multibank.ui.fragment.CreditProductsFragment
import ru.taltavia.faktura.multibank.ui.fragment.DepositDocFragment
import ru.taltavia.faktura.multibank.ui.fragment.DepositOpenFormFragment
import ru.taltavia.faktura.multibank.ui.fragment.DiscountsFragment
import ru.taltavia.faktura.multibank.ui.fragment.NotificationsFragment
import ru.taltavia.faktura.multibank.ui.fragment.PasswordRequirementsDialog
import ru.taltavia.faktura.multibank.ui.fragment.PdfDocumentFragment
import ru.taltavia.faktura.multibank.ui.fragment.RegistrationSetLoginFragment
import ru.taltavia.faktura.multibank.ui.fragment.SbpayDownloadFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragment
import ru.taltavia.faktura.multibank.ui.fragment.deposit_open_finish_fragment.DepositOpenFinishFragment
import ru.taltavia.faktura.multibank.ui.fragment.deposit_open_finish_fragment.DepositOpenOkFragment
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiQuestionnaireFragment
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiStartingFragment
import ru.taltavia.faktura.multibank.ui.fragment.fps_sbpay_fragment.FpsSbpayFragment
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.customization_fragment.FpsCustomizationFragment
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.install_bank_fragment.FpsInstallBankFragment
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.me2me_set_default_account_fragment.Me2MeSetDefAccountFragment
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.sbpay_account_management_fragment.FpsSbpayAccountManagementFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewFragment
import ru.taltavia.faktura.multibank.ui.fragment.loan_early_repayment_doc_fragment.LoanEarlyRepaymentDocFragment
import ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment.LoyaltyCategoriesFragment
import ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment.LoyaltyFragment
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.DocListFragment
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailFragment
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailNewFragment
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.MessageListFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan.SmsChangeRatePlanFragment
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSettingsBottomSheetDialog
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionDetailFragment
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionFragment
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionErrorFragment
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionsListFragment
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionsOkFragment
import ru.taltavia.faktura.multibank.ui.fragment.template_settings_fragment.TemplateSettingsFragment
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragment
import ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragment
import ru.taltavia.faktura.multibank.ui.fragment.universal_user_form_fragment.UniversalUserFormFragment
import ru.taltavia.faktura.multibank.ui.fragment.vcard_issue_doc_fragment.VCardIssueDocFragment

class NewToolbar {
    /**
     * The companion's property is initialised once, when the class is first used, so the list is
     * built a single time and shared by every reader. Building it evaluates each ::class.java
     * reference below, so all of those imported fragment and dialog classes must be loadable at
     * that moment.
     */
    companion object {
        /**
         * listOf returns a read-only List that keeps the order written here, and it can't be
         * changed through this reference, so new screens are added by editing this literal.
         * Matching is by simple name only, and package is ignored. DiscountMapFragment comes from
         * the map package and StatementFragment from a nested statement package, yet each is
         * stored just as its bare class name. A literal entry is not tied to any class by the
         * compiler, so renaming a class leaves its literal unchanged and the name no longer
         * matches. An entry written as X::class.java.simpleName follows the rename automatically.
         * Some names appear more than once: "ChoosePhoneTransfer" and
         * "TransferByPhoneSettingsFragment" are each written twice as literals.
         * "NotificationsFragment" appears once as a literal and once through its class. listOf
         * keeps every copy, so a contains check gives the same answer either way, but size and
         * iteration count each copy.
         */
        val FRAGMENTS_WHERE_NEED_SHOW_NEW_TOOLBAR: List<String> = listOf(
            "LoginFragment",
            "MainPageFragment",
            "PaymentsWithTemplatesFragment",
            "SearchFragment",
            "RegistrationFormFragment",
            "EnterModeFragment",
            "GreetingsFragment",
            "LinksFragment",
            "PinCodeFragment",
            "StoriesFragment",
            "StoryFragment",
            "AboutBankFragment",
            "PartnerFragment",
            "MoreFragment",
            "FinancesFragment",
            "HiddenFinancesFragment",
            "NotificationsFragment",
            "ProfileFragment",
            "SettingsProfileFragment",
            "IntroDialog",
            "OperationsFragment",
            "PfmSearchFragment",
            "ChatFragment",
            "ProductShowcaseFragment",
            "OrderCardFragment",
            "CardIssueProductsFragment",
            "DepositProductsFragment",
            "DepositProductTermFragment",
            "DepositProductsFilterFragment",
            "FpsFragment",
            "BudgetFragment",
            "TransferInnerFragment",
            "C2cFragment",
            "CurrencyTransferFragment",
            "PayLoanFragment",
            "ServicePaymentFragment",
            "TransferByPhoneFragment",
            "TransferDpFragment",
            "TransferOtherFragment",
            "CashWithdrawalByQrCodeFragment",
            "AccountProductsFragment",
            "AccountOpenFormFragment",
            "CardDetailFragment",
            "BannerDetailFragment",
            "CardIssueFormFragment",
            "VCardIssueFormFragment",
            "FpsTransferOrganizationFragment",
            "AccountDetailFragment",
            "DepositDetailFragment",
            "LoanDetailFragment",
            "LoanInfoFragment",
            "CardInfoFragment",
            "FreeDocTypesFragment",
            GroupPaymentFragment::class.java.simpleName,
            PreFinalServiceListFragment::class.java.simpleName,
            "ServiceSelectFragment",
            "PhoneTransferFragment",
            "ChoosePhoneTransfer",
            "SubscriptionsFragment",
            "SubscriptionFormFragment",
            "ChoosePhoneTransfer",
            "ChargeSubscriptionFragment",
            "ChargePaymentFragment",
            "OnBoardingFragment",
            "PaymentForServicesFragment",
            "AccountPropsFragment",
            "InviteFriendFragment",
            "IntraSettingsFragment",
            "DocumentsForSignFragment",
            "SignDocumentFragment",
            "SignDocumentSuccessFragment",
            "CoursesFragment",
            "FpsSettingsFragment",
            "ErrorFragment",
            "LoanPropsFragment",
            "PromoItemFragment",
            "VadsTransferFragment",
            "PhotoForBankFragment",
            "FinalPhotoForBankFragment",
            "TransferByPhoneSettingsFragment",
            "DepositMultiPropsFragment",
            "DepositProductMultiTerm",
            "TransferByPhoneSettingsFragment",
            "SearchBankFragment",
            "Me2MeRequestMoneyFragment",
            "FpsMe2MeFragment",
            "SearchItemFragment",
            "SelectItemsFilteredDialog",
            "SearchAddressFragment",
            "ItemsFilteredDialog",
            "MapBankFilterDialog",
            TemplateSettingsFragment::class.java.simpleName,
            ConfirmExchangeTransferFragment::class.java.simpleName,
            "AddFieldsMultipleFragment",
            "ChooseServiceFragment",
            "LoanScheduleFragment",
            "CardChangeStateFragment",
            "ExpectOnlineConversionFragment",
            "CardWebViewFragment",
            "AboutAppFragment",
            "EbsStartingFragment",
            "SuccessFragment",
            "EbsErrorFragment",
            "RegularPayFragment",
            FpsSbpayFragment::class.java.simpleName,
            CardChangePinFragment::class.java.simpleName,
            LoyaltyFragment::class.java.simpleName,
            LoyaltyCategoriesFragment::class.java.simpleName,
            RbiQuestionnaireFragment::class.java.simpleName,
            NotificationsFragment::class.java.simpleName,
            DocListFragment::class.java.simpleName,
            MessageListFragment::class.java.simpleName,
            UniversalUserFormFragment::class.java.simpleName,
            DepositDocFragment::class.java.simpleName,
            LoanEarlyRepaymentDocFragment::class.java.simpleName,
            AccountDocFragment::class.java.simpleName,
            CardReissueDocFragment::class.java.simpleName,
            VCardIssueDocFragment::class.java.simpleName,
            CardLockDocFragment::class.java.simpleName,
            CardIssueDocFragment::class.java.simpleName,
            SmsInformingFragment::class.java.simpleName,
            SmsChangeRatePlanFragment::class.java.simpleName,
            SbpayDownloadFragment::class.java.simpleName,
            FreeDocDetailFragment::class.java.simpleName,
            FreeDocDetailNewFragment::class.java.simpleName,
            AdmitadCashbackFragment::class.java.simpleName,
            SbpSettingsBottomSheetDialog::class.java.simpleName,
            FpsInstallBankFragment::class.java.simpleName,
            FpsCustomizationFragment::class.java.simpleName,
            Me2MeSetDefAccountFragment::class.java.simpleName,
            FpsSbpayAccountManagementFragment::class.java.simpleName,
            SbpSubscriptionFragment::class.java.simpleName,
            SubscriptionsOkFragment::class.java.simpleName,
            SubscriptionErrorFragment::class.java.simpleName,
            SubscriptionsListFragment::class.java.simpleName,
            SbpSubscriptionDetailFragment::class.java.simpleName,
            DepositOpenFinishFragment::class.java.simpleName,
            DepositOpenFormFragment::class.java.simpleName,
            DepositOpenOkFragment::class.java.simpleName,
            CreditProductsFragment::class.java.simpleName,
            CardLimitsFragment::class.java.simpleName,
            DiscountsFragment::class.java.simpleName,
            DiscountMapFragment::class.java.simpleName,
            PasswordRequirementsDialog::class.java.simpleName,
            ChangePasswordFragment::class.java.simpleName,
            RegistrationSetLoginFragment::class.java.simpleName,
            PdfDocumentFragment::class.java.simpleName,
            TemplatesFragment::class.java.simpleName,
            CreateTemplateGroupFragment::class.java.simpleName,
            UnionPayTransferFragment::class.java.simpleName,
            TemplateGroupViewFragment::class.java.simpleName,
            TemplateGroupPayFragment::class.java.simpleName,
            RbiStartingFragment::class.java.simpleName,
            StatementFragment::class.java.simpleName
        )
    }
}
