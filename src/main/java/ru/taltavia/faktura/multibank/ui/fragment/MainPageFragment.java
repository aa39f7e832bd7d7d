/*
 * Builds the home screen: a grid of payment and transfer categories, horizontal finance and story
 * lists, a short list of recent operations, and a notice block for credit applications,
 * subscriptions, loan payments and documents to sign. onCreateView wires the views, restores saved
 * operations, templates and the credit application, registers local broadcast receivers and sends
 * server requests. Static listener classes write each response back into fields, and from there
 * into adapters, the view model or the notice block. LiveData from IMainPageViewModel drive
 * stories, the unread mark, loan notices and refreshes. onRefresh resends most requests, and
 * onDestroy unregisters the receivers.
 */
package ru.taltavia.faktura.multibank.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.koin.java.standalone.KoinJavaComponent;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.api.datadroid.listener.FragmentNotVisibleRequestListener;
import ru.taltavia.faktura.multibank.api.datadroid.listener.InsteadOfContentRequestListener;
import ru.taltavia.faktura.multibank.api.datadroid.listener.OverContentRequestListener;
import ru.taltavia.faktura.multibank.api.datadroid.listener.PartOfContentRequestListener;
import ru.taltavia.faktura.multibank.api.datadroid.request.ChargesRequest;
import ru.taltavia.faktura.multibank.api.datadroid.request.CreditApplicationsRequest;
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFinancesRequest;
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFreeDocTypesRequest;
import ru.taltavia.faktura.multibank.api.datadroid.request.GetRegionsAndCategories;
import ru.taltavia.faktura.multibank.api.datadroid.request.GetStoriesRequest;
import ru.taltavia.faktura.multibank.api.datadroid.request.GetTemplatesRequest;
import ru.taltavia.faktura.multibank.api.datadroid.request.PfmTapeRequest;
import ru.taltavia.faktura.multibank.api.db.ServicesDbHelper;
import ru.taltavia.faktura.multibank.api.fcm.FcmRegisterHelper;
import ru.taltavia.faktura.multibank.datamanager.BanksHelper;
import ru.taltavia.faktura.multibank.datamanager.CollectHelper;
import ru.taltavia.faktura.multibank.model.Account;
import ru.taltavia.faktura.multibank.model.B2PCard;
import ru.taltavia.faktura.multibank.model.BankSettings;
import ru.taltavia.faktura.multibank.model.BannerContainer;
import ru.taltavia.faktura.multibank.model.BonusTotal;
import ru.taltavia.faktura.multibank.model.Card;
import ru.taltavia.faktura.multibank.model.CategoryType;
import ru.taltavia.faktura.multibank.model.CreditApplicationOnMain;
import ru.taltavia.faktura.multibank.model.Deposit;
import ru.taltavia.faktura.multibank.model.Item;
import ru.taltavia.faktura.multibank.model.Loan;
import ru.taltavia.faktura.multibank.model.NewProductPlaceType;
import ru.taltavia.faktura.multibank.model.PaymentItem;
import ru.taltavia.faktura.multibank.model.PermissionType;
import ru.taltavia.faktura.multibank.model.PfmOperation;
import ru.taltavia.faktura.multibank.model.PfmOperationsList;
import ru.taltavia.faktura.multibank.model.Product;
import ru.taltavia.faktura.multibank.model.ProductsInfo;
import ru.taltavia.faktura.multibank.model.Story;
import ru.taltavia.faktura.multibank.model.SubscriptionNotes;
import ru.taltavia.faktura.multibank.model.Template;
import ru.taltavia.faktura.multibank.model.freedoc.FreeDocTypeGroup;
import ru.taltavia.faktura.multibank.model.freedoc.FreeDocTypeGroupByFilial;
import ru.taltavia.faktura.multibank.storage.IHaveUnreadNotificationsInteractor;
import ru.taltavia.faktura.multibank.ui.BalloonMaker;
import ru.taltavia.faktura.multibank.ui.activity.BaseActivity;
import ru.taltavia.faktura.multibank.ui.adapter.CategoryAdapter;
import ru.taltavia.faktura.multibank.ui.adapter.PfmOperationsAdapter;
import ru.taltavia.faktura.multibank.ui.dialog.ISimpleDialogListener;
import ru.taltavia.faktura.multibank.ui.dialog.ModeDialog;
import ru.taltavia.faktura.multibank.ui.dialog.SelectBankDialog;
import ru.taltavia.faktura.multibank.ui.dialog.SimpleDialogFragment;
import ru.taltavia.faktura.multibank.ui.dialog.transfermode_bottomsheet.TransferModeBottomSheetDialog;
import ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment.CardBonusTotal;
import ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment.FinanceAdapter;
import ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment.IMainPageViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment.StoryAdapter;
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.GetHaveUnreadNotificationInfo;
import ru.taltavia.faktura.multibank.ui.fragment.onboarding.OnBoardingDialog;
import ru.taltavia.faktura.multibank.ui.fragment.operations_fragment.OperationsFragment;
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragment;
import ru.taltavia.faktura.multibank.ui.fragment.photo_for_bank_fragment.PhotoForBankFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.AccountDetailFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.CardDetailFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.DepositDetailFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.LoanDetailFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.ProductDetailFragment;
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.ProductDetaliViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.product_showcase.ProductShowcaseFragment;
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.SignedDocumentsViewModel;
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment.DocumentsForSignFragment;
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.StoriesFragment;
import ru.taltavia.faktura.multibank.ui.fragment.subscriptions.IChargeSubscriptionViewModel;
import ru.taltavia.faktura.multibank.ui.inner.FadeScrollBehavior;
import ru.taltavia.faktura.multibank.ui.text_buffer_analytic.TextBufferAnalytic;
import ru.taltavia.faktura.multibank.ui.view.NoticeMainPage;
import ru.taltavia.faktura.multibank.ui.view.NoticeMainPageListenerInterface;
import ru.taltavia.faktura.multibank.ui.view.ObservableScrollView;
import ru.taltavia.faktura.multibank.ui.view.RobotoTextView;
import ru.taltavia.faktura.multibank.ui.view.SwipeRefreshExtendLayout;
import ru.taltavia.faktura.multibank.ui.view.ViewState;
import ru.taltavia.faktura.multibank.util.ActionUtils;
import ru.taltavia.faktura.multibank.util.FakturaApp;
import ru.taltavia.faktura.multibank.util.StringUtils;
import ru.taltavia.faktura.multibank.util.TimeUtils;
import ru.taltavia.faktura.multibank.util.UiUtils;
import ru.taltavia.faktura.multibank.util.UtilsKt;
import ru.taltavia.faktura.multibank.util.analytics.Analytics;
import ru.taltavia.faktura.multibank.util.analytics.AnalyticsClickView;
import ru.taltavia.faktura.multibank.util.analytics.PermissionAnalyticEvent;
import ru.taltavia.faktura.multibank.util.permissions.PermissionUtils;
import ru.taltavia.faktura.network.request.Request;

/**
 * Implements the host interfaces that the template, operation-history and credit-application
 * update receivers call back into, the notice-block listener, the grid item listener, the dialog
 * listener and CardBonusTotal, so one instance serves as the callback target for all of them.
 */
