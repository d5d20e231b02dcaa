/*
 * Assembles the object graph for the app's screens by wrapping the Preferences and DataManager
 * accessors of a parent AppComponent in providers and handing them to per-activity and
 * per-fragment injectors. A caller must obtain a Builder, set an AppComponent, and call build;
 * only then can activityComponent or fragmentComponent be called. Each of those calls takes a
 * module that supplies the Activity and returns a new inner component. That component's initialize
 * wires adapter and presenter factories into members injectors. Its inject methods then pass a
 * screen instance to the matching injector, which fills the screen's fields.
 */
package com.miredor.smkputrapena.injection.component;

import android.app.Activity;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;
import com.miredor.smkputrapena.injection.module.ActivityModule;
import com.miredor.smkputrapena.injection.module.ActivityModule_ProvideActivityFactory;
import com.miredor.smkputrapena.injection.module.FragmentModule;
import com.miredor.smkputrapena.injection.module.FragmentModule_ProvideActivity$app_releaseFactory;
import com.miredor.smkputrapena.ui.activityAbsensi.AbsensiActivity;
import com.miredor.smkputrapena.ui.activityAbsensi.AbsensiActivity_MembersInjector;
import com.miredor.smkputrapena.ui.activityAbsensi.AbsensiPresenter;
import com.miredor.smkputrapena.ui.activityAbsensi.AbsensiPresenter_Factory;
import com.miredor.smkputrapena.ui.activityAbsensi.adapter.AbsensiAdapter;
import com.miredor.smkputrapena.ui.activityAbsensi.adapter.AbsensiAdapter_Factory;
import com.miredor.smkputrapena.ui.activityFriendTeach.FriendActivity;
import com.miredor.smkputrapena.ui.activityFriendTeach.FriendActivity_MembersInjector;
import com.miredor.smkputrapena.ui.activityFriendTeach.FriendPresenter;
import com.miredor.smkputrapena.ui.activityFriendTeach.FriendPresenter_Factory;
import com.miredor.smkputrapena.ui.activityFriendTeach.adapter.FriendAdapter;
import com.miredor.smkputrapena.ui.activityFriendTeach.adapter.FriendAdapter_Factory;
import com.miredor.smkputrapena.ui.activityFriendTeach.adapter.GuruAdapter;
import com.miredor.smkputrapena.ui.activityFriendTeach.adapter.GuruAdapter_Factory;
import com.miredor.smkputrapena.ui.activityInformasi.DetailArticleActivity;
import com.miredor.smkputrapena.ui.activityInformasi.InformationPresenter;
import com.miredor.smkputrapena.ui.activityInformasi.InformationPresenter_Factory;
import com.miredor.smkputrapena.ui.activityInformasi.ListInformationActivity;
import com.miredor.smkputrapena.ui.activityInformasi.ListInformationActivity_MembersInjector;
import com.miredor.smkputrapena.ui.activityInformasi.adapter.InformationAdapter;
import com.miredor.smkputrapena.ui.activityInformasi.adapter.InformationAdapter_Factory;
import com.miredor.smkputrapena.ui.activityJadwal.JadwalActivity;
import com.miredor.smkputrapena.ui.activityJadwal.JadwalActivity_MembersInjector;
import com.miredor.smkputrapena.ui.activityJadwal.JadwalAdapter;
import com.miredor.smkputrapena.ui.activityJadwal.JadwalAdapter_Factory;
import com.miredor.smkputrapena.ui.activityJadwal.JadwalPresenter;
import com.miredor.smkputrapena.ui.activityJadwal.JadwalPresenter_Factory;
import com.miredor.smkputrapena.ui.activityKbm.KbmActivity;
import com.miredor.smkputrapena.ui.activityKbm.KbmActivity_MembersInjector;
import com.miredor.smkputrapena.ui.activityKbm.KbmPresenter;
import com.miredor.smkputrapena.ui.activityKbm.KbmPresenter_Factory;
import com.miredor.smkputrapena.ui.activityKbm.adapter.KbmAdapter;
import com.miredor.smkputrapena.ui.activityKbm.adapter.KbmAdapter_Factory;
import com.miredor.smkputrapena.ui.activityPerizinan.HistoryPerizinanActivity;
import com.miredor.smkputrapena.ui.activityPerizinan.HistoryPerizinanActivity_MembersInjector;
import com.miredor.smkputrapena.ui.activityPerizinan.PerizinanActivity;
import com.miredor.smkputrapena.ui.activityPerizinan.PerizinanActivity_MembersInjector;
import com.miredor.smkputrapena.ui.activityPerizinan.PerizinanPresenter;
import com.miredor.smkputrapena.ui.activityPerizinan.PerizinanPresenter_Factory;
import com.miredor.smkputrapena.ui.activityPerizinan.adapter.PerizinanAdapter;
import com.miredor.smkputrapena.ui.activityPerizinan.adapter.PerizinanAdapter_Factory;
import com.miredor.smkputrapena.ui.activityQrCode.ImageQrCodeActivity;
import com.miredor.smkputrapena.ui.activityQrCode.ImageQrCodeActivity_MembersInjector;
import com.miredor.smkputrapena.ui.activityQrCode.QrCodeActivity;
import com.miredor.smkputrapena.ui.activityQrCode.QrCodeActivity_MembersInjector;
import com.miredor.smkputrapena.ui.activityQrCode.QrCodePresenter;
import com.miredor.smkputrapena.ui.activityQrCode.QrCodePresenter_Factory;
import com.miredor.smkputrapena.ui.authentication.LoginActivity;
import com.miredor.smkputrapena.ui.authentication.LoginActivity_MembersInjector;
import com.miredor.smkputrapena.ui.authentication.LoginPresenter;
import com.miredor.smkputrapena.ui.authentication.LoginPresenter_Factory;
import com.miredor.smkputrapena.ui.fragmentHome.HomeFragment;
import com.miredor.smkputrapena.ui.fragmentHome.HomeFragment_MembersInjector;
import com.miredor.smkputrapena.ui.fragmentHome.HomePresenter;
import com.miredor.smkputrapena.ui.fragmentHome.HomePresenter_Factory;
import com.miredor.smkputrapena.ui.fragmentHome.adapter.MainAdapter;
import com.miredor.smkputrapena.ui.fragmentHome.adapter.MainAdapter_Factory;
import com.miredor.smkputrapena.ui.fragmentHome.adapter.MoreAdapter;
import com.miredor.smkputrapena.ui.fragmentHome.adapter.MoreAdapter_Factory;
import com.miredor.smkputrapena.ui.fragmentHome.adapter.StatusAdapter;
import com.miredor.smkputrapena.ui.fragmentHome.adapter.StatusAdapter_Factory;
import com.miredor.smkputrapena.ui.fragmentKuisioner.KuisionerFragment;
import com.miredor.smkputrapena.ui.fragmentKuisioner.KuisionerFragment_MembersInjector;
import com.miredor.smkputrapena.ui.fragmentKuisioner.adapter.AnswerAdapter;
import com.miredor.smkputrapena.ui.fragmentKuisioner.adapter.AnswerAdapter_Factory;
import com.miredor.smkputrapena.ui.fragmentKuisioner.adapter.KuisionerAdapter;
import com.miredor.smkputrapena.ui.fragmentKuisioner.adapter.KuisionerAdapter_Factory;
import com.miredor.smkputrapena.ui.fragmentProfile.ProfileFragment;
import com.miredor.smkputrapena.ui.fragmentProfile.ProfileFragment_MembersInjector;
import com.miredor.smkputrapena.ui.fragmentProfile.ProfilePresenter;
import com.miredor.smkputrapena.ui.fragmentProfile.ProfilePresenter_Factory;
import com.miredor.smkputrapena.ui.landingPage.SplashScreenActivity;
import com.miredor.smkputrapena.ui.landingPage.SplashScreenActivity_MembersInjector;
import com.miredor.smkputrapena.ui.main.MainActivity;
import com.miredor.smkputrapena.ui.main.MainActivity_MembersInjector;
import com.miredor.smkputrapena.ui.main.MainPresenter;
import com.miredor.smkputrapena.ui.main.MainPresenter_Factory;
import com.miredor.smkputrapena.ui.main.adapter.ChildAdapter;
import com.miredor.smkputrapena.ui.main.adapter.ChildAdapter_Factory;
import com.miredor.smkputrapena.ui.main.adapter.RoleAdapter;
import com.miredor.smkputrapena.ui.main.adapter.RoleAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Silences every compiler warning for the whole class, including the unchecked casts that arise
 * when untyped no-op injectors are passed to typed factories below.
 */
