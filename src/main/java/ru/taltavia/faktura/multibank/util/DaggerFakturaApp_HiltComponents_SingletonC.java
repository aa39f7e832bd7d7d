/*
 * Builds and holds the object graph for the app's dependency injection, using Dagger and Hilt. A
 * root component keeps app-wide objects: the storage interactors, one Retrofit instance with the
 * API interfaces built from it, and a statement repository. Nested components for
 * retained-activity, activity, fragment, view, view-with-fragment, service and ViewModel scopes
 * are each made by a builder that captures its parent components, so lower scopes reach the root's
 * cached providers. Root providers are SwitchingProviders that map an integer id to a construction
 * path, wrapped in DoubleCheck so each object is built once on first request. ViewModels are built
 * fresh in ViewModelCImpl, reached through a map keyed by class name and a matching key set
 * returned from the activity's factory.
 */
package ru.taltavia.faktura.multibank.util;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.taltavia.faktura.multibank.executor.group_payment.ClearGroupPaymentCacheExecutor;
import ru.taltavia.faktura.multibank.network.ApiChina;
import ru.taltavia.faktura.multibank.network.ApiConfirmGroup;
import ru.taltavia.faktura.multibank.network.ApiDaggerModule;
import ru.taltavia.faktura.multibank.network.ApiDaggerModule_GetApiConfirmGroupFactory;
import ru.taltavia.faktura.multibank.network.ApiDaggerModule_GetApiMobwsFactory;
import ru.taltavia.faktura.multibank.network.ApiDaggerModule_GetApiPaymentsWithTemplatesFactory;
import ru.taltavia.faktura.multibank.network.ApiDaggerModule_GetApiSmsInformingFactory;
import ru.taltavia.faktura.multibank.network.ApiDaggerModule_GetChinaFactory;
import ru.taltavia.faktura.multibank.network.ApiDaggerModule_GetCreateTemplateGroupFactory;
import ru.taltavia.faktura.multibank.network.ApiDaggerModule_GetRetrofitFactory;
import ru.taltavia.faktura.multibank.network.ApiMOBWS;
import ru.taltavia.faktura.multibank.network.ApiPaymentsWithTemplates;
import ru.taltavia.faktura.multibank.network.ApiSmsInforming;
import ru.taltavia.faktura.multibank.network.ApiTemplateGroup;
import ru.taltavia.faktura.multibank.storage.group_payment.CurrentNumberOfSelectedServiceInteractor;
import ru.taltavia.faktura.multibank.storage.group_payment.CurrentOrderIdOfEditedServiceInteractor;
import ru.taltavia.faktura.multibank.storage.group_payment.DataOrderListInteractor;
import ru.taltavia.faktura.multibank.storage.group_payment.FoundedServicesListInteractor;
import ru.taltavia.faktura.multibank.storage.group_payment.FullAddressInteractor;
import ru.taltavia.faktura.multibank.storage.group_payment.SelectedPaymentItemsListInteractor;
import ru.taltavia.faktura.multibank.storage.group_payment.TemplatesOfSelectedGroupInteractor;
import ru.taltavia.faktura.multibank.ui.activity.BaseActivity;
import ru.taltavia.faktura.multibank.ui.activity.MainActivity;
import ru.taltavia.faktura.multibank.ui.activity.base_activity.BaseActivityHiltViewModel;
import ru.taltavia.faktura.multibank.ui.activity.base_activity.BaseActivityHiltViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.FormFragment;
import ru.taltavia.faktura.multibank.ui.fragment.FormFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.FormFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.customization_fragment.FpsCustomizationFragment;
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.sbpay_account_management_fragment.FpsSbpayAccountManagementFragment;
import ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment.GetServicesByAddressFragment;
import ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment.GetServicesByAddressFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment.GetServicesByAddressFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.PreFinalSelectedGroupInteractor;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SelectedGroupInteractor;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupsListInteractor;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupFragment;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.TemplateGroupRepository;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayFragment;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragment;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListRepository;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragment;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentRepository;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewFragment;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailFragment;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailNewFragment;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailNewRepository;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailNewViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailNewViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailRepository;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragment;
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesRepository;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsCurrentRatePlanInteractor;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingRepository;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan.SmsChangeRatePlanFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan.SmsChangeRatePlanFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan.SmsChangeRatePlanFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementRepository;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpRepository;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSettingsBottomSheetDialog;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSettingsViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionDetailFragment;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionDetailViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionFragment;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionsListViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionErrorFragment;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionErrorViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionsListFragment;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionsOkFragment;
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragment;
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragment;
import ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragmentViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferRepository;

/**
 * Root component implementation. The only way to create it is through builder(); the constructor
 * is private and fills every provider field before the instance escapes.
 */
public final class DaggerFakturaApp_HiltComponents_SingletonC extends FakturaApp_HiltComponents.SingletonC {
  /**
   * Kept so ActivityCImpl can get the Application instance from it when it builds the ViewModel
   * factory.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Passed into every API factory call and into the Retrofit factory, so all network objects are
   * produced from this one module instance.
   */
  private final ApiDaggerModule apiDaggerModule;

  /**
   * Self reference handed to every child builder, child component and SwitchingProvider, giving
   * nested code access to the private provider fields below.
   */
  private final DaggerFakturaApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Each Provider field in this block is assigned exactly once in initialize, always as
   * DoubleCheck wrapping a SwitchingProvider. DoubleCheck keeps the first object built and returns
   * it on every later get, so all components and ViewModels share one instance per type.
   */
  private Provider<ApiConfirmGroup> getApiConfirmGroupProvider;