public class MainPageFragment extends DataDroidFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        ObservableScrollView.ScrollViewListener, GetTemplatesRequest.TemplateHost, PfmTapeRequest.UpdateHost,
        PfmOperationDetailFragment.Host, CreditApplicationsRequest.CreditApplicationHost, NoticeMainPageListenerInterface,
        AdapterView.OnItemClickListener, ISimpleDialogListener, CardBonusTotal {

    /**
     * Passed as the target request code of the notification-settings dialog built in switchToPush.
     * onPositiveButtonClicked and onCancelButtonClicked match on it before falling back to the
     * superclass.
     */
    public static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 433;
    public static final String CLASS_NAME = "MainPageFragment";
    /**
     * Together with the next key, passed to BalloonMaker.showBalloon when the recent-operations
     * list is created.
     */
    public static final String RECENT_OPERATIONS_CONTEXT_MENU = "recent_operations_context_menu";
    public static final String RECENT_OPERATIONS_CONTEXT_MENU_OBJECT = "recent_operations_context_menu_object";
    /**
     * Remote config key whose string value is turned into newProductPosition by
     * NewProductPlaceType.getType.
     */
    public static final String NEW_PRODUCT_POSITION = "new_product_position";
    /**
     * Remote config key read as a boolean through UtilsKt and handed to StoryAdapter to decide
     * whether the zero story is offered.
     */
    public static final String SHOW_ZERO_STORY = "show_zero_story";
    public static final IHaveUnreadNotificationsInteractor haveUnreadNotificationsInteractor = KoinJavaComponent.get(IHaveUnreadNotificationsInteractor.class);
    /**
     * Remote config key read in createFinancesList; its boolean value is passed to FinanceAdapter
     * for the add-deposit tile.
     */
    public static final String SHOW_ADD_DEPOSIT_ON_MAIN_PAGE = "show_add_deposit_on_main_page";
    public static final String SHOULD_SHOW_NOTIFICATION_ANIMATION = "should_show_notification_animation";
    /**
     * Read once, when the class is initialised, so the unread observer in onCreateView always uses
     * this first value. True plays the bell animation, false jumps straight to its last frame.
     */
    public static final Boolean shouldShowNotificationAnimation = FakturaApp.getInstance().firebaseRemoteConfig.getBoolean(SHOULD_SHOW_NOTIFICATION_ANIMATION);

    /**
     * Операции
     */
    private final static String OPERATIONS_KEY = "operations_key";
    /**
     * Шаблоны
     */
    private final static String TEMPLATES_KEY = "templates_key";
    /**
     * Кредитная заявка
     */
    private final static String CREDIT_APPLICATION_KEY = "crapp_key";

    /**
     * Upper bound on the operations that showOperations passes to the adapter, and also the number
     * of placeholder rows in the history skeleton.
     */
    private static final int NUMBER_ITEMS_IN_HISTORY_LIST = 2;
    /**
     * How many operations requestOperations asks for. All of them are kept in operations for
     * getOperationById and the saved state, but only the first NUMBER_ITEMS_IN_HISTORY_LIST
     * non-null ones are shown.
     */
    private static final int PFM_HISTORY_COUNT = 15;
    /**
     * Shimmer angle shared by the history skeleton and the stories skeleton.
     */
    private static final int SHIMMER_ANGLE = 30;
    /**
     * A single request object reused for every finance load: initial, refresh and both view-model
     * triggers. Its FinancesRequestListener is attached only once, in onCreateView.
     */
    private final GetFinancesRequest getFinancesRequest = new GetFinancesRequest(ProductsInfo.TypeMode.ALL);
    private final IMainPageViewModel mainPageViewModel = KoinJavaComponent.get(IMainPageViewModel.class);
    private final IChargeSubscriptionViewModel chargeSubscriptionViewModel = KoinJavaComponent.get(IChargeSubscriptionViewModel.class);
    /**
     * Holds this fragment so that the anonymous finance callback, where "this" is the callback,
     * can pass it as the back-stack target.
     */
    private final Fragment rootFragment = this;
    /**
     * Latest finance response stored by FinancesRequestListener; it stays null until the first
     * response and makes getBonusTotalByCard return null until then.
     */
    private ProductsInfo productsInfo;
    //new items on mainPage(see NewProductPlaceType.java)
    private CardView openNewProduct;
    /**
     * Слушатель обновления информации о шаблонах
     */
    private BroadcastReceiver templateReceiver;
    /**
     * Слушатель обновления информации о истории операций
     */
    private BroadcastReceiver historyReceiver;
    /**
     * Слушатель обновления информации о кредитной заявке
     */
    private BroadcastReceiver creditOnMainReceiver;
    /**
     * Created per view in onCreateView and returned by getViewState; updateOperations uses it to
     * show progress before reloading operations.
     */
    private ViewState viewState;
    /**
     * Set by UiUtils.settingSwipeRefreshLayout with this fragment as the refresh listener;
     * TemplatesRequestListener stops its spinner.
     */
    private SwipeRefreshExtendLayout swipeLayout;
    /**
     * Recreated with each view; activity results and permission results are forwarded to it while
     * it is non-null.
     */
    private CollectHelper collectHelper;
    /**
     * Сетка переводов и платежей
     */
    private GridView transfersAndPaymentsGrid;
    /**
     * Null means not loaded. onRefresh clears it before requesting again, and onClick passes it
     * unchanged, possibly null, to PaymentsWithTemplatesFragment.
     */
    private ArrayList<Template> templates;
    /**
     * Список операций
     */
    private ArrayList<PfmOperation> operations;
    /**
     * Блок истории операций на главной странице
     */
    private View historyBlock;
    private RecyclerView historyList;
    /**
     * Last credit application shown in the notice block; saved and restored so a recreated view
     * can show the notice without a request.
     */
    private CreditApplicationOnMain creditApplicationOnMain;
    /**
     * Drives the toolbar fade from scroll direction; its threshold view is the activity's toolbar.
     */
    private FadeScrollBehavior scrollBehavior;
    /**
     * Рекламные баннеры
     */
    private BannersFragment bannersFragment;
    /**
     * Адаптер последних операций
     */
    private PfmOperationsAdapter pfmOperationsAdapter;
    /**
     * Rebuilt for each view; response listeners push credit, subscription and loan notices into
     * it.
     */
    private NoticeMainPage noticeMainPage;
    /**
     * Epoch milliseconds taken right after the location permission request is sent; stays null
     * until the user taps allow in the onboarding dialog.
     */
    private Long timeStartRequestPermission = null;

    private StoryAdapter storyAdapter;
    private FinanceAdapter financeAdapter;
    /**
     * Placeholder shown over the history list until setData or showOperations hides it.
     */
    private SkeletonScreen skeletonHistoryLoad;
    private RobotoTextView financesHeaderAll;
    /**
     * Bell view from the toolbar; its animation progress reflects the unread state.
     */
    private LottieAnimationView notification;
    /**
     * Stories placeholder, hidden on the first stories emission from the view model.
     */
    private SkeletonScreen skeletonStories;
    /**
     * Where the new-product entry appears, read from remote config when the fragment instance is
     * created. The stories list, the finances list and clickNewProduct each check it.
     */
    NewProductPlaceType newProductPosition = NewProductPlaceType.getType(FakturaApp.getInstance().firebaseRemoteConfig.getString(NEW_PRODUCT_POSITION));

    /**
     * Stores the first-launch flag under "is_first_key", which SelectBankDialog.isFirstLaunch
     * reads later. As a side effect, every call bumps the entry counter in shared preferences.
     */
    public static MainPageFragment newInstance(boolean isFirstLaunch) {
        MainPageFragment fragment = new MainPageFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_first_key", isFirstLaunch);
        fragment.setArguments(args);

        SharedPreferences prefs = FakturaApp.getPrefs();
        int count = prefs.getInt(CollectHelper.ENTRY_COUNT_KEY, 0);
        // Pre-increment, so a stored 0 becomes 1, and the missing-key default of 0 also becomes 1.
        prefs.edit().putInt(CollectHelper.ENTRY_COUNT_KEY, ++count).apply();
        return fragment;
    }

    @Override
    public void setBundleInfoForLogScreen() {
        // The remote config string is logged with the screen view under the "abtest" key.
        String abTestString = FakturaApp.getInstance().firebaseRemoteConfig.getString("first_screen_open_deposit");
        bundleInfo.putString("abtest", abTestString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The request is this fragment's own, so its listener is added with the first view only.
        if (getFinancesRequest.getListeners().isEmpty()) getFinancesRequest.addListener(new FinancesRequestListener(this));

        View view = inflater.inflate(R.layout.fragment_main_page, container, false);

        // Built before any request is sent, because request listeners and updateOperations reach
        // the view state through getViewState.
        viewState = new ViewState(view, savedInstanceState, true);

        // The banners fragment is declared in the layout as a child; onRefresh and onResume call
        // it, so both assume it is present.
        bannersFragment = (BannersFragment) getChildFragmentManager().findFragmentById(R.id.offers);
        swipeLayout = (SwipeRefreshExtendLayout) UiUtils.settingSwipeRefreshLayout(view, R.id.content, this);

        openNewProduct = view.findViewById(R.id.open_new_product);
        transfersAndPaymentsGrid = view.findViewById(R.id.transfers_and_payments_grid);
        transfersAndPaymentsGrid.setOnItemClickListener(this);

        // Under the flag the payments grid is hidden. Otherwise the grid is filled at once from
        // cached categories, and when the categories are not marked updated a request is sent
        // whose listener refills the grid.
        if (!FakturaApp.isBmw()) {
            setPaymentsData();
            if (!GetRegionsAndCategories.isUpdated()) {
                sendRequest(new GetRegionsAndCategories().addListener(new PaymentsRequestListener(this)), false);
            }
        } else {
            transfersAndPaymentsGrid.setVisibility(View.GONE);
        }
        // createFinancesList must run after openNewProduct is looked up above, because it may show
        // that card and attach a click listener to it.
        createFinancesList(view);
        createHistoryOperationList(view);
        createStoriesList(view);

        view.findViewById(R.id.transfers_and_payments_header_all).setOnClickListener(this);
        view.findViewById(R.id.transfers_and_payments_block_title).setOnClickListener(this);
        view.findViewById(R.id.finances_block_title).setOnClickListener(this);
        financesHeaderAll = view.findViewById(R.id.finances_header_all);
        financesHeaderAll.setOnClickListener(this);

        scrollBehavior = new FadeScrollBehavior();
        // Assumes the host activity is a BaseActivity; the toolbar it returns is the fade
        // threshold.
        scrollBehavior.setThresholdView(((BaseActivity) getActivity()).getToolbar());
        ObservableScrollView scrollView = view.findViewById(R.id.content_scrollview);
        scrollView.setScrollViewListener(this);

        boolean isFirst;
        // A fresh start reads the first-launch argument. A restored state takes the saved lists
        // instead and never counts as a first launch.
        if (savedInstanceState == null) {
            isFirst = SelectBankDialog.isFirstLaunch(getArguments());
        } else {
            operations = savedInstanceState.getParcelableArrayList(OPERATIONS_KEY);
            templates = savedInstanceState.getParcelableArrayList(TEMPLATES_KEY);
            creditApplicationOnMain = savedInstanceState.getParcelable(CREDIT_APPLICATION_KEY);
            isFirst = false;
        }

        // Templates load even on a first launch, since this check comes before the early return
        // below.
        if (templates == null) {
            requestTemplates();
        }

        // The receivers are made and registered with the first view only; onDestroy unregisters
        // them, so a recreated view adds none.
        if (templateReceiver == null) {
            /* Слушатели обновлений шаблонов, истории операций и кредитной заявки */
            templateReceiver = new GetTemplatesRequest.UpdateReceiver<>(this);
            historyReceiver = new PfmTapeRequest.UpdateReceiver<>(this);
            creditOnMainReceiver = new CreditApplicationsRequest.UpdateReceiver<>(this);

            Context context = getContext();
            /* Регистрируем слушатели */
            if (context != null) {
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);

                broadcastManager.registerReceiver(templateReceiver, GetTemplatesRequest.getUpdateFilter());
                broadcastManager.registerReceiver(historyReceiver, PfmTapeRequest.getUpdateFilter());
                broadcastManager.registerReceiver(creditOnMainReceiver, CreditApplicationsRequest.getUpdateFilter());
            }
        }

        //Блок уведомлений заявок и подписок.
        noticeMainPage = new NoticeMainPage(view, this);

        // The SignedDocumentsViewModel is activity-scoped, so the collect helper shares it with
        // other screens of the same activity.
        collectHelper = new CollectHelper(ViewModelProviders.of(getActivity()).get(SignedDocumentsViewModel.class), this);
        collectHelper.startCollect(true);

        // A first launch stops here. It skips operations, notices, view-model observers, the
        // finance request, the toolbar, stories, documents, the location prompt and the photo card
        // setup, and notification is never assigned.
        if (isFirst) {
            return view;
        }

        BankSettings selectedBankSettings = BanksHelper.getSelectedBankSettings();

        // Reuses operations restored from state or kept on the instance; only when none exist is a
        // new request sent.
        if (operations == null) {
            requestOperations();
        } else {
            showOperations(savedInstanceState);
        }

        // The credit notice depends on the selected bank's setting. A restored application is
        // shown directly, without a request.
        if (selectedBankSettings != null && selectedBankSettings.isOpenCreditEnabled()) {
            if (creditApplicationOnMain == null) {
                updateApplicationOnMain();
            } else {
                ArrayList<CreditApplicationOnMain> list = getTestArrayForNotice(creditApplicationOnMain);
                noticeMainPage.startCreditNotices(list);
            }
        }
        if (selectedBankSettings != null && selectedBankSettings.isAllowSubscriptionNotifications()) {
            // Subscription notices are requested only when the selected bank allows them;
            // ChargesListener turns the response into notes.
            sendRequest(new ChargesRequest().addListener(new ChargesListener(this)), false);
        }


        // Observed for the view's lifetime, so a recreated view adds no second observer; any
        // non-null bonus total triggers a full onRefresh.
        mainPageViewModel.bonusTotalData().observe(getViewLifecycleOwner(), bonusTotal -> {
            if (bonusTotal != null) {
                onRefresh();
            }
        });

        // First finance load for this view. The two observers below resend the same request object
        // when the view model signals it.
        sendRequest(getFinancesRequest);
        mainPageViewModel.eventUpdateFinances().observe(getViewLifecycleOwner(), o -> {
            sendRequest(getFinancesRequest);
        });

        // The finance adapter is told to reload before the request goes out, then the response
        // refills it through showFinances.
        mainPageViewModel.needGetMyFinancesPageData().observe(getViewLifecycleOwner(), o -> {
            if (financeAdapter != null) {
                financeAdapter.reloadData();
            }
            sendRequest(getFinancesRequest);
        });

        createToolbar(view, true);
        notification = view.findViewById(R.id.notification);

        // The visibility is read right after createToolbar, so the unread request is sent only if
        // the toolbar left the bell visible.
        boolean needSendRequest = notification.getVisibility() == View.VISIBLE;

        // True either plays the animation or sets the last frame, depending on
        // shouldShowNotificationAnimation; false resets to frame 0.
        mainPageViewModel.getHaveUnread().observe(getViewLifecycleOwner(), isUnread -> {
            if (isUnread) {
                if (shouldShowNotificationAnimation) {
                    notification.playAnimation();
                } else {
                    notification.setProgress(1f);
                }
            } else {
                notification.setProgress(0.f);
            }
        });

        if (needSendRequest) {
            sendUnreadMessagesRequest();
        }

        // Stories are fetched once per process: showStories sets this static flag, and later views
        // get their stories from the view model instead.
        if (!FakturaApp.IS_STORIES_ALREADY_LOAD) {
            GetStoriesRequest request = new GetStoriesRequest();
            request.addListener(new StoriesRequestListener(this));
            sendRequest(request);
        }

        createDocumentsToSignBlock();

        // The location onboarding is skipped when the isAppGallery flag is set.
        if (!FakturaApp.isAppGallery) {
            requestPermissionLocation();
        }

        view.findViewById(R.id.photo_for_bank_constraint).setOnClickListener(this);
        // The photo-for-bank card is visible only when isExpo() holds; its click starts the free
        // document types request in onClick.
        view.findViewById(R.id.photo_for_bank_card).setVisibility(FakturaApp.isExpo() ? View.VISIBLE : View.GONE);
        // A true value from the view model leads to switchToPush, which either posts a local
        // notification or asks the user to enable notifications.
        mainPageViewModel.getSwitchedToPush().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                switchToPush();
            }
        });
        return view;
    }

    @SuppressWarnings("WeakerAccess")
    public void sendUnreadMessagesRequest() {
        GetHaveUnreadNotificationInfo request = new GetHaveUnreadNotificationInfo();
        sendRequest(request.addListener(new HaveUnreadListener(this)), false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When signed documents ask for it, the finance list and the notice list are redrawn 200
        // ms later on a main-thread Handler; both adapters must still exist then.
        ViewModelProviders.of(requireActivity()).get(SignedDocumentsViewModel.class).getNeedNotifyFinanceMainPage().observe(getViewLifecycleOwner(), needNotify -> {
            if (needNotify) {
                new Handler().postDelayed(() -> {
                    financeAdapter.notifyDataSetChanged();
                    noticeMainPage.notifyNoticeAdapter();
                }, 200);
            }
        });
        // Today's date, formatted for the server, selects the products with a loan payment due.
        // The resulting list feeds the loan notices.
        mainPageViewModel.needToPayLoan(TimeUtils.formatServerDate(Calendar.getInstance().getTime())).observe(getViewLifecycleOwner(), products -> {
            noticeMainPage.startLoanPaymentNotices(products);
            noticeMainPage.notifyNoticeAdapter();
        });
        // The "all" finances link is shown or hidden from a view-model flag each time a view is
        // created.
        financesHeaderAll.setVisibility(mainPageViewModel.getFinancesHeaderAllVisibility() ? View.VISIBLE : View.GONE);
    }

    /**
     * Получение информации для тестового блока уведомлений
     */
    private ArrayList<CreditApplicationOnMain> getTestArrayForNotice(CreditApplicationOnMain creditApplicationOnMain) {
        ArrayList<CreditApplicationOnMain> testList = new ArrayList<>();
        testList.add(creditApplicationOnMain);
        return testList;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Fragment fragment = null;
        // History, payments and finances titles and their "all" links open full screens. The photo
        // card instead sends a request and lets its listener decide what to open.
        switch (view.getId()) {
            case R.id.history_header_all:
            case R.id.history_block_title:
                // One analytics event name is chosen per tapped view, so title taps and "all" taps
                // are counted separately.
                Analytics.logEvent(view.getId() == R.id.history_header_all ? "story_tap_all" : "story_tap_title");
                fragment = new OperationsFragment();
                break;
            case R.id.transfers_and_payments_block_title:
            case R.id.transfers_and_payments_header_all:
                fragment = PaymentsWithTemplatesFragment.newInstance(templates);
                break;
            case R.id.finances_block_title:
            case R.id.finances_header_all:
                fragment = new FinancesFragment();
                break;
            case R.id.photo_for_bank_constraint:
                // Requests document types with no filters; FreeDocTypesListener scans the result
                // for the photo document type.
                GetFreeDocTypesRequest getFreeDocTypesRequest = new GetFreeDocTypesRequest(null, null, false);
                sendRequest(getFreeDocTypesRequest.addListener(new FreeDocTypesListener(this)));
                break;
            default:
                break;
        }

        if (fragment != null) {
            // Only the branches that built a fragment navigate; the photo branch and unknown ids
            // leave it null.
            addToBackStack(fragment, this);
        }
    }

    /*Блок уведомлений*/
    @Override
    public void clickCreditApplicationNotice(CreditApplicationOnMain creditApplicationOnMain) {
        // isExpress() is checked first and uses the URL-variants screen even when pprId is null.
        // Otherwise a present pprId opens that application's products, and a missing one opens the
        // application list.
        Fragment fragment;
        if (FakturaApp.isExpress()) {
            fragment = CreditProductsFragment.newInstanceUrlVariants(creditApplicationOnMain.getPprId(), true);
        } else if (creditApplicationOnMain.getPprId() != null) {
            fragment = CreditProductsFragment.newInstance(creditApplicationOnMain.getPprId());
        } else {
            fragment = new CreditApplicationsFragment();
        }
        addToBackStack(fragment, null);
    }

    @Override
    public void clickShowAllNotice() {
        return;
    }

    @Override
    public void clickSubscriptionNotice(SubscriptionNotes note) {
        // The selected note is handed over through the shared view model before the payment screen
        // is opened, so that screen can read it.
        chargeSubscriptionViewModel.setSelectedSubscriptionNotes(note);
        innerClick(new ChargePaymentFragment());
    }


    @Override
    protected void addProgress() {

    }

    @Override
    public void clickLoanPaymentNotice(Product product) {
        // The product is hidden from loan notices and the notices are rebuilt before navigating. A
        // product that is neither a Loan nor a Card is only hidden.
        mainPageViewModel.addHiddenPayLoanProducts(product);
        mainPageViewModel.updateNotifications();
        if (product instanceof Loan) {
            innerClick(PayLoanFragment.newInstance((Loan) product));
        }
        if (product instanceof Card) {
            Card card = (Card) product;
            // For a card, the loan to pay is the one attached to the card's account.
            Loan loan = card.getAccount().getLoan();
            innerClick(PayLoanFragment.newInstance(loan));
        }

    }

    @Override
    public void clickDocumentNotice() {
        innerClick(new DocumentsForSignFragment());
    }

    @Override
    public ViewState getViewState() {
        return viewState;
    }

    public List<Template> getTemplates() {
        return templates;
    }

    @Override
    public void setTitle() {
        showAppNameInToolbar();
    }

    @Override
    public void onScrollChanged(int scrollX, int oldScrollX) {
        // The direction is derived from old against new offset: a larger new offset counts as
        // scrolling down.
        boolean scrollDown = oldScrollX < scrollX;
        scrollBehavior.onScrollChanged(scrollDown);
    }

    @Override
    public void requestTemplates() {
        /* запрос шаблонов */
        sendRequest(new GetTemplatesRequest().addListener(new TemplatesRequestListener(this)));
    }

    @Override
    public void deleteTemplate(Template t) {
        // Removes the template from the cached list when one is loaded; the notify hook that
        // follows has nothing to redraw here.
        if (templates != null) {
            templates.remove(t);
        }
        notifyTemplateDataSetChanged();
    }

    @Override
    public void notifyTemplateDataSetChanged() {
        // Template list is not shown in MainPageFragment
    }

    @Override
    public void updateOperations() {
        viewState.setProgressShowImmediately();
        requestOperations();
    }

    @Override
    public void updatePfmAdapter() {

    }

    @Override
    public void updateApplicationOnMain() {
        // Sent without the default progress flag; CreditApplicationsListener stores the result and
        // restarts the credit notices.
        sendRequest(CreditApplicationsRequest.getApplicationOnMain().addListener(new CreditApplicationsListener(this)), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to the collect helper, except the location permission code and the
        // voice recognition code, which other code handles.
        if (collectHelper != null && requestCode != PermissionType.GEO.getRequestPermission() && requestCode != VOICE_RECOGNIZE_SPEECH) {
            collectHelper.onActivityResult(requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestOperations() {
        // Fetches the first PFM_HISTORY_COUNT operations; OperationRequestListener stores them and
        // defers display until the content animation ends.
        sendRequest(PfmTapeRequest.getFirstOperations(PFM_HISTORY_COUNT).addListener(new OperationRequestListener(this)));
    }

    private void showOperations(Bundle savedInstanceState) {
        // With 15 loaded operations of which the first is null, the loop skips the null and keeps
        // the next two non-null ones. An empty or null list hides the whole history block.
        int size = operations == null ? 0 : operations.size();
        if (size == 0) {
            skeletonHistoryLoad.hide();
            historyBlock.setVisibility(View.GONE);
        } else {
            //брать только номер. операций для списка
            List<PfmOperation> partOfOperations = new ArrayList<>();
            for (PfmOperation operation : operations) {
                if (operation != null && partOfOperations.size() < NUMBER_ITEMS_IN_HISTORY_LIST) {
                    partOfOperations.add(operation);
                }
            }
            setData(partOfOperations);
        }
    }

    private void createDocumentsToSignBlock() {
        // Documents to sign are fetched only if the bank supports online signing, and the list
        // request is sent once per process via the static flag. Otherwise the view model is given
        // an empty list, so the notice block still receives data.
        BankSettings selectedBankSettings = BanksHelper.getSelectedBankSettings();
        if (selectedBankSettings != null && selectedBankSettings.isSignOnlineAbsEnabled()) {
            mainPageViewModel.getDocumentsResponse();
            if (!FakturaApp.IS_DOCUMENTS_ALREADY_LOAD) {
                mainPageViewModel.getDocumentsForSignList();
            }
        } else {
            mainPageViewModel.makeEmptyDocumentsList();
        }

        // Every emission replaces the document notices in the block for this view.
        mainPageViewModel.documentsToSignData().observe(getViewLifecycleOwner(), documentsList -> {
            noticeMainPage.startDocumentsToSign(documentsList);
        });
    }

    /**
     * An empty list hides both the list and the history block, and a later list shows them again;
     * the progress footer is requested only for 50 or more items.
     */
    private void setData(List<PfmOperation> partOfOperations) {
        skeletonHistoryLoad.hide();
        if (partOfOperations == null || partOfOperations.isEmpty()) {
            pfmOperationsAdapter.setNeedProgress(false);
            View view = getView();
            // Looks up the same list and block views that historyList and historyBlock hold, then
            // hides them.
            view.findViewById(R.id.recent_operation_list).setVisibility(View.GONE);
            view.findViewById(R.id.constr_history_main_page).setVisibility(View.GONE);
        } else {
            pfmOperationsAdapter.setNeedProgress(partOfOperations.size() >= 50);
            historyList.setVisibility(View.VISIBLE);
            historyBlock.setVisibility(View.VISIBLE);
        }
        // The adapter gets the list even when it is empty, so old rows disappear.
        pfmOperationsAdapter.setDataList(partOfOperations);
        pfmOperationsAdapter.notifyDataSetChanged();
    }

    /**
     * Polls every 100 ms while the content view still has an animation attached, then shows the
     * operations once it is gone.
     */
    private void showOperationsSync() {
        View content = viewState.getContent();
        Animation animation = content.getAnimation();
        /* Если ещё идёт анимация */
        if (animation != null) {
            /* Запускаем показ позже */
            content.postDelayed(this::showOperationsSync, 100L);
        } else {
            showOperations(null);
        }
    }

    /**
     * The item is cast to CategoryType before anything else, so grid items must be CategoryType
     * values; a PaymentItem supplies its own form fragment.
     */
    private void onCategoryOrTemplateClick(BaseFragment baseFragment, Object item, View view) {
        String name = getAnalyticsFragmentName();
        CategoryType categoryType = (CategoryType) item;
        AnalyticsClickView.sendClickViewEventWithMethodName(name, StringUtils.getEnglishLocaleString(categoryType.getName()));

        // Non-payment items get their screen from the category; a null result means no navigation
        // happens.
        Fragment fragment = item instanceof PaymentItem ? ((PaymentItem) item).getFormFragment() : CategoryType.getPayFragmentByCategory(view, baseFragment.getContext(), categoryType, getAnalyticsFragmentName());
        ProductDetaliViewModel productDetaliViewModel = ViewModelProviders.of(getActivity()).get(ProductDetaliViewModel.class);

        if (fragment != null) {
            // When a pay product is already chosen in the shared view model, the form replaces the
            // top fragment instead of being stacked on it.
            if (productDetaliViewModel.getChoosenPayProduct().getValue() != null) {
                baseFragment.replaceLastFragment(fragment);
            } else if (fragment instanceof TransferModeBottomSheetDialog) {
                ((TransferModeBottomSheetDialog) fragment).show(getFragmentManager(), "up");
            } else {
                // Mode dialogs are pushed without a target fragment; other screens use this
                // fragment as their target.
                baseFragment.addToBackStack(fragment, fragment instanceof ModeDialog ? null : baseFragment);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The full loaded lists are saved, not just the shown ones, so getOperationById works
        // again after restore.
        outState.putParcelableArrayList(OPERATIONS_KEY, operations);
        outState.putParcelableArrayList(TEMPLATES_KEY, templates);
        outState.putParcelable(CREDIT_APPLICATION_KEY, creditApplicationOnMain);
    }

    @Override
    public void onScreenView() {
        Analytics.onScreenView("screen_home", null);
    }

    @Override
    public void onRefresh() {
        // Templates are cleared before the banners reset and all requests resend, so a payments
        // screen opened meanwhile receives null until the new list arrives.
        templates = null;
        bannersFragment.onBankChanged();
        requestTemplates();
        sendRequest(getFinancesRequest);
        sendUnreadMessagesRequest();

        BankSettings selectedBankSettings = BanksHelper.getSelectedBankSettings();
        // Operations reload only when a bank is selected, and the credit notice reloads only when
        // that bank allows credit.
        if (selectedBankSettings != null) {
            requestOperations();
        }

        if (selectedBankSettings != null && selectedBankSettings.isOpenCreditEnabled()) {
            updateApplicationOnMain();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            /* Отключаем слушатели */
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);

            broadcastManager.unregisterReceiver(templateReceiver);
            broadcastManager.unregisterReceiver(historyReceiver);
            broadcastManager.unregisterReceiver(creditOnMainReceiver);
        }
        // The view model is told the fragment is gone, after the receivers are released.
        mainPageViewModel.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner fragment is asked to show its banner on every resume; then the text-buffer
        // check runs from the main screen.
        bannersFragment.showBanner();

        TextBufferAnalytic textBufferAnalytic = new TextBufferAnalytic(this);
        textBufferAnalytic.executeFromMain();
    }

    @Override
    public PfmOperation getOperationById(long pfmOperationId) {
        if (operations != null) {
            for (PfmOperation operation : operations) {
                if (operation != null && pfmOperationId == operation.getPfmOperationId()) {
                    return operation;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onPositiveButtonClicked(int requestCode, Bundle data) {
        // Positive button on the notification dialog opens the system notification settings; any
        // other code is handled by the superclass.
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            ActionUtils.goToNotificationsSettings(getActivity());
            return true;
        }
        return super.onPositiveButtonClicked(requestCode, data);
    }

    @Override
    public boolean onCancelButtonClicked(int requestCode, Bundle data) {
        // Dismissing the notification dialog only logs a denial event.
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            Analytics.logEvent("user_denied_notifications");
            return true;
        }
        return super.onCancelButtonClicked(requestCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid taps take the item from the adapter at that position and route it through the
        // shared category and template handling.
        onCategoryOrTemplateClick(this, parent.getAdapter().getItem(position), view);
    }

    private void createStoriesList(View view) {
        RecyclerView storiesList = view.findViewById(R.id.stories_list);
        storiesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        storiesList.setNestedScrollingEnabled(false);
        // The story list offers the new-product story only when the new product is hidden
        // elsewhere and its position is IN_STORY.
        boolean isNewProductStory = (!mainPageViewModel.getNewProductVisibility()) && (newProductPosition == NewProductPlaceType.IN_STORY);
        storyAdapter = new StoryAdapter(storyAdapterCallback, UtilsKt.getBooleanFromRemote(SHOW_ZERO_STORY), isNewProductStory);
        mainPageViewModel.getStoriesListData().observe(getViewLifecycleOwner(), stories -> {
            if (skeletonStories != null) {
                skeletonStories.hide();
            }
            // The first emission hides the stories skeleton; the cast assumes the view model emits
            // an ArrayList.
            storyAdapter.setItems((ArrayList<Story>) stories);
        });
        storiesList.setAdapter(storyAdapter);
        startStoriesListSkeletonAnimation(storiesList);
    }

    private void createHistoryOperationList(View view) {
        view.findViewById(R.id.history_header_all).setOnClickListener(this);
        view.findViewById(R.id.history_block_title).setOnClickListener(this);
        historyBlock = view.findViewById(R.id.constr_history_main_page);

        historyList = view.findViewById(R.id.recent_operation_list);
        historyList.setNestedScrollingEnabled(false);
        historyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the current operations, which are null on a fresh start and kept
        // values when the view is recreated.
        pfmOperationsAdapter = new PfmOperationsAdapter(this, operations, null, false, true, true, this);
        historyList.setAdapter(pfmOperationsAdapter);
        startHistoryListSkeletonAnimation(historyList);
        BalloonMaker balloonMaker = new BalloonMaker();
        balloonMaker.showBalloon(
                historyList,
                getViewLifecycleOwner(),
                RECENT_OPERATIONS_CONTEXT_MENU_OBJECT,
                RECENT_OPERATIONS_CONTEXT_MENU
        );
    }

    private void createFinancesList(View view) {
        RecyclerView financesList = view.findViewById(R.id.finances_list);
        financesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        financesList.setNestedScrollingEnabled(false);
        // True when the view model shows the new product and either no bank is selected or the
        // bank allows the showcase. For example, selected settings that disallow the showcase give
        // false even if the view model says visible.
        boolean isNewProduct = ((BanksHelper.getSelectedBankSettings() != null && BanksHelper.getSelectedBankSettings().isAllowShowProductShowcaseFragment()) || BanksHelper.getSelectedBankSettings() == null) && mainPageViewModel.getNewProductVisibility();
        boolean isAddDepositProduct = FakturaApp.getInstance().firebaseRemoteConfig.getBoolean(SHOW_ADD_DEPOSIT_ON_MAIN_PAGE);
        financeAdapter = new FinanceAdapter(financeAdapterCallback, isNewProduct, newProductPosition, isAddDepositProduct);
        financesList.setAdapter(financeAdapter);
        // The separate card below the finances list appears only for the UNDER_FINANCE position;
        // the other positions are passed to the adapter.
        if (isNewProduct && (newProductPosition == NewProductPlaceType.UNDER_FINANCE)) {
            openNewProduct.setVisibility(View.VISIBLE);
            openNewProduct.setOnClickListener(v -> {
                Analytics.logEvent("click_add_new_product_under_finance");
                innerClick(new ProductShowcaseFragment());
            });
        }
    }

    private void updateAccounts(ArrayList<Account> accounts) {
        // Accounts from each finance response are passed to the view model before the product info
        // itself.
        mainPageViewModel.updateAccounts(accounts);
    }

    private void switchToPush() {
        Context context = getContext();
        if (context != null) {
            // Notifications enabled: a local notification reports the switch. Disabled: an event
            // is logged and, with an activity present, a dialog targeting this fragment offers the
            // settings.
            boolean areEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (areEnabled) {
                FcmRegisterHelper.sendLocalNotification(context, R.string.was_switched_to_push);
            } else {
                Analytics.logEvent("notif_was_dis_when_user_was_switched");
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    SimpleDialogFragment.Builder builder = SimpleDialogFragment.createBuilder(activity)
                            .setMessage(getString(R.string.allow_application_send_notifications))
                            .setPositiveButtonText(R.string.settings)
                            .setNegativeButtonText(R.string.denied)
                            .setTargetFragment(this, NOTIFICATION_PERMISSION_REQUEST_CODE);
                    builder.show();
                }
            }
        }
    }

    private void setUnreadMark(Boolean haveUnread) {
        // A null value counts as no unread notifications.
        mainPageViewModel.updateHaveUnread(haveUnread != null && haveUnread);
    }

    private void showFinances(ProductsInfo productsInfo) {
        // The finance adapter receives the filtered and sorted product list, not the raw response.
        ArrayList<Product> sortedList = UtilsKt.getFilteredProducts(productsInfo);
        financeAdapter.setItems(sortedList);
    }

    private void showStories(ArrayList<Story> stories) {
        // Sets the process-wide flag before handing the stories over, so no later view sends the
        // stories request again.
        FakturaApp.IS_STORIES_ALREADY_LOAD = true;
        mainPageViewModel.updateStoriesList(stories);
    }

    private void startHistoryListSkeletonAnimation(RecyclerView historyList) {
        // Placeholder rows mirror NUMBER_ITEMS_IN_HISTORY_LIST, the same count the real list
        // shows.
        skeletonHistoryLoad = Skeleton.bind(historyList)
                .adapter(historyList.getAdapter())
                .load(R.layout.item_recent_operation_stub_mini)
                .color(R.color.white_A20_color_filter)
                .count(NUMBER_ITEMS_IN_HISTORY_LIST)
                .angle(SHIMMER_ANGLE)
                .show();
    }

    private void startStoriesListSkeletonAnimation(RecyclerView storiesList) {
        // Four story placeholders show until the first stories arrive from the view model.
        skeletonStories = Skeleton.bind(storiesList)
                .adapter(storiesList.getAdapter())
                .load(R.layout.item_story_stub)
                .color(R.color.white_A20_color_filter)
                .count(4)
                .angle(SHIMMER_ANGLE)
                .show();
    }

    private void setPaymentsData() {
        // Builds the grid from cached categories: transfers first, then QR pay and ME2ME if the
        // bank enables them, then the payment categories.
        String categoriesFromShared = ServicesDbHelper.getCategories();
        List<CategoryType> transfers = CategoryType.getAvailableTransfers(categoriesFromShared, true);
        BankSettings selectedBankSettings = BanksHelper.getSelectedBankSettings();
        if (selectedBankSettings != null && (
                selectedBankSettings.isQrPayEnabled()
                        || selectedBankSettings.isTransferQrFpsEnabled()) && transfers != null) {
            transfers.add(CategoryType.QR_PAY);
        }
        if (selectedBankSettings != null && selectedBankSettings.isMe2meRequestEnabled() && transfers != null) {
            transfers.add(CategoryType.FPS_ME2ME);
        }
        List<CategoryType> paymentCategoriesWithoutTransfer = CategoryType.getAvailablePayment(categoriesFromShared);
        if (transfers != null && paymentCategoriesWithoutTransfer != null) {
            transfers.addAll(paymentCategoriesWithoutTransfer);
        }
        // The adapter is replaced only for a non-empty list; otherwise the previous grid contents
        // stay.
        if (transfers != null && !transfers.isEmpty()) {
            CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), 0,
                    UtilsKt.filterCategoryTypes(transfers), null, null);
            transfersAndPaymentsGrid.setAdapter(categoryAdapter);
        }
    }

    @Override
    public BonusTotal getBonusTotalByCard(Card card) {
        // Returns null until finances have loaded; otherwise looks up the bonus total by the
        // card's loyalty id.
        if (productsInfo == null) {
            return null;
        }
        return productsInfo.getBonusTotalById(card.getLoyaltyId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result is reported to analytics first, whatever its request code.
        PermissionAnalyticEvent.sendPermissionEvent(permissions, grantResults, getAnalyticsFragmentName());
        if (requestCode == PermissionType.GEO.getRequestPermission()) {
            // For the location code, an empty results array counts as all granted, because the
            // loop never runs.
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // Granting stores a preference flag and opens the security screen. A refusal
                // answered within 500 ms sends the user to the app permission settings.
                FakturaApp.getPrefs().edit().putBoolean("main_page_fragment_already_took_geo", true).apply();
                innerClick(new MoreSecurityFragment());
            } else if (isUserChooseDontAskAgain()) {
                ActionUtils.goToPermissionSettings(getActivity(), this, PermissionType.GEO.getRequestPermission(), false);
            }
        }

        // Results are also forwarded to the collect helper before the superclass sees them.
        if (collectHelper != null) {
            collectHelper.onRequestPermissionsResult(requestCode, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void requestPermissionLocation() {
        // Two one-shot preference flags mark a fresh PIN login or password login; each is cleared
        // right after it leads to the location onboarding.
        SharedPreferences prefs = FakturaApp.getPrefs();
        String keyFragment = "login_fragment_has_logged_login";
        String keyPin = PinCodeFragment.HAS_LOGGED_BY_PIN_KEY;
        boolean isUserLoggedPinCode = prefs.getBoolean(keyPin, false);
        if (isUserLoggedPinCode && PermissionUtils.isNeedAskTakePermission(PermissionType.GEO)) {
            showLocationOnboarding();
            prefs.edit().putBoolean(keyPin, false).apply();
        }
        boolean isUserLoggedLogin = prefs.getBoolean(keyFragment, false);
        // After a password login, the onboarding shows when no settings redirect is needed, or
        // else when the location permission may still be asked.
        if (isUserLoggedLogin && !PermissionUtils.isNeedShowSettings()) {
            showLocationOnboarding();
            prefs.edit().putBoolean(keyFragment, false).apply();
        } else if (isUserLoggedLogin && PermissionUtils.isNeedAskTakePermission(PermissionType.GEO)) {
            showLocationOnboarding();
            prefs.edit().putBoolean(keyFragment, false).apply();
        }
    }

    private void showLocationOnboarding() {
        PermissionType permissionType = PermissionType.GEO;
        // The dialog's allow button sends the system permission request and records its start
        // time; forbid only logs an event.
        OnBoardingDialog newFragment = OnBoardingDialog.newInstance(
                permissionType.getDrawable(),
                permissionType.getTitle(),
                permissionType.getText(),
                R.string.allow,
                () -> {
                    Analytics.logEventWithInfo("click_allow_permission", PermissionType.GEO.name());
                    requestPermissions(new String[]{permissionType.getManifestPermission()}, permissionType.getRequestPermission());
                    // Stamped after requestPermissions, so isUserChooseDontAskAgain measures from
                    // the moment the request is sent.
                    timeStartRequestPermission = Calendar.getInstance().getTime().getTime();
                });

        newFragment.setForbidListener(() -> {
            Analytics.logEventWithInfo("click_forbid_permission", PermissionType.GEO.name());
            return null;
        });
        newFragment.show(getFragmentManager(), permissionType.name());
        // The suggestion date and counter are saved each time the dialog is shown, for the
        // ask-again checks in PermissionUtils.
        PermissionUtils.saveDateWhenSuggestTakePermission(permissionType);
        PermissionUtils.saveTimesWhenSuggestTakePermission(permissionType);
    }

    private Boolean isUserChooseDontAskAgain() {
        // A result 300 ms after the request gives true, while 2000 ms gives false; with no
        // recorded request it is false.
        if (timeStartRequestPermission != null) {
            Long currentTime = Calendar.getInstance().getTime().getTime();
            Long userLoosePermissionModalWindowTime = currentTime - timeStartRequestPermission;
            // a very fast answer means the system dialog was not shown ("don't ask again")
            return userLoosePermissionModalWindowTime < 500L;
        }
        return false;
    }

    /**
     * The payment categories response needs no data here: after it arrives the grid is rebuilt
     * from the freshly cached categories.
     */
    protected static class PaymentsRequestListener extends OverContentRequestListener<MainPageFragment> {

        PaymentsRequestListener(MainPageFragment fragment) {
            super(fragment);
        }

        @Override
        public void setBundle(Bundle resultData) {
            fragment.setPaymentsData();
        }
    }

    /**
     * Stores the full list, or null when the response lacks it, then shows the operations once the
     * content animation has ended.
     */
    private static class OperationRequestListener extends PartOfContentRequestListener<MainPageFragment> {

        OperationRequestListener(MainPageFragment fragment) {
            super(fragment);
        }

        @Override
        public void setBundle(Bundle resultData) {
            PfmOperationsList list = resultData.getParcelable("pfm.extra.operations");
            fragment.operations = list == null ? null : list.getPfmOperations();
            fragment.showOperationsSync();
        }

        @Override
        protected ViewState getViewState() {
            return null;
        }
    }

    private static class HaveUnreadListener extends OverContentRequestListener<MainPageFragment> {

        HaveUnreadListener(MainPageFragment fragment) {
            super(fragment);
        }

        @Override
        public void setBundle(Bundle resultData) {
            // Bundle.getBoolean gives false for a missing key, so the unread mark falls back to
            // false.
            Boolean haveUnread = resultData.getBoolean("saved_bundle_data");
            fragment.setUnreadMark(haveUnread);
        }

    }

    /**
     * Stores the credit application on the fragment, so it is saved in state, and restarts the
     * credit notices with it.
     */
    private static class CreditApplicationsListener extends FragmentNotVisibleRequestListener<MainPageFragment> {

        CreditApplicationsListener(MainPageFragment fragment) {
            super(fragment);
        }

        @Override
        public void setBundle(Bundle resultData) {
            fragment.creditApplicationOnMain = resultData.getParcelable("json/creditApplicationOnMain");
            ArrayList<CreditApplicationOnMain> list = fragment.getTestArrayForNotice(fragment.creditApplicationOnMain);
            fragment.noticeMainPage.startCreditNotices(list);
        }
    }

    /**
     * Обработчик результата запроса списка шаблонов
     */
    private static class TemplatesRequestListener extends InsteadOfContentRequestListener<MainPageFragment> {

        TemplatesRequestListener(MainPageFragment fragment) {
            // Passes null as the second argument, so the listener is built without it.
            super(fragment, null);
        }

        @Override
        protected void removeSwipeRefreshing() {
            // Stops the swipe spinner when the templates request ends, since templates are
            // reloaded on every pull-to-refresh.
            fragment.swipeLayout.setRefreshing(false);
        }

        @Override
        public void setBundle(Bundle resultData) {
            // Replaces the cached templates; a response without the key leaves them null.
            fragment.templates = resultData.getParcelableArrayList("com.ftc.faktura.extra.TemplateResponse");
        }
    }

    private static class ChargesListener extends FragmentNotVisibleRequestListener<MainPageFragment> {
        ChargesListener(MainPageFragment fragment) {
            super(fragment);
        }

        @Override
        public void setBundle(Bundle resultData) {
            // Raw charges are turned into subscription notes by the view model before they reach
            // the notice block.
            fragment.noticeMainPage.startSubscriptionNotices(
                    fragment.mainPageViewModel.createSubscriptionNotes(resultData.getParcelableArrayList("chargesList")));
        }
    }

    protected static class FreeDocTypesListener extends OverContentRequestListener<MainPageFragment> {

        FreeDocTypesListener(MainPageFragment fragment) {
            super(fragment);
        }

        @Override
        public void setBundle(Bundle resultData) {
            // Only the first group, that of the current bank, is searched. Each matching item
            // opens the info screen; with no match a development-notice toast appears.
            ArrayList<FreeDocTypeGroupByFilial> list = resultData.getParcelableArrayList("com.ftc.faktura.extra.freeDocTypes");
            boolean succes = false;
            if (!list.isEmpty()) {
                FreeDocTypeGroupByFilial groupForCurrentBank = list.get(0);
                for (FreeDocTypeGroup group : groupForCurrentBank.getGroups()) {
                    for (Item item : group.getTypes()) {
                        // document type of the "photo for bank" service
                        if (item.getId() == 105371210207L) {
                            fragment.showPhotoForBankInfoScreen();
                            succes = true;
                        }
                    }
                }
            }
            if (!succes) {
                UiUtils.showToast(getContext(), R.string.service_under_development, Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * The continue button of this info dialog opens the photo-for-bank screen.
     */
    private void showPhotoForBankInfoScreen() {
        OnBoardingDialog.newInstance(
                R.drawable.ic_photo_for_bank_info_screen,
                R.string.photo_for_bank,
                R.string.photo_info_screen_hint,
                R.string.text_continue,
                () -> innerClick(new PhotoForBankFragment())
        ).show(requireActivity().getSupportFragmentManager(), "up");
    }

    private static class StoriesRequestListener extends OverContentRequestListener<MainPageFragment> {

        StoriesRequestListener(MainPageFragment fragment) {
            super(fragment);
        }

        @Override
        public void onRequestConnectionError(Request request, String failMessage) {
        }

        @Override
        public void setBundle(Bundle resultData) {
            ArrayList<Story> stories = resultData.getParcelableArrayList("com.ftc.faktura.extra.GetStoriesRequest");
            // A response without stories changes nothing, and the load flag stays unset so a later
            // view retries.
            if (stories != null) {
                fragment.showStories(stories);
            }
        }
    }

    private static class FinancesRequestListener extends OverContentRequestListener<MainPageFragment> {
        FinancesRequestListener(MainPageFragment fragment) {
            super(fragment);
        }

        @Override
        public void setBundle(Bundle resultData) {
            // With a response present, it updates the account data, the pay banners for the
            // selected bank, the view-model product info and notices, and finally the finance
            // list.
            ProductsInfo productsInfo = resultData.getParcelable("com.ftc.faktura.extra.productResponse");
            fragment.productsInfo = productsInfo;
            if (fragment.productsInfo != null) {
                fragment.updateAccounts(productsInfo.accounts);
                BannerContainer.definePaysBanners(BanksHelper.getSelectedBankId(), productsInfo.accounts);
                fragment.mainPageViewModel.updateProductInfo(fragment.productsInfo);
                fragment.mainPageViewModel.updateNotifications();
                fragment.showFinances(productsInfo);
            }
        }
    }

    /**
     * Each product tap first pushes a FinancesFragment flagged as fake, and the detail screen is
     * then stacked on top of it, so the finances screen lies underneath it in the stack.
     */
    private final FinanceAdapter.Callback financeAdapterCallback = new FinanceAdapter.Callback() {
        @Override
        public void selectItem(Product product) {
            AnalyticsClickView.sendClickViewEventWithMethodName(getAnalyticsFragmentName(), product.getClass().getSimpleName(), "click_finance_product");
            FinancesFragment financesFragment = new FinancesFragment();
            financesFragment.fakeFragmentForProductDetailFragment = true;
            addToBackStack(financesFragment, rootFragment);

            ProductDetailFragment fragment;
            // A B2PCard returns here after the finances fragment is already pushed, so only the
            // finances screen opens.
            if (product instanceof B2PCard) {
                return;
            } else if (product instanceof Card) {
                Card card = (Card) product;
                // The card detail receives the bonus total from the latest finance response, which
                // is null before finances have loaded.
                fragment = CardDetailFragment.newInstance(card, getBonusTotalByCard(card), financesFragment);
                if (fragment == null) {
                    Analytics.logEventWithInfo("unexpected_problem", "CardDetailFragment is null");
                }
            } else if (product instanceof Account) {
                fragment = AccountDetailFragment.newInstance((Account) product, financesFragment);
            } else if (product instanceof Loan) {
                fragment = LoanDetailFragment.newInstance((Loan) product, financesFragment);
            } else if (product instanceof Deposit) {
                fragment = DepositDetailFragment.newInstance((Deposit) product, 0, financesFragment);
            } else {
                fragment = null;
            }

            // Unknown product types, and detail builders that returned null, are logged instead of
            // opened.
            if (fragment == null) {
                Analytics.logEventWithInfo("click_finance_product", product.getClass().getSimpleName());
            }
            if (fragment != null) {
                fragment.setFromMainPage(true);
                addToBackStack(fragment, financesFragment);
            }
        }

        @Override
        public void clickNewProduct() {
            // The analytics events depend on where the new-product tile sits; the showcase opens
            // either way.
            if (newProductPosition == NewProductPlaceType.IN_FINANCE) {
                Analytics.logEvent("in_finance_add_new_product");
            } else {
                Analytics.logEvent("click_add_new_product_default");
                Bundle bundle = new Bundle();
                bundle.putString("WAY", "from main");
                Analytics.logEvent("click_add_new_product", bundle);
            }
            innerClick(new ProductShowcaseFragment());
        }

        @Override
        public void clickMoreProduct() {
            // Opens the full finances screen after logging a plain click event.
            AnalyticsClickView.sendClickViewEventWithMethodName(getAnalyticsFragmentName(), Analytics.ACTION.CLICK.getValue());
            innerClick(new FinancesFragment());
        }

        @Override
        public void clickNewDeposit() {
            Analytics.logEvent("DepositOnMain_Click");
            // The suffix passed in identifies the finances list as the entry point of the deposit
            // screen.
            innerClick(DepositProductsFragment.newFragmentForOpenDeposit("_finances_list"));
        }
    };
    /**
     * Story taps open the stories viewer at the tapped position; the zero story and the
     * new-product story open the deposit and showcase screens instead.
     */
    private final StoryAdapter.Callback storyAdapterCallback = new StoryAdapter.Callback() {
        @Override
        public void selectItem(int position) {
            AnalyticsClickView.sendClickViewEventWithMethodName(getAnalyticsFragmentName(), "storyNumber" + position, "story_view");
            innerClick(StoriesFragment.newInstance(position));
        }

        @Override
        public void selectZeroStory() {
            Analytics.logEvent("tap_on_zero_story");
            // Opens the deposit screen with the zero-story suffix, after logging the tap.
            innerClick(DepositProductsFragment.newFragmentForOpenDeposit("_zero_story"));
        }

        @Override
        public void selectNewProductStory() {
            Analytics.logEvent("tap_on_new_product_story");
            innerClick(new ProductShowcaseFragment());
        }
    };
}
