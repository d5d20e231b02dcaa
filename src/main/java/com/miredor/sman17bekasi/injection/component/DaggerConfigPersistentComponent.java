/*
 * Wires presenters, list adapters and shared app objects into the app's activities and fragments.
 * A Builder must receive an AppComponent before build() runs. The resulting component exposes two
 * providers, for Preferences and DataManager, that defer to that AppComponent on every request.
 * activityComponent() and fragmentComponent() each create a fresh inner component tied to the
 * given module. That inner component builds its provider and members-injector graph once, in its
 * constructor, and its inject methods then fill the @Inject fields of a screen instance the caller
 * passes in.
 */
package com.miredor.sman17bekasi.injection.component;

import android.app.Activity;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;
import com.miredor.sman17bekasi.injection.module.ActivityModule;
import com.miredor.sman17bekasi.injection.module.ActivityModule_ProvideActivityFactory;
import com.miredor.sman17bekasi.injection.module.FragmentModule;
import com.miredor.sman17bekasi.injection.module.FragmentModule_ProvideActivity$app_releaseFactory;
import com.miredor.sman17bekasi.ui.activityAbsensi.AbsensiActivity;
import com.miredor.sman17bekasi.ui.activityAbsensi.AbsensiActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.activityAbsensi.AbsensiPresenter;
import com.miredor.sman17bekasi.ui.activityAbsensi.AbsensiPresenter_Factory;
import com.miredor.sman17bekasi.ui.activityAbsensi.adapter.AbsensiAdapter;
import com.miredor.sman17bekasi.ui.activityAbsensi.adapter.AbsensiAdapter_Factory;
import com.miredor.sman17bekasi.ui.activityFriendTeach.FriendActivity;
import com.miredor.sman17bekasi.ui.activityFriendTeach.FriendActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.activityFriendTeach.FriendPresenter;
import com.miredor.sman17bekasi.ui.activityFriendTeach.FriendPresenter_Factory;
import com.miredor.sman17bekasi.ui.activityFriendTeach.adapter.FriendAdapter;
import com.miredor.sman17bekasi.ui.activityFriendTeach.adapter.FriendAdapter_Factory;
import com.miredor.sman17bekasi.ui.activityFriendTeach.adapter.GuruAdapter;
import com.miredor.sman17bekasi.ui.activityFriendTeach.adapter.GuruAdapter_Factory;
import com.miredor.sman17bekasi.ui.activityInformasi.DetailArticleActivity;
import com.miredor.sman17bekasi.ui.activityInformasi.InformationPresenter;
import com.miredor.sman17bekasi.ui.activityInformasi.InformationPresenter_Factory;
import com.miredor.sman17bekasi.ui.activityInformasi.ListInformationActivity;
import com.miredor.sman17bekasi.ui.activityInformasi.ListInformationActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.activityInformasi.adapter.InformationAdapter;
import com.miredor.sman17bekasi.ui.activityInformasi.adapter.InformationAdapter_Factory;
import com.miredor.sman17bekasi.ui.activityJadwal.JadwalActivity;
import com.miredor.sman17bekasi.ui.activityJadwal.JadwalActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.activityJadwal.JadwalAdapter;
import com.miredor.sman17bekasi.ui.activityJadwal.JadwalAdapter_Factory;
import com.miredor.sman17bekasi.ui.activityJadwal.JadwalPresenter;
import com.miredor.sman17bekasi.ui.activityJadwal.JadwalPresenter_Factory;
import com.miredor.sman17bekasi.ui.activityKbm.KbmActivity;
import com.miredor.sman17bekasi.ui.activityKbm.KbmActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.activityKbm.KbmPresenter;
import com.miredor.sman17bekasi.ui.activityKbm.KbmPresenter_Factory;
import com.miredor.sman17bekasi.ui.activityKbm.adapter.KbmAdapter;
import com.miredor.sman17bekasi.ui.activityKbm.adapter.KbmAdapter_Factory;
import com.miredor.sman17bekasi.ui.activityPerizinan.HistoryPerizinanActivity;
import com.miredor.sman17bekasi.ui.activityPerizinan.HistoryPerizinanActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.activityPerizinan.PerizinanActivity;
import com.miredor.sman17bekasi.ui.activityPerizinan.PerizinanActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.activityPerizinan.PerizinanPresenter;
import com.miredor.sman17bekasi.ui.activityPerizinan.PerizinanPresenter_Factory;
import com.miredor.sman17bekasi.ui.activityPerizinan.adapter.PerizinanAdapter;
import com.miredor.sman17bekasi.ui.activityPerizinan.adapter.PerizinanAdapter_Factory;
import com.miredor.sman17bekasi.ui.activityQrCode.ImageQrCodeActivity;
import com.miredor.sman17bekasi.ui.activityQrCode.ImageQrCodeActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.activityQrCode.QrCodeActivity;
import com.miredor.sman17bekasi.ui.activityQrCode.QrCodeActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.activityQrCode.QrCodePresenter;
import com.miredor.sman17bekasi.ui.activityQrCode.QrCodePresenter_Factory;
import com.miredor.sman17bekasi.ui.authentication.LoginActivity;
import com.miredor.sman17bekasi.ui.authentication.LoginActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.authentication.LoginPresenter;
import com.miredor.sman17bekasi.ui.authentication.LoginPresenter_Factory;
import com.miredor.sman17bekasi.ui.fragmentHome.HomeFragment;
import com.miredor.sman17bekasi.ui.fragmentHome.HomeFragment_MembersInjector;
import com.miredor.sman17bekasi.ui.fragmentHome.HomePresenter;
import com.miredor.sman17bekasi.ui.fragmentHome.HomePresenter_Factory;
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.MainAdapter;
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.MainAdapter_Factory;
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.MoreAdapter;
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.MoreAdapter_Factory;
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.StatusAdapter;
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.StatusAdapter_Factory;
import com.miredor.sman17bekasi.ui.fragmentKuisioner.KuisionerFragment;
import com.miredor.sman17bekasi.ui.fragmentKuisioner.KuisionerFragment_MembersInjector;
import com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter.AnswerAdapter;
import com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter.AnswerAdapter_Factory;
import com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter.KuisionerAdapter;
import com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter.KuisionerAdapter_Factory;
import com.miredor.sman17bekasi.ui.fragmentProfile.ProfileFragment;
import com.miredor.sman17bekasi.ui.fragmentProfile.ProfileFragment_MembersInjector;
import com.miredor.sman17bekasi.ui.fragmentProfile.ProfilePresenter;
import com.miredor.sman17bekasi.ui.fragmentProfile.ProfilePresenter_Factory;
import com.miredor.sman17bekasi.ui.landingPage.SplashScreenActivity;
import com.miredor.sman17bekasi.ui.landingPage.SplashScreenActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.main.MainActivity;
import com.miredor.sman17bekasi.ui.main.MainActivity_MembersInjector;
import com.miredor.sman17bekasi.ui.main.MainPresenter;
import com.miredor.sman17bekasi.ui.main.MainPresenter_Factory;
import com.miredor.sman17bekasi.ui.main.adapter.ChildAdapter;
import com.miredor.sman17bekasi.ui.main.adapter.ChildAdapter_Factory;
import com.miredor.sman17bekasi.ui.main.adapter.RoleAdapter;
import com.miredor.sman17bekasi.ui.main.adapter.RoleAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the two providers that every ActivityComponentImpl and FragmentComponentImpl made from
 * this instance reads through DaggerConfigPersistentComponent.this, so all subcomponents of one
 * component resolve Preferences and DataManager from the same AppComponent.
 */
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * Keeps no Preferences instance of its own; each get() asks the captured AppComponent again, so
   * whether callers share one object depends entirely on what AppComponent.preferences() returns.
   */
  private Provider<Preferences> preferencesProvider;

  /**
   * Same pattern as preferencesProvider: each get() forwards to AppComponent.dataManager() and
   * stores nothing here.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Only Builder.build() reaches this constructor, and it has already rejected a missing
   * AppComponent, so initialize can read builder.appComponent without a null check.
   */
  private DaggerConfigPersistentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component; after this returns, the two provider fields are non-null for the life
   * of the object, which the inner components rely on when they pass them into factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.preferencesProvider =
        new Factory<Preferences>() {
          // Copies the AppComponent reference at construction, so calling appComponent(...) on the
          // same Builder later does not change what this already-built component uses.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Preferences get() {
            // A null from AppComponent is caught here, at get() time, not at build(): it surfaces
            // as a NullPointerException with this message while some presenter or activity is
            // being injected.
            return Preconditions.checkNotNull(
                appComponent.preferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataManagerProvider =
        new Factory<DataManager>() {
          // Captured separately from the Preferences factory, but from the same builder field at
          // the same moment, so both factories point at one AppComponent.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Same null guard as for Preferences; a failing dataManager() call only shows up when
            // a presenter that needs DataManager is created.
            return Preconditions.checkNotNull(
                appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
  }

  /**
   * Every call builds a brand-new ActivityComponentImpl and rebuilds all of its providers and
   * injectors; nothing is cached between calls. A null module fails in the inner constructor's
   * checkNotNull.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Like activityComponent, a new FragmentComponentImpl and its whole graph are created per call,
   * bound to the given FragmentModule.
   */
  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * A non-static inner class, so each instance is tied to the outer component that made it and
   * reads that component's preferencesProvider and dataManagerProvider directly.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<ChildAdapter> childAdapterProvider;

    private Provider<RoleAdapter> roleAdapterProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private MembersInjector<FriendActivity> friendActivityMembersInjector;

    private Provider<FriendPresenter> friendPresenterProvider;

    private Provider<GuruAdapter> guruAdapterProvider;

    private Provider<FriendAdapter> friendAdapterProvider;

    private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

    private MembersInjector<ImageQrCodeActivity> imageQrCodeActivityMembersInjector;

    private MembersInjector<AbsensiActivity> absensiActivityMembersInjector;

    private Provider<AbsensiPresenter> absensiPresenterProvider;

    private Provider<AbsensiAdapter> absensiAdapterProvider;

    private MembersInjector<PerizinanActivity> perizinanActivityMembersInjector;

    private Provider<PerizinanPresenter> perizinanPresenterProvider;

    private MembersInjector<ListInformationActivity> listInformationActivityMembersInjector;

    private Provider<InformationPresenter> informationPresenterProvider;

    private Provider<InformationAdapter> informationAdapterProvider;

    /**
     * Built from activityModule and shared by every adapter factory in this component, so all
     * adapters made here get the Activity that this module supplies.
     */
    private Provider<Activity> provideActivityProvider;

    private MembersInjector<JadwalActivity> jadwalActivityMembersInjector;

    private Provider<JadwalPresenter> jadwalPresenterProvider;

    private Provider<JadwalAdapter> jadwalAdapterProvider;

    private MembersInjector<KbmActivity> kbmActivityMembersInjector;

    private Provider<KbmPresenter> kbmPresenterProvider;

    private Provider<KbmAdapter> kbmAdapterProvider;

    private Provider<PerizinanAdapter> perizinanAdapterProvider;

    private MembersInjector<HistoryPerizinanActivity> historyPerizinanActivityMembersInjector;

    private MembersInjector<QrCodeActivity> qrCodeActivityMembersInjector;

    private Provider<QrCodePresenter> qrCodePresenterProvider;

    /**
     * Read only during initialize, to build provideActivityProvider; kept as a final field so it
     * is set before initialize runs.
     */
    private final ActivityModule activityModule;

    private ActivityComponentImpl(ActivityModule activityModule) {
      // The null check has to come before initialize(), which immediately passes activityModule to
      // ActivityModule_ProvideActivityFactory.create.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    /**
     * The order of assignments matters: each create(...) call receives the current value of the
     * fields passed to it. A provider must therefore be assigned before any factory or injector
     * that takes it, or that consumer would hold null and fail on first use. For example,
     * provideActivityProvider is set before childAdapterProvider and roleAdapterProvider are
     * built.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // MembersInjectors.noOp() as the first argument means the presenter gets no field injection
      // after construction; its only dependencies are the DataManager and Preferences providers
      // passed to its constructor factory.
      this.loginPresenterProvider =
          LoginPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerConfigPersistentComponent.this.dataManagerProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // Must follow loginPresenterProvider, since it captures that field's value; the activity
      // receives Preferences and a LoginPresenter.
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(
              DaggerConfigPersistentComponent.this.preferencesProvider, loginPresenterProvider);
      this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(activityModule);
      // ChildAdapter and RoleAdapter take the Activity and Preferences, unlike the other adapters
      // in this component, which take only the Activity.
      this.childAdapterProvider =
          ChildAdapter_Factory.create(
              MembersInjectors.noOp(),
              provideActivityProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      this.roleAdapterProvider =
          RoleAdapter_Factory.create(
              MembersInjectors.noOp(),
              provideActivityProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      this.mainPresenterProvider =
          MainPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerConfigPersistentComponent.this.dataManagerProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // MainActivity is the widest consumer here, with two adapters, Preferences and a
      // MainPresenter; all four providers above must already be assigned.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              childAdapterProvider,
              roleAdapterProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider,
              mainPresenterProvider);
      this.friendPresenterProvider =
          FriendPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerConfigPersistentComponent.this.dataManagerProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // GuruAdapter and FriendAdapter below both depend only on the shared Activity provider.
      this.guruAdapterProvider =
          GuruAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);
      this.friendAdapterProvider =
          FriendAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);
      this.friendActivityMembersInjector =
          FriendActivity_MembersInjector.create(
              friendPresenterProvider,
              guruAdapterProvider,
              friendAdapterProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // SplashScreenActivity and ImageQrCodeActivity need only Preferences, so their injectors
      // take no presenter or adapter provider.
      this.splashScreenActivityMembersInjector =
          SplashScreenActivity_MembersInjector.create(
              DaggerConfigPersistentComponent.this.preferencesProvider);
      this.imageQrCodeActivityMembersInjector =
          ImageQrCodeActivity_MembersInjector.create(
              DaggerConfigPersistentComponent.this.preferencesProvider);
      this.absensiPresenterProvider =
          AbsensiPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerConfigPersistentComponent.this.dataManagerProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      this.absensiAdapterProvider =
          AbsensiAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);
      // Needs absensiPresenterProvider and absensiAdapterProvider, both assigned just above.
      this.absensiActivityMembersInjector =
          AbsensiActivity_MembersInjector.create(
              absensiPresenterProvider,
              absensiAdapterProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // This one provider object is handed both to PerizinanActivity's injector and later to
      // HistoryPerizinanActivity's, so it must be created before either.
      this.perizinanPresenterProvider =
          PerizinanPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerConfigPersistentComponent.this.dataManagerProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      this.perizinanActivityMembersInjector =
          PerizinanActivity_MembersInjector.create(
              perizinanPresenterProvider, DaggerConfigPersistentComponent.this.preferencesProvider);
      // The adapter is built before the presenter here, and
      // ListInformationActivity_MembersInjector.create takes them in the order adapter, presenter,
      // preferences.
      this.informationAdapterProvider =
          InformationAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);
      this.informationPresenterProvider =
          InformationPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerConfigPersistentComponent.this.dataManagerProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // Gives ListInformationActivity an InformationAdapter, an InformationPresenter and
      // Preferences.
      this.listInformationActivityMembersInjector =
          ListInformationActivity_MembersInjector.create(
              informationAdapterProvider,
              informationPresenterProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // JadwalAdapter, like the other single-argument adapters, gets the Activity from
      // provideActivityProvider.
      this.jadwalAdapterProvider =
          JadwalAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);
      this.jadwalPresenterProvider =
          JadwalPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerConfigPersistentComponent.this.dataManagerProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      this.jadwalActivityMembersInjector =
          JadwalActivity_MembersInjector.create(
              jadwalAdapterProvider,
              jadwalPresenterProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // KbmPresenter uses the same DataManager-plus-Preferences constructor dependencies as the
      // other presenters here.
      this.kbmPresenterProvider =
          KbmPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerConfigPersistentComponent.this.dataManagerProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      this.kbmAdapterProvider =
          KbmAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);
      this.kbmActivityMembersInjector =
          KbmActivity_MembersInjector.create(
              kbmPresenterProvider,
              kbmAdapterProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // Only HistoryPerizinanActivity uses this adapter; PerizinanActivity's injector takes no
      // adapter.
      this.perizinanAdapterProvider =
          PerizinanAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);
      // Reuses perizinanPresenterProvider from above rather than creating a second presenter
      // factory.
      this.historyPerizinanActivityMembersInjector =
          HistoryPerizinanActivity_MembersInjector.create(
              perizinanAdapterProvider,
              perizinanPresenterProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // QrCodePresenter is the only presenter in this component built from DataManager alone,
      // without Preferences.
      this.qrCodePresenterProvider =
          QrCodePresenter_Factory.create(
              MembersInjectors.noOp(), DaggerConfigPersistentComponent.this.dataManagerProvider);
      // QrCodeActivity gets its presenter plus Preferences.
      this.qrCodeActivityMembersInjector =
          QrCodeActivity_MembersInjector.create(
              qrCodePresenterProvider, DaggerConfigPersistentComponent.this.preferencesProvider);
    }

    /**
     * Each inject method hands the instance to the injector built in initialize, which calls get()
     * on every provider it holds at that moment. That is where a null from AppComponent or a
     * module's provide method actually surfaces.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    /**
     * Fills LoginActivity's fields with Preferences and a presenter taken from
     * loginPresenterProvider.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
      loginActivityMembersInjector.injectMembers(loginActivity);
    }

    /**
     * Sets FriendActivity's presenter, its two adapters and Preferences.
     */
    @Override
    public void inject(FriendActivity friendActivity) {
      friendActivityMembersInjector.injectMembers(friendActivity);
    }

    /**
     * Injects only Preferences into the splash screen.
     */
    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
      splashScreenActivityMembersInjector.injectMembers(splashScreenActivity);
    }

    /**
     * As with the splash screen, Preferences is the only dependency set.
     */
    @Override
    public void inject(ImageQrCodeActivity imageQrCodeActivity) {
      imageQrCodeActivityMembersInjector.injectMembers(imageQrCodeActivity);
    }

    /**
     * Delegates to the injector carrying the AbsensiPresenter, AbsensiAdapter and Preferences
     * providers.
     */
    @Override
    public void inject(AbsensiActivity absensiActivity) {
      absensiActivityMembersInjector.injectMembers(absensiActivity);
    }

    /**
     * Uses the shared perizinanPresenterProvider plus Preferences.
     */
    @Override
    public void inject(PerizinanActivity perizinanActivity) {
      perizinanActivityMembersInjector.injectMembers(perizinanActivity);
    }

    /**
     * Uses a no-op injector, so calling this leaves every field of DetailArticleActivity
     * untouched; it only satisfies the ActivityComponent method.
     */
    @Override
    public void inject(DetailArticleActivity detailArticleActivity) {
      MembersInjectors.<DetailArticleActivity>noOp().injectMembers(detailArticleActivity);
    }

    /**
     * Sets the adapter, presenter and Preferences on the list screen.
     */
    @Override
    public void inject(ListInformationActivity listInformationActivity) {
      listInformationActivityMembersInjector.injectMembers(listInformationActivity);
    }

    /**
     * Fills JadwalActivity's adapter, presenter and Preferences.
     */
    @Override
    public void inject(JadwalActivity jadwalActivity) {
      jadwalActivityMembersInjector.injectMembers(jadwalActivity);
    }

    /**
     * Delegates to the KbmActivity injector with its presenter, adapter and Preferences.
     */
    @Override
    public void inject(KbmActivity kbmActivity) {
      kbmActivityMembersInjector.injectMembers(kbmActivity);
    }

    /**
     * Injects the PerizinanAdapter, the shared Perizinan presenter provider's result and
     * Preferences.
     */
    @Override
    public void inject(HistoryPerizinanActivity historyPerizinanActivity) {
      historyPerizinanActivityMembersInjector.injectMembers(historyPerizinanActivity);
    }

    /**
     * Sets QrCodeActivity's presenter and Preferences.
     */
    @Override
    public void inject(QrCodeActivity qrCodeActivity) {
      qrCodeActivityMembersInjector.injectMembers(qrCodeActivity);
    }
  }

  /**
   * Mirrors ActivityComponentImpl for fragments. It holds its own Activity provider built from a
   * FragmentModule, and it reads the same outer Preferences and DataManager providers.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    /**
     * Built from fragmentModule and shared by all five adapter factories in this component.
     */
    private Provider<Activity> provideActivity$app_releaseProvider;

    private Provider<MainAdapter> mainAdapterProvider;

    private Provider<MoreAdapter> moreAdapterProvider;

    private Provider<StatusAdapter> statusAdapterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private MembersInjector<KuisionerFragment> kuisionerFragmentMembersInjector;

    private Provider<KuisionerAdapter> kuisionerAdapterProvider;

    private Provider<AnswerAdapter> answerAdapterProvider;

    /**
     * Used only by initialize, to build provideActivity$app_releaseProvider.
     */
    private final FragmentModule fragmentModule;

    private FragmentComponentImpl(FragmentModule fragmentModule) {
      // Checked before initialize(), because initialize passes fragmentModule to the module
      // factory straight away.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      initialize();
    }

    /**
     * As in ActivityComponentImpl, the Activity provider is assigned first because every adapter
     * factory below captures it, and the injectors come after the providers they consume.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivity$app_releaseProvider =
          FragmentModule_ProvideActivity$app_releaseFactory.create(fragmentModule);
      // MainAdapter, MoreAdapter and StatusAdapter all receive the same Activity provider and no
      // other dependency.
      this.mainAdapterProvider =
          MainAdapter_Factory.create(MembersInjectors.noOp(), provideActivity$app_releaseProvider);
      this.moreAdapterProvider =
          MoreAdapter_Factory.create(MembersInjectors.noOp(), provideActivity$app_releaseProvider);
      this.statusAdapterProvider =
          StatusAdapter_Factory.create(MembersInjectors.noOp(), provideActivity$app_releaseProvider);
      // HomePresenter takes DataManager and Preferences from the outer component.
      this.homePresenterProvider =
          HomePresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerConfigPersistentComponent.this.dataManagerProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // HomeFragment receives three adapters, Preferences and HomePresenter, so all of the
      // preceding providers must already be set.
      this.homeFragmentMembersInjector =
          HomeFragment_MembersInjector.create(
              mainAdapterProvider,
              moreAdapterProvider,
              statusAdapterProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider,
              homePresenterProvider);
      // ProfilePresenter has the same DataManager-plus-Preferences dependencies as HomePresenter.
      this.profilePresenterProvider =
          ProfilePresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerConfigPersistentComponent.this.dataManagerProvider,
              DaggerConfigPersistentComponent.this.preferencesProvider);
      // ProfileFragment gets its presenter and Preferences.
      this.profileFragmentMembersInjector =
          ProfileFragment_MembersInjector.create(
              profilePresenterProvider, DaggerConfigPersistentComponent.this.preferencesProvider);
      // KuisionerAdapter and AnswerAdapter below depend only on the fragment module's Activity.
      this.kuisionerAdapterProvider =
          KuisionerAdapter_Factory.create(
              MembersInjectors.noOp(), provideActivity$app_releaseProvider);
      this.answerAdapterProvider =
          AnswerAdapter_Factory.create(MembersInjectors.noOp(), provideActivity$app_releaseProvider);
      // KuisionerFragment's injector takes just the two adapters, with no presenter or
      // Preferences.
      this.kuisionerFragmentMembersInjector =
          KuisionerFragment_MembersInjector.create(kuisionerAdapterProvider, answerAdapterProvider);
    }

    /**
     * Calls get() on each of HomeFragment's five providers and sets the results on the fragment.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
      homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    /**
     * Sets the profile presenter and Preferences on the fragment.
     */
    @Override
    public void inject(ProfileFragment profileFragment) {
      profileFragmentMembersInjector.injectMembers(profileFragment);
    }

    /**
     * Sets only the two questionnaire adapters.
     */
    @Override
    public void inject(KuisionerFragment kuisionerFragment) {
      kuisionerFragmentMembersInjector.injectMembers(kuisionerFragment);
    }
  }

  /**
   * Collects the single required input, an AppComponent, before the component can be built.
   */
  public static final class Builder {
    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerConfigPersistentComponent.builder().
     */
    private Builder() {}

    /**
     * Fails with IllegalStateException, naming AppComponent by its canonical class name, if
     * appComponent(...) was never called. The same Builder can be built more than once, and each
     * call yields an independent component.
     */
    public ConfigPersistentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException rather than waiting for build(). Calling it
     * again replaces the earlier value, and it returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