  private Provider<ClearGroupPaymentCacheExecutor> clearGroupPaymentCacheExecutorProvider;

  private Provider<SelectedPaymentItemsListInteractor> selectedPaymentItemsListInteractorProvider;

  private Provider<DataOrderListInteractor> dataOrderListInteractorProvider;

  private Provider<CurrentNumberOfSelectedServiceInteractor> currentNumberOfSelectedServiceInteractorProvider;

  private Provider<CurrentOrderIdOfEditedServiceInteractor> currentOrderIdOfEditedServiceInteractorProvider;

  private Provider<PreFinalSelectedGroupInteractor> preFinalSelectedGroupInteractorProvider;

  /**
   * Shared Retrofit. Every API helper method reads this provider, so all API interfaces are
   * created from the same Retrofit object no matter which one is requested first.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<ApiTemplateGroup> getCreateTemplateGroupProvider;

  private Provider<ApiMOBWS> getApiMobwsProvider;

  private Provider<FullAddressInteractor> fullAddressInteractorProvider;

  private Provider<FoundedServicesListInteractor> foundedServicesListInteractorProvider;

  private Provider<ApiPaymentsWithTemplates> getApiPaymentsWithTemplatesProvider;

  private Provider<TemplatesOfSelectedGroupInteractor> templatesOfSelectedGroupInteractorProvider;

  private Provider<TemplateGroupsListInteractor> templateGroupsListInteractorProvider;

  private Provider<SelectedGroupInteractor> selectedGroupInteractorProvider;

  private Provider<SmsCurrentRatePlanInteractor> smsCurrentRatePlanInteractorProvider;

  private Provider<ApiSmsInforming> getApiSmsInformingProvider;

  /**
   * This is the only repository held at root level. The other repositories are built anew each
   * time a ViewModel needs one, but StatementFragmentViewModel always receives this single cached
   * instance.
   */
  private Provider<StatementRepository> statementRepositoryProvider;

  private Provider<ApiChina> getChinaProvider;

  /**
   * Stores both modules first and then runs initialize. The SwitchingProviders read these fields
   * only when get is called, so nothing is looked up while construction is still in progress.
   */
  private DaggerFakturaApp_HiltComponents_SingletonC(ApiDaggerModule apiDaggerModuleParam,
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.apiDaggerModule = apiDaggerModuleParam;
    initialize(apiDaggerModuleParam, applicationContextModuleParam);

  }

  /**
   * Entry point for creating the component. The caller must supply an ApplicationContextModule
   * before build; ApiDaggerModule is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the executor from the five cached storage interactors. The executor therefore acts on
   * the same interactor objects that FormFragmentViewModel and
   * PreFinalServiceListFragmentViewModel receive. It runs only through SwitchingProvider id 0, and
   * DoubleCheck keeps its result, so in practice it runs at most once.
   */
  private ClearGroupPaymentCacheExecutor clearGroupPaymentCacheExecutor() {
    return new ClearGroupPaymentCacheExecutor(selectedPaymentItemsListInteractorProvider.get(), dataOrderListInteractorProvider.get(), currentNumberOfSelectedServiceInteractorProvider.get(), currentOrderIdOfEditedServiceInteractorProvider.get(), preFinalSelectedGroupInteractorProvider.get());
  }

  /**
   * Example trace: the first getCreateTemplateGroupProvider.get() reaches SwitchingProvider id 6,
   * which lands here and calls getRetrofitProvider.get() (id 7). That call builds Retrofit and
   * caches it. A later apiMOBWS() call then receives the same Retrofit without building it again.
   */
  private ApiTemplateGroup apiTemplateGroup() {
    return ApiDaggerModule_GetCreateTemplateGroupFactory.getCreateTemplateGroup(apiDaggerModule, getRetrofitProvider.get());
  }

  /**
   * Produces the ApiMOBWS interface from the shared Retrofit. Its result is cached by
   * getApiMobwsProvider, and that one interface backs StatementRepository, FreeDocDetail
   * repositories and SbpRepository.
   */
  private ApiMOBWS apiMOBWS() {
    return ApiDaggerModule_GetApiMobwsFactory.getApiMobws(apiDaggerModule, getRetrofitProvider.get());
  }

  /**
   * Produces the payments-with-templates interface from the shared Retrofit. Reached only via
   * SwitchingProvider id 11, whose DoubleCheck wrapper keeps the single result.
   */
  private ApiPaymentsWithTemplates apiPaymentsWithTemplates() {
    return ApiDaggerModule_GetApiPaymentsWithTemplatesFactory.getApiPaymentsWithTemplates(apiDaggerModule, getRetrofitProvider.get());
  }

  /**
   * Produces the interface used by PreFinalServiceListRepository. Reached via SwitchingProvider id
   * 15 and cached there.
   */
  private ApiConfirmGroup apiConfirmGroup() {
    return ApiDaggerModule_GetApiConfirmGroupFactory.getApiConfirmGroup(apiDaggerModule, getRetrofitProvider.get());
  }

  /**
   * Produces the interface used by SmsInformingRepository. Reached via SwitchingProvider id 17 and
   * cached there.
   */
  private ApiSmsInforming apiSmsInforming() {
    return ApiDaggerModule_GetApiSmsInformingFactory.getApiSmsInforming(apiDaggerModule, getRetrofitProvider.get());
  }