@SuppressWarnings("all")

public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * Set once in initialize and read by both inner component kinds, since they are non-static inner
   * classes. Each get asks the parent AppComponent again rather than caching a value.
   */
  private Provider<Preferences> preferencesProvider;

  /**
   * Used only by the presenter factories in the activity and fragment components; adapters never
   * receive it.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing AppComponent, so
   * initialize can read builder.appComponent without a null check.
   */
  private DaggerConfigPersistentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers; the component cannot be constructed directly because its constructor
   * is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each anonymous Factory copies builder.appComponent into its own final field when it is
   * created. Calling appComponent(...) again on the same Builder after build therefore does not
   * change what an existing component delegates to.
   */
  private void initialize(final Builder builder) {

    // Delegates every get to appComponent.preferences(). Whether callers see one shared
    // Preferences or a new one each time depends entirely on how the AppComponent provides it.
    this.preferencesProvider = new Factory<Preferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Preferences get() {
        // A null from the parent is not caught at build time. It surfaces as a
        // NullPointerException with this message only when some adapter, presenter or injector
        // first asks for Preferences.
        return Preconditions.checkNotNull(appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same delegation pattern as the Preferences provider, but for DataManager. It is consulted
    // only when a presenter factory needs one.
    this.dataManagerProvider = new Factory<DataManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataManager get() {
        // The null check here likewise fires lazily, at the moment a presenter is being built, not
        // when the component is assembled.
        return Preconditions.checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
  }

  /**
   * Each call builds a fresh ActivityComponentImpl with its own providers bound to the given
   * module. A null module throws NullPointerException here, before any wiring happens.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(Preconditions.checkNotNull(activityModule));
  }

  /**
   * Mirrors activityComponent for fragments: a new FragmentComponentImpl per call, and a null
   * module fails immediately.
   */
  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(Preconditions.checkNotNull(fragmentModule));
  }

  /**
   * Collects the single required dependency before the component exists. One Builder can build
   * several components, and each one captures the AppComponent held at that moment.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public ConfigPersistentComponent build() {
      // Without an AppComponent, both providers would have nothing to delegate to. Building
      // therefore fails with an IllegalStateException naming the AppComponent class, e.g.
      // "com.miredor.smkputrapena.injection.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException and returns the Builder for chaining. A
     * second call replaces the first value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds one provider or injector per activity dependency. Its fields point back to the enclosing
   * component's two shared providers, so every activity component built from the same outer
   * instance reaches the same AppComponent.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Supplies the module's Activity to every adapter factory in this component. Presenters are
     * never given it.
     */
    private Provider<Activity> provideActivityProvider;

    private Provider<ChildAdapter> childAdapterProvider;

    private Provider<RoleAdapter> roleAdapterProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    /**
     * This and the other MembersInjector fields set the injectable fields of one activity type.
     * Each is built from the providers assigned above it.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<FriendPresenter> friendPresenterProvider;

    private Provider<GuruAdapter> guruAdapterProvider;

    private Provider<FriendAdapter> friendAdapterProvider;

    private MembersInjector<FriendActivity> friendActivityMembersInjector;

    private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

    private MembersInjector<ImageQrCodeActivity> imageQrCodeActivityMembersInjector;

    private Provider<AbsensiPresenter> absensiPresenterProvider;

    private Provider<AbsensiAdapter> absensiAdapterProvider;

    private MembersInjector<AbsensiActivity> absensiActivityMembersInjector;

    private Provider<PerizinanPresenter> perizinanPresenterProvider;

    private MembersInjector<PerizinanActivity> perizinanActivityMembersInjector;

    private Provider<InformationAdapter> informationAdapterProvider;

    private Provider<InformationPresenter> informationPresenterProvider;

    private MembersInjector<ListInformationActivity> listInformationActivityMembersInjector;

    private Provider<JadwalAdapter> jadwalAdapterProvider;

    private Provider<JadwalPresenter> jadwalPresenterProvider;

    private MembersInjector<JadwalActivity> jadwalActivityMembersInjector;

    private Provider<KbmPresenter> kbmPresenterProvider;

    private Provider<KbmAdapter> kbmAdapterProvider;

    private MembersInjector<KbmActivity> kbmActivityMembersInjector;

    private Provider<PerizinanAdapter> perizinanAdapterProvider;

    private MembersInjector<HistoryPerizinanActivity> historyPerizinanActivityMembersInjector;

    private Provider<QrCodePresenter> qrCodePresenterProvider;

    private MembersInjector<QrCodeActivity> qrCodeActivityMembersInjector;

    /**
     * The module is only passed into initialize and is not kept as a field. Afterwards it is
     * reachable only through provideActivityProvider.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    /**
     * Order matters: each create call receives the current value of a provider field. A provider
     * must therefore be assigned before any factory or injector that takes it. For example, moving
     * the MainActivity injector above childAdapterProvider would hand it a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam) {

      this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(activityModuleParam);

      // The no-op injector passed first means no extra field injection runs on the new adapter.
      // Everything it gets comes through the factory's Activity and Preferences arguments.
      this.childAdapterProvider = ChildAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider, preferencesProvider);

      this.roleAdapterProvider = RoleAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider, preferencesProvider);

      // Presenters receive data access and preferences but no Activity, unlike the adapters built
      // alongside them.
      this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, preferencesProvider);

      // MainActivity receives two adapters, Preferences and its presenter. All of these rely on
      // the three providers assigned just above.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              childAdapterProvider, roleAdapterProvider, preferencesProvider, mainPresenterProvider);

      this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, preferencesProvider);

      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(preferencesProvider, loginPresenterProvider);

      // FriendActivity's presenter is built first; its two adapters below share the same Activity
      // provider.
      this.friendPresenterProvider = FriendPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, preferencesProvider);

      this.guruAdapterProvider = GuruAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);

      this.friendAdapterProvider = FriendAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);

      this.friendActivityMembersInjector =
          FriendActivity_MembersInjector.create(
              friendPresenterProvider,
              guruAdapterProvider,
              friendAdapterProvider,
              preferencesProvider);

      // SplashScreenActivity and ImageQrCodeActivity need only Preferences, so their injectors
      // take nothing else.
      this.splashScreenActivityMembersInjector =
          SplashScreenActivity_MembersInjector.create(preferencesProvider);

      this.imageQrCodeActivityMembersInjector =
          ImageQrCodeActivity_MembersInjector.create(preferencesProvider);

      this.absensiPresenterProvider = AbsensiPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, preferencesProvider);

      this.absensiAdapterProvider = AbsensiAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);

      this.absensiActivityMembersInjector =
          AbsensiActivity_MembersInjector.create(
              absensiPresenterProvider, absensiAdapterProvider, preferencesProvider);

      // This presenter provider serves two screens: PerizinanActivity here and
      // HistoryPerizinanActivity further down. Because of that, it must stay assigned before both
      // injectors.
      this.perizinanPresenterProvider = PerizinanPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, preferencesProvider);

      this.perizinanActivityMembersInjector =
          PerizinanActivity_MembersInjector.create(perizinanPresenterProvider, preferencesProvider);

      // Here the adapter provider is created before its presenter, the reverse of the Absensi
      // block. The order is free because neither depends on the other.
      this.informationAdapterProvider = InformationAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);

      this.informationPresenterProvider = InformationPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, preferencesProvider);

      this.listInformationActivityMembersInjector =
          ListInformationActivity_MembersInjector.create(
              informationAdapterProvider, informationPresenterProvider, preferencesProvider);

      this.jadwalAdapterProvider = JadwalAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);

      this.jadwalPresenterProvider = JadwalPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, preferencesProvider);

      this.jadwalActivityMembersInjector =
          JadwalActivity_MembersInjector.create(
              jadwalAdapterProvider, jadwalPresenterProvider, preferencesProvider);

      this.kbmPresenterProvider = KbmPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, preferencesProvider);

      this.kbmAdapterProvider = KbmAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);

      this.kbmActivityMembersInjector =
          KbmActivity_MembersInjector.create(
              kbmPresenterProvider, kbmAdapterProvider, preferencesProvider);

      this.perizinanAdapterProvider = PerizinanAdapter_Factory.create(MembersInjectors.noOp(), provideActivityProvider);

      // Reuses perizinanPresenterProvider from the PerizinanActivity block and pairs it with its
      // own adapter and Preferences.
      this.historyPerizinanActivityMembersInjector =
          HistoryPerizinanActivity_MembersInjector.create(
              perizinanAdapterProvider, perizinanPresenterProvider, preferencesProvider);

      // Unlike the other presenters, this factory gets only DataManager. QrCodeActivity receives
      // Preferences through its injector instead.
      this.qrCodePresenterProvider = QrCodePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

      this.qrCodeActivityMembersInjector =
          QrCodeActivity_MembersInjector.create(qrCodePresenterProvider, preferencesProvider);
    }

    /**
     * Each inject method forwards to the injector prepared in initialize. Calling one before the
     * activity's fields are used is what populates them.
     */
    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FriendActivity friendActivity) {
      friendActivityMembersInjector.injectMembers(friendActivity);
    }

    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
      splashScreenActivityMembersInjector.injectMembers(splashScreenActivity);
    }

    @Override
    public void inject(ImageQrCodeActivity imageQrCodeActivity) {
      imageQrCodeActivityMembersInjector.injectMembers(imageQrCodeActivity);
    }

    @Override
    public void inject(AbsensiActivity absensiActivity) {
      absensiActivityMembersInjector.injectMembers(absensiActivity);
    }

    @Override
    public void inject(PerizinanActivity perizinanActivity) {
      perizinanActivityMembersInjector.injectMembers(perizinanActivity);
    }

    /**
     * No injector is prepared for DetailArticleActivity. The no-op injector leaves every field of
     * the activity unchanged, so calling this has no effect beyond the null-safe dispatch.
     */
    @Override
    public void inject(DetailArticleActivity detailArticleActivity) {
      MembersInjectors.<DetailArticleActivity>noOp().injectMembers(detailArticleActivity);
    }

    @Override
    public void inject(ListInformationActivity listInformationActivity) {
      listInformationActivityMembersInjector.injectMembers(listInformationActivity);
    }

    @Override
    public void inject(JadwalActivity jadwalActivity) {
      jadwalActivityMembersInjector.injectMembers(jadwalActivity);
    }

    @Override
    public void inject(KbmActivity kbmActivity) {
      kbmActivityMembersInjector.injectMembers(kbmActivity);
    }

    /**
     * Fills the history screen from the same presenter provider as PerizinanActivity, together
     * with its own adapter provider.
     */
    @Override
    public void inject(HistoryPerizinanActivity historyPerizinanActivity) {
      historyPerizinanActivityMembersInjector.injectMembers(historyPerizinanActivity);
    }

    @Override
    public void inject(QrCodeActivity qrCodeActivity) {
      qrCodeActivityMembersInjector.injectMembers(qrCodeActivity);
    }
  }

  /**
   * Fragment counterpart of ActivityComponentImpl: a fresh set of adapter and presenter providers
   * per module. Data access and preferences still come from the enclosing component's shared
   * providers.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * The field name keeps the module factory's name unchanged. Every adapter in this component
     * draws its Activity from this provider.
     */
    private Provider<Activity> provideActivity$app_releaseProvider;

    private Provider<MainAdapter> mainAdapterProvider;

    private Provider<MoreAdapter> moreAdapterProvider;

    private Provider<StatusAdapter> statusAdapterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private Provider<KuisionerAdapter> kuisionerAdapterProvider;

    private Provider<AnswerAdapter> answerAdapterProvider;

    private MembersInjector<KuisionerFragment> kuisionerFragmentMembersInjector;

    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    /**
     * As in the activity component, a provider must be assigned before it is passed on. The three
     * home adapters and the presenter are therefore all set before the HomeFragment injector is
     * created.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModuleParam) {

      this.provideActivity$app_releaseProvider =
          FragmentModule_ProvideActivity$app_releaseFactory.create(fragmentModuleParam);

      this.mainAdapterProvider = MainAdapter_Factory.create(MembersInjectors.noOp(), provideActivity$app_releaseProvider);

      this.moreAdapterProvider = MoreAdapter_Factory.create(MembersInjectors.noOp(), provideActivity$app_releaseProvider);

      this.statusAdapterProvider = StatusAdapter_Factory.create(MembersInjectors.noOp(), provideActivity$app_releaseProvider);

      // Gets DataManager and Preferences from the outer component, like the activity presenters,
      // and no Activity.
      this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, preferencesProvider);

      // HomeFragment takes five dependencies; the order of the arguments must match what
      // HomeFragment_MembersInjector.create expects.
      this.homeFragmentMembersInjector =
          HomeFragment_MembersInjector.create(
              mainAdapterProvider,
              moreAdapterProvider,
              statusAdapterProvider,
              preferencesProvider,
              homePresenterProvider);

      // ProfileFragment receives only its presenter and Preferences, with no adapters.
      this.profilePresenterProvider = ProfilePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, preferencesProvider);

      this.profileFragmentMembersInjector =
          ProfileFragment_MembersInjector.create(profilePresenterProvider, preferencesProvider);

      // Both questionnaire adapters come from the same Activity provider and no-op member
      // injection.
      this.kuisionerAdapterProvider = KuisionerAdapter_Factory.create(MembersInjectors.noOp(), provideActivity$app_releaseProvider);

      this.answerAdapterProvider = AnswerAdapter_Factory.create(MembersInjectors.noOp(), provideActivity$app_releaseProvider);

      // KuisionerFragment is injected with just its two adapters; no presenter or Preferences is
      // wired for it here.
      this.kuisionerFragmentMembersInjector =
          KuisionerFragment_MembersInjector.create(kuisionerAdapterProvider, answerAdapterProvider);
    }

    /**
     * Like the activity methods, each fragment inject call delegates to the injector built in
     * initialize. These injectors exist only after fragmentComponent has been called.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
      homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      profileFragmentMembersInjector.injectMembers(profileFragment);
    }

    @Override
    public void inject(KuisionerFragment kuisionerFragment) {
      kuisionerFragmentMembersInjector.injectMembers(kuisionerFragment);
    }
  }
}
