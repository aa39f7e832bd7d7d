/*
 * Declares the component classes of the Hilt hierarchy. SingletonC covers the application, then
 * ActivityRetainedC, ActivityC, FragmentC and ViewWithFragmentC go down the UI, with ViewC under
 * activities, ViewModelC under the retained component and ServiceC under the singleton. Each is
 * abstract and implements GeneratedComponent, the type Hilt's component managers hold. The inject
 * methods tell Dagger which classes get members injected, and each nested Builder ties its
 * component to the builder type the managers call. The entry-point interfaces a component
 * implements are how a manager at one level obtains the builder for the level below.
 */
package ru.taltavia.faktura.multibank.util;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import ru.taltavia.faktura.multibank.ui.activity.BaseActivity;
import ru.taltavia.faktura.multibank.ui.activity.MainActivity;
import ru.taltavia.faktura.multibank.ui.fragment.FormFragment;
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.customization_fragment.FpsCustomizationFragment;
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.sbpay_account_management_fragment.FpsSbpayAccountManagementFragment;
import ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment.GetServicesByAddressFragment;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupFragment;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayFragment;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragment;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragment;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewFragment;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailFragment;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailNewFragment;
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan.SmsChangeRatePlanFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragment;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSettingsBottomSheetDialog;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionDetailFragment;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionFragment;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionErrorFragment;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionsListFragment;
import ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SubscriptionsOkFragment;
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragment;
import ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragment;

/**
 * Hilt's component declarations for FakturaApp, which DaggerFakturaApp_HiltComponents_SingletonC
 * implements (written by hand: no annotation processor runs). Each component also takes the entry
 * points through which Hilt's runtime managers (dagger.hilt.android.internal.*) reach it.
 */
public final class FakturaApp_HiltComponents {
  /**
   * Never instantiated; it only holds the nested types.
   */
  private FakturaApp_HiltComponents() {
  }

  /**
   * Application scope, built once by FakturaApp's ApplicationComponentManager. Its two entry
   * points let Hilt's managers get the builders for the activity-retained and service components.
   */
  public abstract static class SingletonC implements SingletonComponent, GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * Fills FakturaApp's injected fields. FakturaApp.onCreate calls it after casting
     * generatedComponent() to this type.
     */
    public abstract void injectFakturaApp(FakturaApp fakturaApp);
  }

  /**
   * Lives across an activity's configuration changes. Through its entry points the activity
   * manager gets an activity component builder, and the retained lifecycle is exposed so callbacks
   * can run when it finally ends.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * The builder type the retained-component manager obtains through SingletonC's entry point.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One component per activity. Its entry points serve the default view-model factories, Hilt's
   * view-model factory creator, and the builders for fragment and view components.
   */
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    /**
     * Member injection exists only for activities listed here; an activity without an inject
     * method can't have its fields filled from this component.
     */
    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract void injectBaseActivity(BaseActivity baseActivity);

    /**
     * The names of the view-model classes Hilt can create. HiltViewModelFactory creates a
     * requested view model itself only if its class name is in this set, and otherwise leaves it
     * to the delegate factory.
     */
    @Override
    public abstract Set<String> getViewModelKeys();

    /**
     * The builder for the view-model component that supplies each Hilt view model's dependencies.
     */
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One component per fragment, below the activity component. Its entry points supply view-model
   * factories to fragments and builders for views created with a fragment's context.
   */
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    /**
     * There is one inject method per fragment class that asks for injection. Adding an injected
     * fragment needs a method here and its implementation in
     * DaggerFakturaApp_HiltComponents_SingletonC.
     */
    public abstract void injectCreateTemplateGroupFragment(CreateTemplateGroupFragment fragment);

    public abstract void injectFormFragment(FormFragment fragment);

    public abstract void injectFpsSbpayAccountManagementFragment(FpsSbpayAccountManagementFragment fragment);

    public abstract void injectFreeDocDetailNewFragment(FreeDocDetailNewFragment fragment);

    public abstract void injectFpsCustomizationFragment(FpsCustomizationFragment fragment);

    public abstract void injectFreeDocDetailFragment(FreeDocDetailFragment fragment);

    public abstract void injectGroupPaymentFragment(GroupPaymentFragment fragment);

    public abstract void injectGetServicesByAddressFragment(GetServicesByAddressFragment fragment);

    public abstract void injectPaymentsWithTemplatesFragment(PaymentsWithTemplatesFragment fragment);

    public abstract void injectPreFinalServiceListFragment(PreFinalServiceListFragment fragment);

    public abstract void injectTemplatesFragment(TemplatesFragment fragment);

    public abstract void injectStatementFragment(StatementFragment fragment);

    public abstract void injectSmsInformingFragment(SmsInformingFragment fragment);

    public abstract void injectSmsChangeRatePlanFragment(SmsChangeRatePlanFragment fragment);

    public abstract void injectUnionPayTransferFragment(UnionPayTransferFragment fragment);

    public abstract void injectSubscriptionsListFragment(SubscriptionsListFragment fragment);

    public abstract void injectSbpSubscriptionDetailFragment(SbpSubscriptionDetailFragment fragment);

    public abstract void injectSbpSubscriptionFragment(SbpSubscriptionFragment fragment);

    public abstract void injectSubscriptionsOkFragment(SubscriptionsOkFragment fragment);

    public abstract void injectSubscriptionErrorFragment(SubscriptionErrorFragment fragment);

    /**
     * The bottom-sheet dialog is a fragment too, so it is injected from this same component.
     */
    public abstract void injectSbpSettingsBottomSheetDialog(SbpSettingsBottomSheetDialog dialog);

    public abstract void injectTemplateGroupPayFragment(TemplateGroupPayFragment fragment);

    public abstract void injectTemplateGroupViewFragment(TemplateGroupViewFragment fragment);

    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * For views inflated with an activity context; it declares no inject method, so no view here
   * gets fields filled.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Built separately for each view model and lives as long as that view model does.
   */
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Maps view-model class names to providers; HiltViewModelFactory looks up the requested class
     * here and calls its provider to create the instance.
     */
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * For views created with a fragment-bound context, one level below FragmentC; like ViewC it
   * declares no inject method.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * For services, built from SingletonC through its service-builder entry point; it declares no
   * inject method.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