  /**
   * Gets ApiMOBWS through its cached provider (id 8) rather than calling apiMOBWS() directly, so
   * the repository shares the interface instance used by other repositories.
   */
  private StatementRepository statementRepository() {
    return new StatementRepository(getApiMobwsProvider.get());
  }

  /**
   * Produces the interface for UnionPayTransferRepository from the shared Retrofit. Reached via
   * SwitchingProvider id 19.
   */
  private ApiChina apiChina() {
    return ApiDaggerModule_GetChinaFactory.getChina(apiDaggerModule, getRetrofitProvider.get());
  }

  /**
   * Assigns all twenty root providers. Ids are not in line order: for example, id 0 is assigned
   * after ids 1 to 5, and id 7 before id 6. Because get reads the fields lazily, the only
   * requirement is that every field is set before the first get. That holds because this runs
   * inside the constructor.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApiDaggerModule apiDaggerModuleParam,
      final ApplicationContextModule applicationContextModuleParam) {
    this.selectedPaymentItemsListInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SelectedPaymentItemsListInteractor>(singletonC, 1));
    this.dataOrderListInteractorProvider = DoubleCheck.provider(new SwitchingProvider<DataOrderListInteractor>(singletonC, 2));
    this.currentNumberOfSelectedServiceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<CurrentNumberOfSelectedServiceInteractor>(singletonC, 3));
    this.currentOrderIdOfEditedServiceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<CurrentOrderIdOfEditedServiceInteractor>(singletonC, 4));
    this.preFinalSelectedGroupInteractorProvider = DoubleCheck.provider(new SwitchingProvider<PreFinalSelectedGroupInteractor>(singletonC, 5));
    // The executor's provider is set after the five interactor providers it depends on. With lazy
    // reads this order is not required for correctness, but a new binding must still be added here
    // to avoid a NullPointerException on first use.
    this.clearGroupPaymentCacheExecutorProvider = DoubleCheck.provider(new SwitchingProvider<ClearGroupPaymentCacheExecutor>(singletonC, 0));
    // Set before the API providers that call getRetrofitProvider.get() inside their construction
    // methods.
    this.getRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 7));
    this.getCreateTemplateGroupProvider = DoubleCheck.provider(new SwitchingProvider<ApiTemplateGroup>(singletonC, 6));
    this.getApiMobwsProvider = DoubleCheck.provider(new SwitchingProvider<ApiMOBWS>(singletonC, 8));
    this.fullAddressInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FullAddressInteractor>(singletonC, 9));
    this.foundedServicesListInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FoundedServicesListInteractor>(singletonC, 10));
    this.getApiPaymentsWithTemplatesProvider = DoubleCheck.provider(new SwitchingProvider<ApiPaymentsWithTemplates>(singletonC, 11));
    this.templatesOfSelectedGroupInteractorProvider = DoubleCheck.provider(new SwitchingProvider<TemplatesOfSelectedGroupInteractor>(singletonC, 12));
    this.templateGroupsListInteractorProvider = DoubleCheck.provider(new SwitchingProvider<TemplateGroupsListInteractor>(singletonC, 13));
    this.selectedGroupInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SelectedGroupInteractor>(singletonC, 14));
    this.getApiConfirmGroupProvider = DoubleCheck.provider(new SwitchingProvider<ApiConfirmGroup>(singletonC, 15));
    this.smsCurrentRatePlanInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SmsCurrentRatePlanInteractor>(singletonC, 16));
    this.getApiSmsInformingProvider = DoubleCheck.provider(new SwitchingProvider<ApiSmsInforming>(singletonC, 17));
    // Caching the repository here makes every StatementFragmentViewModel share one
    // StatementRepository for the lifetime of this component.
    this.statementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StatementRepository>(singletonC, 18));
    this.getChinaProvider = DoubleCheck.provider(new SwitchingProvider<ApiChina>(singletonC, 19));
  }

  /**
   * The body is empty, so calling this leaves the FakturaApp instance unchanged.
   */
  @Override
  public void injectFakturaApp(FakturaApp fakturaApp) {
  }

  /**
   * Returns a new builder on each call. Each build then creates a separate ActivityRetainedCImpl
   * with its own lifecycle provider, while all of them share this root.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Returns a new builder that needs a Service before build. The resulting component keeps only
   * the root reference.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Collects the two modules for the root component. Setters reject null immediately, and build
   * checks the required one.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private ApiDaggerModule apiDaggerModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * instead of later inside the graph.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Optional. If it is never called, build substitutes a new ApiDaggerModule.
     */
    public Builder apiDaggerModule(ApiDaggerModule apiDaggerModule) {
      this.apiDaggerModule = Preconditions.checkNotNull(apiDaggerModule);
      return this;
    }

    /**
     * Order matters: the default ApiDaggerModule is filled in first, then the context module is
     * checked. checkBuilderRequirement throws IllegalStateException if applicationContextModule
     * was never set, because nothing can provide the Application otherwise.
     */
    public FakturaApp_HiltComponents.SingletonC build() {
      if (apiDaggerModule == null) {
        this.apiDaggerModule = new ApiDaggerModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerFakturaApp_HiltComponents_SingletonC(apiDaggerModule, applicationContextModule);
    }
  }

  /**
   * Takes no inputs. build always succeeds and yields a new retained component tied to this root.
   */
  private static final class ActivityRetainedCBuilder implements FakturaApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerFakturaApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public FakturaApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Needs a Service to be set before build. The root reference is captured at creation.
   */
  private static final class ServiceCBuilder implements FakturaApp_HiltComponents.ServiceC.Builder {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerFakturaApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    /**
     * Rejects null with NullPointerException. It returns this builder so calls can be chained.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FakturaApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service was never set. Otherwise it creates the service
      // component.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Carries all four ancestor components so the view component it builds can reach providers at
   * each level.
   */
  private static final class ViewWithFragmentCBuilder implements FakturaApp_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected here. An unset view is caught in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FakturaApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if no View was supplied.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder with the activity's own ancestors. Each
   * build makes a new FragmentCImpl for one fragment.
   */
  private static final class FragmentCBuilder implements FakturaApp_HiltComponents.FragmentC.Builder {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FakturaApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment was never set. A null argument to fragment()
      // already fails with NullPointerException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component that hangs off an activity rather than a fragment. It captures the
   * root, retained and activity components.
   */
  private static final class ViewCBuilder implements FakturaApp_HiltComponents.ViewC.Builder {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FakturaApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view is still null.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Created by ActivityRetainedCImpl, so every activity component built from it shares that
   * retained component.
   */
  private static final class ActivityCBuilder implements FakturaApp_HiltComponents.ActivityC.Builder {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public FakturaApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException unless activity() was called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds the component that constructs ViewModels. ActivityCImpl creates one whenever it hands
   * out a factory or a ViewModel component builder.
   */
  private static final class ViewModelCBuilder implements FakturaApp_HiltComponents.ViewModelC.Builder {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A non-null SavedStateHandle is required. Null fails here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public FakturaApp_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException when no SavedStateHandle was set. Each build returns a new
      // ViewModelCImpl with its own twenty providers.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Holds references to its ancestors. The View passed to the constructor is not stored in any
   * field.
   */
  private static final class ViewCImpl extends FakturaApp_HiltComponents.ViewC {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-fragment component. It keeps its ancestors so it can create view-with-fragment builders
   * and pass ViewModel factory requests on to the activity.
   */
  private static final class FragmentCImpl extends FakturaApp_HiltComponents.FragmentC {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so fragments receive a factory with the same ViewModel
     * key set and the same retained component as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component along so views created inside a fragment are tied to it as
     * well as to the activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * This method and every other inject method in this class have empty bodies, so the fragments
     * passed in get no fields set by this component.
     */
    @Override
    public void injectCreateTemplateGroupFragment(
        CreateTemplateGroupFragment createTemplateGroupFragment) {
    }

    @Override
    public void injectFormFragment(FormFragment formFragment) {
    }

    @Override
    public void injectFpsSbpayAccountManagementFragment(
        FpsSbpayAccountManagementFragment fpsSbpayAccountManagementFragment) {
    }

    @Override
    public void injectFreeDocDetailNewFragment(FreeDocDetailNewFragment freeDocDetailNewFragment) {
    }

    @Override
    public void injectFpsCustomizationFragment(FpsCustomizationFragment fpsCustomizationFragment) {
    }

    @Override
    public void injectFreeDocDetailFragment(FreeDocDetailFragment freeDocDetailFragment) {
    }

    @Override
    public void injectGroupPaymentFragment(GroupPaymentFragment groupPaymentFragment) {
    }

    @Override
    public void injectGetServicesByAddressFragment(
        GetServicesByAddressFragment getServicesByAddressFragment) {
    }

    @Override
    public void injectPaymentsWithTemplatesFragment(
        PaymentsWithTemplatesFragment paymentsWithTemplatesFragment) {
    }

    @Override
    public void injectPreFinalServiceListFragment(
        PreFinalServiceListFragment preFinalServiceListFragment) {
    }

    @Override
    public void injectTemplatesFragment(TemplatesFragment templatesFragment) {
    }

    @Override
    public void injectStatementFragment(StatementFragment statementFragment) {
    }

    @Override
    public void injectSmsInformingFragment(SmsInformingFragment smsInformingFragment) {
    }

    @Override
    public void injectSmsChangeRatePlanFragment(SmsChangeRatePlanFragment smsChangeRatePlanFragment) {
    }

    @Override
    public void injectUnionPayTransferFragment(UnionPayTransferFragment unionPayTransferFragment) {
    }

    @Override
    public void injectSubscriptionsListFragment(SubscriptionsListFragment subscriptionsListFragment) {
    }

    @Override
    public void injectSbpSubscriptionDetailFragment(
        SbpSubscriptionDetailFragment sbpSubscriptionDetailFragment) {
    }

    @Override
    public void injectSbpSubscriptionFragment(SbpSubscriptionFragment sbpSubscriptionFragment) {
    }

    @Override
    public void injectSubscriptionsOkFragment(SubscriptionsOkFragment subscriptionsOkFragment) {
    }

    @Override
    public void injectSubscriptionErrorFragment(SubscriptionErrorFragment subscriptionErrorFragment) {
    }

    @Override
    public void injectSbpSettingsBottomSheetDialog(
        SbpSettingsBottomSheetDialog sbpSettingsBottomSheetDialog) {
    }

    @Override
    public void injectTemplateGroupPayFragment(TemplateGroupPayFragment templateGroupPayFragment) {
    }

    @Override
    public void injectTemplateGroupViewFragment(
        TemplateGroupViewFragment templateGroupViewFragment) {
    }
  }

  /**
   * Per-activity component. It supplies the ViewModel factory inputs and creates the fragment and
   * view builders, always passing its retained parent down.
   */
  private static final class ActivityCImpl extends FakturaApp_HiltComponents.ActivityC {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body: calling it sets nothing on MainActivity. The same applies to injectBaseActivity
     * below.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    /**
     * Builds a new factory on each call. The inputs are the Application taken from the root's
     * context module, the set of ViewModel keys, and a fresh ViewModelCBuilder tied to this
     * activity's retained component. The factory uses the key set to decide which ViewModels it
     * should create through a ViewModelC.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Builds a set sized for 20 entries, one per ViewModel that ViewModelCImpl can build. Adding a
     * ViewModel requires a key here, a map entry in getHiltViewModelMap and a case in its
     * SwitchingProvider.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(20).add(BaseActivityHiltViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateTemplateGroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FormFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FreeDocDetailNewViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FreeDocDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GetServicesByAddressFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GroupPaymentFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentsWithTemplatesFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PreFinalServiceListFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SbpSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SbpSubscriptionDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SbpSubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SmsChangeRatePlanFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SmsInformingFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StatementFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubscriptionErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TemplateGroupPayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TemplateGroupViewViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TemplatesFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UnionPayTransferFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Returns a new ViewModelCBuilder on each call. Every ViewModel component built from it shares
     * this activity's retained component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Hands the fragment builder this activity and its retained parent, so fragment components sit
     * below this activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views built from this builder belong to the activity directly, with no fragment component
     * between.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Builds ViewModels. Each ViewModel mixes root-cached interactors and APIs with repositories
   * created anew for that ViewModel.
   */
  private static final class ViewModelCImpl extends FakturaApp_HiltComponents.ViewModelC {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * This field and the nineteen after it are set in initialize with ids 0 to 19. They are plain
     * SwitchingProviders without DoubleCheck, so every get returns a new ViewModel.
     */
    private Provider<BaseActivityHiltViewModel> baseActivityHiltViewModelProvider;

    private Provider<CreateTemplateGroupFragmentViewModel> createTemplateGroupFragmentViewModelProvider;

    private Provider<FormFragmentViewModel> formFragmentViewModelProvider;

    private Provider<FreeDocDetailNewViewModel> freeDocDetailNewViewModelProvider;

    private Provider<FreeDocDetailViewModel> freeDocDetailViewModelProvider;

    private Provider<GetServicesByAddressFragmentViewModel> getServicesByAddressFragmentViewModelProvider;

    private Provider<GroupPaymentFragmentViewModel> groupPaymentFragmentViewModelProvider;

    private Provider<PaymentsWithTemplatesFragmentViewModel> paymentsWithTemplatesFragmentViewModelProvider;

    private Provider<PreFinalServiceListFragmentViewModel> preFinalServiceListFragmentViewModelProvider;

    private Provider<SbpSettingsViewModel> sbpSettingsViewModelProvider;

    private Provider<SbpSubscriptionDetailViewModel> sbpSubscriptionDetailViewModelProvider;

    private Provider<SbpSubscriptionsListViewModel> sbpSubscriptionsListViewModelProvider;

    private Provider<SmsChangeRatePlanFragmentViewModel> smsChangeRatePlanFragmentViewModelProvider;

    private Provider<SmsInformingFragmentViewModel> smsInformingFragmentViewModelProvider;

    private Provider<StatementFragmentViewModel> statementFragmentViewModelProvider;

    private Provider<SubscriptionErrorViewModel> subscriptionErrorViewModelProvider;

    private Provider<TemplateGroupPayViewModel> templateGroupPayViewModelProvider;

    private Provider<TemplateGroupViewViewModel> templateGroupViewViewModelProvider;

    private Provider<TemplatesFragmentViewModel> templatesFragmentViewModelProvider;

    private Provider<UnionPayTransferFragmentViewModel> unionPayTransferFragmentViewModelProvider;

    /**
     * Stores parents, then fills the twenty providers. The SavedStateHandle is passed to
     * initialize, but none of the construction methods below take it as an argument.
     */
    private ViewModelCImpl(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Creates a new repository on each call around the cached ApiPaymentsWithTemplates, so only
     * the API interface is shared.
     */
    private PaymentsWithTemplatesRepository paymentsWithTemplatesRepository() {
      return new PaymentsWithTemplatesRepository(singletonC.getApiPaymentsWithTemplatesProvider.get());
    }

    /**
     * Receives the root-cached executor, the same instance FormFragmentViewModel and
     * PreFinalServiceListFragmentViewModel get.
     */
    private BaseActivityHiltViewModel baseActivityHiltViewModel() {
      return new BaseActivityHiltViewModel(singletonC.clearGroupPaymentCacheExecutorProvider.get());
    }

    /**
     * New instance per call. CreateTemplateGroupFragmentViewModel and TemplatesFragmentViewModel
     * each get their own repository over one shared ApiTemplateGroup.
     */
    private TemplateGroupRepository templateGroupRepository() {
      return new TemplateGroupRepository(singletonC.getCreateTemplateGroupProvider.get());
    }

    private CreateTemplateGroupFragmentViewModel createTemplateGroupFragmentViewModel() {
      return new CreateTemplateGroupFragmentViewModel(templateGroupRepository());
    }

    /**
     * All five arguments are root singletons. State written through them is therefore visible to
     * the other ViewModels that take the same interactors.
     */
    private FormFragmentViewModel formFragmentViewModel() {
      return new FormFragmentViewModel(singletonC.selectedPaymentItemsListInteractorProvider.get(), singletonC.currentNumberOfSelectedServiceInteractorProvider.get(), singletonC.currentOrderIdOfEditedServiceInteractorProvider.get(), singletonC.clearGroupPaymentCacheExecutorProvider.get(), singletonC.preFinalSelectedGroupInteractorProvider.get());
    }

    /**
     * New repository per call, backed by the shared ApiMOBWS.
     */
    private FreeDocDetailNewRepository freeDocDetailNewRepository() {
      return new FreeDocDetailNewRepository(singletonC.getApiMobwsProvider.get());
    }

    private FreeDocDetailNewViewModel freeDocDetailNewViewModel() {
      return new FreeDocDetailNewViewModel(freeDocDetailNewRepository());
    }

    /**
     * Same pattern as freeDocDetailNewRepository: a separate repository over the same cached
     * ApiMOBWS.
     */
    private FreeDocDetailRepository freeDocDetailRepository() {
      return new FreeDocDetailRepository(singletonC.getApiMobwsProvider.get());
    }

    private FreeDocDetailViewModel freeDocDetailViewModel() {
      return new FreeDocDetailViewModel(freeDocDetailRepository());
    }

    /**
     * Shares the address and found-services interactors with GroupPaymentFragmentViewModel, which
     * receives the same two cached instances.
     */
    private GetServicesByAddressFragmentViewModel getServicesByAddressFragmentViewModel() {
      return new GetServicesByAddressFragmentViewModel(singletonC.fullAddressInteractorProvider.get(), singletonC.foundedServicesListInteractorProvider.get());
    }

    /**
     * Uses the template-group API interface, the same cached object that TemplateGroupRepository
     * wraps.
     */
    private GroupPaymentRepository groupPaymentRepository() {
      return new GroupPaymentRepository(singletonC.getCreateTemplateGroupProvider.get());
    }

    /**
     * Trace: SwitchingProvider id 6 lands here. Cached ids 9, 10 and 1 give the interactors.
     * groupPaymentRepository() then needs root id 6, which on its first use builds Retrofit
     * through id 7. The root and ViewModel id spaces are separate.
     */
    private GroupPaymentFragmentViewModel groupPaymentFragmentViewModel() {
      return new GroupPaymentFragmentViewModel(singletonC.fullAddressInteractorProvider.get(), singletonC.foundedServicesListInteractorProvider.get(), singletonC.selectedPaymentItemsListInteractorProvider.get(), groupPaymentRepository());
    }

    private PaymentsWithTemplatesFragmentViewModel paymentsWithTemplatesFragmentViewModel() {
      return new PaymentsWithTemplatesFragmentViewModel(paymentsWithTemplatesRepository(), singletonC.templatesOfSelectedGroupInteractorProvider.get(), singletonC.templateGroupsListInteractorProvider.get(), singletonC.selectedGroupInteractorProvider.get());
    }

    private PreFinalServiceListRepository preFinalServiceListRepository() {
      return new PreFinalServiceListRepository(singletonC.getApiConfirmGroupProvider.get());
    }

    /**
     * Takes four root interactors, the root executor and a fresh PreFinalServiceListRepository.
     * Apart from that repository, every argument is a shared instance.
     */
    private PreFinalServiceListFragmentViewModel preFinalServiceListFragmentViewModel() {
      return new PreFinalServiceListFragmentViewModel(singletonC.selectedPaymentItemsListInteractorProvider.get(), singletonC.clearGroupPaymentCacheExecutorProvider.get(), singletonC.dataOrderListInteractorProvider.get(), preFinalServiceListRepository(), singletonC.currentOrderIdOfEditedServiceInteractorProvider.get(), singletonC.preFinalSelectedGroupInteractorProvider.get());
    }

    /**
     * Called by four ViewModel methods. Each call makes a new repository, so those ViewModels do
     * not share repository state, only the cached ApiMOBWS.
     */
    private SbpRepository sbpRepository() {
      return new SbpRepository(singletonC.getApiMobwsProvider.get());
    }

    private SbpSettingsViewModel sbpSettingsViewModel() {
      return new SbpSettingsViewModel(sbpRepository());
    }

    private SbpSubscriptionDetailViewModel sbpSubscriptionDetailViewModel() {
      return new SbpSubscriptionDetailViewModel(sbpRepository());
    }

    private SbpSubscriptionsListViewModel sbpSubscriptionsListViewModel() {
      return new SbpSubscriptionsListViewModel(sbpRepository());
    }

    /**
     * Gets the root-cached rate-plan interactor, the same instance smsInformingFragmentViewModel
     * receives.
     */
    private SmsChangeRatePlanFragmentViewModel smsChangeRatePlanFragmentViewModel() {
      return new SmsChangeRatePlanFragmentViewModel(singletonC.smsCurrentRatePlanInteractorProvider.get());
    }

    private SmsInformingRepository smsInformingRepository() {
      return new SmsInformingRepository(singletonC.getApiSmsInformingProvider.get());
    }

    /**
     * Combines the shared rate-plan interactor with a new SmsInformingRepository built on the
     * cached ApiSmsInforming.
     */
    private SmsInformingFragmentViewModel smsInformingFragmentViewModel() {
      return new SmsInformingFragmentViewModel(singletonC.smsCurrentRatePlanInteractorProvider.get(), smsInformingRepository());
    }

    /**
     * Unlike most ViewModels here, it receives a root-cached repository rather than a new one.
     */
    private StatementFragmentViewModel statementFragmentViewModel() {
      return new StatementFragmentViewModel(singletonC.statementRepositoryProvider.get());
    }

    private SubscriptionErrorViewModel subscriptionErrorViewModel() {
      return new SubscriptionErrorViewModel(sbpRepository());
    }

    /**
     * All four arguments come from root providers, so the selected group and payment item state is
     * shared with the other group-payment ViewModels.
     */
    private TemplateGroupPayViewModel templateGroupPayViewModel() {
      return new TemplateGroupPayViewModel(singletonC.templatesOfSelectedGroupInteractorProvider.get(), singletonC.selectedPaymentItemsListInteractorProvider.get(), singletonC.selectedGroupInteractorProvider.get(), singletonC.preFinalSelectedGroupInteractorProvider.get());
    }

    /**
     * Reads the same two cached interactors as templateGroupPayViewModel.
     */
    private TemplateGroupViewViewModel templateGroupViewViewModel() {
      return new TemplateGroupViewViewModel(singletonC.templatesOfSelectedGroupInteractorProvider.get(), singletonC.selectedGroupInteractorProvider.get());
    }

    /**
     * Pairs a fresh TemplateGroupRepository with two shared interactors that
     * PaymentsWithTemplatesFragmentViewModel also receives.
     */
    private TemplatesFragmentViewModel templatesFragmentViewModel() {
      return new TemplatesFragmentViewModel(templateGroupRepository(), singletonC.templateGroupsListInteractorProvider.get(), singletonC.selectedGroupInteractorProvider.get());
    }

    /**
     * New repository per call over the cached ApiChina from root id 19.
     */
    private UnionPayTransferRepository unionPayTransferRepository() {
      return new UnionPayTransferRepository(singletonC.getChinaProvider.get());
    }

    private UnionPayTransferFragmentViewModel unionPayTransferFragmentViewModel() {
      return new UnionPayTransferFragmentViewModel(unionPayTransferRepository());
    }

    /**
     * Each provider carries the root, the retained component and this component, plus its id. The
     * ids here must match the cases in SwitchingProvider.get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.baseActivityHiltViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.createTemplateGroupFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.formFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.freeDocDetailNewViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.freeDocDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.getServicesByAddressFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.groupPaymentFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.paymentsWithTemplatesFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.preFinalServiceListFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.sbpSettingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.sbpSubscriptionDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.sbpSubscriptionsListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.smsChangeRatePlanFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.smsInformingFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.statementFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.subscriptionErrorViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.templateGroupPayViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.templateGroupViewViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.templatesFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.unionPayTransferFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
    }

    /**
     * Maps each class name string to its provider through a raw Provider cast, since Provider<X>
     * is not a Provider<ViewModel>. The map has 20 entries, one per key in getViewModelKeys. A key
     * naming a class other than the ViewModel its provider builds would create the wrong type.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(20).put("ru.taltavia.faktura.multibank.ui.activity.base_activity.BaseActivityHiltViewModel", ((Provider) baseActivityHiltViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupFragmentViewModel", ((Provider) createTemplateGroupFragmentViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.FormFragmentViewModel", ((Provider) formFragmentViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailNewViewModel", ((Provider) freeDocDetailNewViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailViewModel", ((Provider) freeDocDetailViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment.GetServicesByAddressFragmentViewModel", ((Provider) getServicesByAddressFragmentViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragmentViewModel", ((Provider) groupPaymentFragmentViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragmentViewModel", ((Provider) paymentsWithTemplatesFragmentViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragmentViewModel", ((Provider) preFinalServiceListFragmentViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSettingsViewModel", ((Provider) sbpSettingsViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionDetailViewModel", ((Provider) sbpSubscriptionDetailViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionsListViewModel", ((Provider) sbpSubscriptionsListViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan.SmsChangeRatePlanFragmentViewModel", ((Provider) smsChangeRatePlanFragmentViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragmentViewModel", ((Provider) smsInformingFragmentViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel", ((Provider) statementFragmentViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionErrorViewModel", ((Provider) subscriptionErrorViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayViewModel", ((Provider) templateGroupPayViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewViewModel", ((Provider) templateGroupViewViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragmentViewModel", ((Provider) templatesFragmentViewModelProvider)).put("ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragmentViewModel", ((Provider) unionPayTransferFragmentViewModelProvider)).build();
    }

    /**
     * Dispatches on id to one construction method of the owning ViewModelCImpl. This keeps one
     * class instead of one provider class per ViewModel.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.taltavia.faktura.multibank.ui.activity.base_activity.BaseActivityHiltViewModel 
          return (T) viewModelCImpl.baseActivityHiltViewModel();

          case 1: // ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupFragmentViewModel 
          return (T) viewModelCImpl.createTemplateGroupFragmentViewModel();

          case 2: // ru.taltavia.faktura.multibank.ui.fragment.FormFragmentViewModel 
          return (T) viewModelCImpl.formFragmentViewModel();

          case 3: // ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailNewViewModel 
          return (T) viewModelCImpl.freeDocDetailNewViewModel();

          case 4: // ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailViewModel 
          return (T) viewModelCImpl.freeDocDetailViewModel();

          case 5: // ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment.GetServicesByAddressFragmentViewModel 
          return (T) viewModelCImpl.getServicesByAddressFragmentViewModel();

          case 6: // ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragmentViewModel 
          return (T) viewModelCImpl.groupPaymentFragmentViewModel();

          case 7: // ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragmentViewModel 
          return (T) viewModelCImpl.paymentsWithTemplatesFragmentViewModel();

          case 8: // ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragmentViewModel 
          return (T) viewModelCImpl.preFinalServiceListFragmentViewModel();

          case 9: // ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSettingsViewModel 
          return (T) viewModelCImpl.sbpSettingsViewModel();

          case 10: // ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionDetailViewModel 
          return (T) viewModelCImpl.sbpSubscriptionDetailViewModel();

          case 11: // ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionsListViewModel 
          return (T) viewModelCImpl.sbpSubscriptionsListViewModel();

          case 12: // ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan.SmsChangeRatePlanFragmentViewModel 
          return (T) viewModelCImpl.smsChangeRatePlanFragmentViewModel();

          case 13: // ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragmentViewModel 
          return (T) viewModelCImpl.smsInformingFragmentViewModel();

          case 14: // ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel 
          return (T) viewModelCImpl.statementFragmentViewModel();

          case 15: // ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionErrorViewModel 
          return (T) viewModelCImpl.subscriptionErrorViewModel();

          case 16: // ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayViewModel 
          return (T) viewModelCImpl.templateGroupPayViewModel();

          case 17: // ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewViewModel 
          return (T) viewModelCImpl.templateGroupViewViewModel();

          case 18: // ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragmentViewModel 
          return (T) viewModelCImpl.templatesFragmentViewModel();

          case 19: // ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragmentViewModel 
          return (T) viewModelCImpl.unionPayTransferFragmentViewModel();

          // Ids outside 0 to 19 throw AssertionError carrying the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for the retained-activity scope. It owns one lifecycle object and creates the
   * activity builders.
   */
  private static final class ActivityRetainedCImpl extends FakturaApp_HiltComponents.ActivityRetainedC {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so each retained component hands out a single lifecycle instance.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerFakturaApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Repeated calls on the same component return the same object, because the provider caches it.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Same dispatch idea as the other SwitchingProviders, with only id 0 defined here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates the lifecycle through Hilt's factory. This runs once per retained component
          // because of the DoubleCheck wrapper.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It keeps only the root reference; the Service passed in is not stored.
   */
  private static final class ServiceCImpl extends FakturaApp_HiltComponents.ServiceC {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerFakturaApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Root-level dispatcher. The id picks which object to create, and DoubleCheck in initialize
   * caches the result per id.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerFakturaApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // ru.taltavia.faktura.multibank.executor.group_payment.ClearGroupPaymentCacheExecutor 
        return (T) singletonC.clearGroupPaymentCacheExecutor();

        case 1: // ru.taltavia.faktura.multibank.storage.group_payment.SelectedPaymentItemsListInteractor 
        // The storage interactors in cases 1 to 5, 9, 10, 12 to 14 and 16 use no-argument
        // constructors. Each is created once because its provider is cached.
        return (T) new SelectedPaymentItemsListInteractor();

        case 2: // ru.taltavia.faktura.multibank.storage.group_payment.DataOrderListInteractor 
        return (T) new DataOrderListInteractor();

        case 3: // ru.taltavia.faktura.multibank.storage.group_payment.CurrentNumberOfSelectedServiceInteractor 
        return (T) new CurrentNumberOfSelectedServiceInteractor();

        case 4: // ru.taltavia.faktura.multibank.storage.group_payment.CurrentOrderIdOfEditedServiceInteractor 
        return (T) new CurrentOrderIdOfEditedServiceInteractor();

        case 5: // ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.PreFinalSelectedGroupInteractor 
        return (T) new PreFinalSelectedGroupInteractor();

        case 6: // ru.taltavia.faktura.multibank.network.ApiTemplateGroup 
        return (T) singletonC.apiTemplateGroup();

        case 7: // retrofit2.Retrofit 
        // Builds Retrofit from the root's ApiDaggerModule. Every API case in this switch depends
        // on the result.
        return (T) ApiDaggerModule_GetRetrofitFactory.getRetrofit(singletonC.apiDaggerModule);

        case 8: // ru.taltavia.faktura.multibank.network.ApiMOBWS 
        return (T) singletonC.apiMOBWS();

        case 9: // ru.taltavia.faktura.multibank.storage.group_payment.FullAddressInteractor 
        return (T) new FullAddressInteractor();

        case 10: // ru.taltavia.faktura.multibank.storage.group_payment.FoundedServicesListInteractor 
        return (T) new FoundedServicesListInteractor();

        case 11: // ru.taltavia.faktura.multibank.network.ApiPaymentsWithTemplates 
        return (T) singletonC.apiPaymentsWithTemplates();

        case 12: // ru.taltavia.faktura.multibank.storage.group_payment.TemplatesOfSelectedGroupInteractor 
        return (T) new TemplatesOfSelectedGroupInteractor();

        case 13: // ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupsListInteractor 
        return (T) new TemplateGroupsListInteractor();

        case 14: // ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SelectedGroupInteractor 
        return (T) new SelectedGroupInteractor();

        case 15: // ru.taltavia.faktura.multibank.network.ApiConfirmGroup 
        return (T) singletonC.apiConfirmGroup();

        case 16: // ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsCurrentRatePlanInteractor 
        return (T) new SmsCurrentRatePlanInteractor();

        case 17: // ru.taltavia.faktura.multibank.network.ApiSmsInforming 
        return (T) singletonC.apiSmsInforming();

        case 18: // ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementRepository 
        return (T) singletonC.statementRepository();

        case 19: // ru.taltavia.faktura.multibank.network.ApiChina 
        return (T) singletonC.apiChina();

        // Ids outside 0 to 19 throw AssertionError carrying the id, which signals a mismatch with
        // initialize.
        default: throw new AssertionError(id);
      }
    }
  }
}
